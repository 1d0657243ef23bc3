/*
 * Empty interface that declares no methods.
 */
package com.jalravia.happypregnancy;

public interface ReminderCallback {

}
