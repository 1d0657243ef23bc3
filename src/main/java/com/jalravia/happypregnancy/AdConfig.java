/*
 * Holds app-wide ad state in static fields and drives one interstitial ad through load and show.
 * loadInterstitial creates and requests a fresh interstitial only while ads are enabled and the
 * app is in the foreground, and AdLoadCallback sets adLoaded when that load completes.
 * showInterstitial displays the ad only when adLoaded and adShowPending are both true, then clears
 * adShowPending. adShowPending starts false and nothing in this class sets it true, so a show
 * needs it set elsewhere. isNetworkAvailable is a standalone connectivity check.
 */
package com.jalravia.happypregnancy;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    public static com.google.android.gms.ads.InterstitialAd interstitialAd;
    public static String adKey;
    public static String adUnitId;
    public static String adTag;
    public static ArrayList<List<String>> adPageLists = new ArrayList<>();
    /**
     * Gates both load methods; setting it false stops new loads but not the showing of an ad
     * already loaded, since showInterstitial does not check it.
     */
    public static Boolean adEnabled = true;
    /**
     * Written only by AdLoadCallback in this class and read by showInterstitial.
     */
    public static Boolean adLoaded = false;
    public static Boolean adShowPending = false;
    public static boolean adDisabled = false;
    static String adType;
    private static AdConfig instance;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * Does nothing unless adEnabled is set and isAppInBackground returns false. Any exception is
     * printed and swallowed, so a failed load leaves adLoaded unchanged.
     */
    public static void loadInterstitial(Context context) {
        try {
            if (!adEnabled) return;
            if (isAppInBackground(context)) {
                return;
            }
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.setAdListener(new AdLoadCallback());
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing adShowPending after show means one request gives at most one show; exceptions from
     * show are printed and swallowed.
     */
    public static void showInterstitial() {
        try {
            if (adLoaded && adShowPending) {
                interstitialAd.show();
                adShowPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loadInterstitial checks adEnabled again, so this behaves the same as calling it directly.
     */
    public static void loadIfEnabled(Context context) {
        if (!adEnabled) return;
        loadInterstitial(context);

    }

    /**
     * Returns false only if a process of foreground importance lists this app's package in
     * pkgList; otherwise it returns true.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : l) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                String[] activeProcesses = info.pkgList;
                for (String process : activeProcesses) {
                    if (process.equals(context.getPackageName())) {
                        //If your app is the process in foreground, then it's not in running in background
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * True only when an active network exists and is both connected and available; a missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected()
                    && networkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Set on each new interstitial by loadInterstitial; it reads the static interstitialAd, so it
     * checks whichever ad was created last.
     */
    public static class AdLoadCallback extends com.google.android.gms.ads.AdListener {
        /**
         * adLoaded takes the result of interstitialAd.isLoaded(). showInterstitial depends on this flag.
         */
        @Override
        public void onAdLoaded() {
            if (AdConfig.interstitialAd.isLoaded())
                adLoaded = true;
            else {
                adLoaded = false;
                Log.d("notload", "wrong");
            }
        }
    }


}
