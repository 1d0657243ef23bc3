/*
 * Click listener on the Help activity that starts WeightAndChartTabActivity, using the application
 * context to build the intent.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

class OpenWeightClickListener implements View.OnClickListener {
    final Help helpActivity;

    OpenWeightClickListener(Help activity) {
        helpActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(helpActivity.getApplicationContext(), WeightAndChartTabActivity.class);
        helpActivity.startActivity(intent);
    }
}
