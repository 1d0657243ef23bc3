/*
 * Saves the reminder screen's notification switch as notificationValue 1 or 0 in shared
 * preferences. Enabling shows a toast and asks ReminderSet to send its alarm broadcast. Disabling
 * shows a toast and cancels the pending broadcast to AlarmAlertBroadcastReciever with request code
 * 0.
 */
package com.jalravia.happypregnancy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ReminderSet reminderSet;
    final SharedPreferences.Editor editor;
    final SharedPreferences preferences;

    ReminderToggleListener(ReminderSet reminderSet, SharedPreferences.Editor editor, SharedPreferences preferences) {
        this.reminderSet = reminderSet;
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if (isChecked) {
            editor.putInt("notificationValue", 1);
            // commit writes synchronously, so the value logged next already reads back 1.
            editor.commit();
            Log.d("ha", "" + preferences.getInt("notificationValue", 0));
            Toast.makeText(reminderSet, "Notification Enabled.", Toast.LENGTH_LONG).show();
            // The preference is stored before the broadcast is sent.
            reminderSet.sendAlarmBroadcast();
        } else {
            // Saved before the alarm is cancelled, so the preference reads 0 even when no alarm is
            // pending.
            editor.putInt("notificationValue", 0);
            editor.commit();
            Log.d("ha1", "" + preferences.getInt("notificationValue", 0));
            Toast.makeText(reminderSet, "Notification Disabled.", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(reminderSet.getApplicationContext(), AlarmAlertBroadcastReciever.class);
            intent.putExtra("alarm", new AlarmEntry());
            // Matching for cancel ignores extras, so the
            // receiver class and request code 0 must equal those used when scheduling.
            PendingIntent pendingintent = PendingIntent.getBroadcast(reminderSet.getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            ((AlarmManager) reminderSet.getApplicationContext().getSystemService("alarm")).cancel(pendingintent);
        }
    }
}
