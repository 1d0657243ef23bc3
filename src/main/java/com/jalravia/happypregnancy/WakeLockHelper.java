package com.jalravia.happypregnancy;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockHelper {

    private static PowerManager.WakeLock  wakeLock;

    public static void acquireWakeLock(Context context){
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // One lock is created lazily and shared. It is reference-counted, so each acquire needs a
        // matching release.
        if(wakeLock==null){
            wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "MATH_ALARM");
        }

        wakeLock.acquire();
    }
}
