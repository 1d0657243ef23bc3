/*
 * An empty package-private class with no fields or methods.
 */
package com.jalravia.happypregnancy;

class EmptyPlaceholder {
}
