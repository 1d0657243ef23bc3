/*
 * Dismisses the NiftyDialogBuilder dialog it was built with when clicked.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SettingActivity activity;

    final com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder dialog;

    DialogDismissListener(SettingActivity activity, com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null dialog makes the click do nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
