package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows the ad container when an ad arrives and hides it when loading fails, so no empty slot
 * remains.
 */
class JournalAdListener extends com.google.android.gms.ads.AdListener {
   final JournalAdapter adapter;
   // The row this ad was loaded into; the adapter's field moves on to the next ad row bound.
   final LinearLayout adContainer;

   JournalAdListener(JournalAdapter adapter) {
      this.adapter = adapter;
      this.adContainer = adapter.adContainer;
   }

   @Override
   public void onAdLoaded() {
      Log.d("On Load called", "Ad");
      this.adContainer.setVisibility(View.VISIBLE);
      super.onAdLoaded();
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      Log.d("On Fail called", "Ad");
      this.adContainer.setVisibility(View.GONE);
      super.onAdFailedToLoad(errorCode);
   }
}
