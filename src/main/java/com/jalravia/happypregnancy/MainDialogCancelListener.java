/*
 * Cancels the dialog whose button was clicked, whatever the button index, which also fires any
 * cancel listener set on that dialog.
 */
package com.jalravia.happypregnancy;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainDialogCancelListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }

}
