package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

/**
 * Shows the ad container when an ad arrives and hides it when loading fails, so no empty slot
 * remains.
 */
class JournalAdListener extends com.google.android.gms.ads.AdListener {
   final JournalAdapter adapter;

   JournalAdListener(JournalAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onAdLoaded() {
      Log.d("On Load called", "Ad");
      // Acts on whichever container the adapter bound last.
      this.adapter.adContainer.setVisibility(View.VISIBLE);
      super.onAdLoaded();
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      Log.d("On Fail called", "Ad");
      this.adapter.adContainer.setVisibility(View.GONE);
      super.onAdFailedToLoad(errorCode);
   }
}
