package com.jalravia.happypregnancy;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockHelper {

    private static PowerManager.WakeLock  wakeLock;
    // Long enough for the screen to show the alarm's notification.
    private static final long WAKE_TIMEOUT_MILLIS = 10 * 1000L;

    public static void acquireWakeLock(Context context){
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // One lock is created lazily and shared. It is reference-counted, and each acquire is
        // released by itself after the timeout.
        if(wakeLock==null){
            wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "MATH_ALARM");
        }

        wakeLock.acquire(WAKE_TIMEOUT_MILLIS);
    }
}
