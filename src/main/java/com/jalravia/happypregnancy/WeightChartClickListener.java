/*
 * Opens the weight and chart screen from a WeightHelpFragment button, launching through the
 * fragment, so it must be attached when clicked.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

/**
 * Starts WeightAndChartTabActivity, using owner.getActivity() as the intent's context.
 */
class WeightChartClickListener implements View.OnClickListener
{
	WeightChartClickListener(WeightHelpFragment weightHelpFragment)
    {
		this.owner = weightHelpFragment;
	}
	final WeightHelpFragment owner;
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner.getActivity(), WeightAndChartTabActivity.class);
		owner.startActivity(intent);

	}
}
