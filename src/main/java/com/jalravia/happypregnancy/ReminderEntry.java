/*
 * Holds a reminder's name and a long time value, both fixed at construction and read through
 * getters.
 */
package com.jalravia.happypregnancy;

public class ReminderEntry {
    private String name;
    private String description;
    private long time;

    public ReminderEntry(String name, long time) {
        this.name = name;
        this.description = description;
        this.time = time;
    }


    public long getTime() {
        return time;
    }


    public String getName() {
        return name;
    }

}
