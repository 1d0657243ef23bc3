package com.jalravia.happypregnancy;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final SettingActivity activity;

    final d.a.a.a.a.e dialog;

    DialogDismissListener(SettingActivity instance, d.a.a.a.a.e dialog) {
        this.activity = instance;
        this.dialog = dialog;
    }

    /**
     * The null check lets this listener exist without a dialog. A click then does nothing.
     */
    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
