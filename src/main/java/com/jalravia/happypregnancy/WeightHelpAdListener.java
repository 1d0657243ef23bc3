/*
 * Ad listener for WeightHelpFragment. It makes the fragment's adContainer visible when an ad loads
 * and GONE, taking no layout space, when loading fails, then passes each event on to the base
 * AdListener.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class WeightHelpAdListener extends AdListener {

	final WeightHelpFragment owner;

	WeightHelpAdListener(WeightHelpFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onAdLoaded() {
		Log.d("On Load called", "Ad");
		owner.adContainer.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d("On Fail called", "Ad");
		owner.adContainer.setVisibility(View.GONE);
		super.onAdFailedToLoad(errorCode);
	}

}
