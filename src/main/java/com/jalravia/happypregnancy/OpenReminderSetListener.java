/*
 * Opens the ReminderSet screen from the today-reminder fragment when its button is clicked.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

class OpenReminderSetListener implements android.view.View.OnClickListener {
    final TodayReminderFragment fragment;

    OpenReminderSetListener(TodayReminderFragment todayreminderfragment) {
        fragment = todayreminderfragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ReminderSet.class);
        // Started through the fragment with request code 1, so the result comes back to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }
}
