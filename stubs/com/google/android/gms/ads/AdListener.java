// Stand-in for the Google Mobile Ads SDK's AdListener: empty callbacks that subclasses override.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
