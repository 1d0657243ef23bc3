/*
 * A service that can only be started: binding is refused by throwing, and runningCount is a public
 * static counter.
 */
package com.jalravia.happypregnancy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReminderService extends Service {

    public static int runningCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
