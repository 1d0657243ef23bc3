/*
 * Builds the forum page: inflates the layout, puts a banner ad into adLayout, configures the
 * WebView and loads the URL held in AdConfig.adKey while a progress view is shown. ForumAdListener
 * shows or hides adLayout as the ad loads or fails.
 */
package com.jalravia.happypregnancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ForumFragment extends androidx.fragment.app.Fragment {
    View forumView;
    WebView webView;
    LinearLayout adLayout;
    View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        forumView = inflater.inflate(R.layout.forum, container, false);
        webView = (WebView) forumView.findViewById(R.id.webview);
        progressView = forumView.findViewById(R.id.circlePG_forum);
        adLayout = (LinearLayout) forumView.findViewById(R.id.adview);
        // A banner in adLayout, as on the other pages; ForumAdListener shows or hides adLayout.
        try {
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is the second entry of the first row of AdConfig.adPageLists; if that
            // row is missing, the exception is printed and the page shows without an ad.
            adView.setAdUnitId(AdConfig.adPageLists.get(0).get(1));
            adLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new ForumAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages, form data is not saved
        // and zoom is off.
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(AdConfig.adKey);
        // The progress view becomes visible as loading starts; nothing in this method hides it
        // again.
        progressView.setVisibility(View.VISIBLE);

        webView.setWebChromeClient(new WebChromeClient());
        // The client set here keeps link clicks inside this WebView and starts
        // HideForumProgressRunnable after each page finishes.
        webView.setWebViewClient(new ForumWebViewClient(this));

        return forumView;
    }
}
