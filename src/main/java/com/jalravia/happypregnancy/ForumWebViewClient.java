package com.jalravia.happypregnancy;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps forum navigation inside this WebView and schedules HideForumProgressRunnable after every page
 * load.
 */
class ForumWebViewClient extends WebViewClient {
    final ForumFragment forumFragment;

    ForumWebViewClient(ForumFragment fragment) {
        forumFragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // Runs HideForumProgressRunnable three seconds after each page finishes, on the thread
            // that created this Handler.
            new Handler().postDelayed(new HideForumProgressRunnable(this), 3000L);
        } catch (Exception e) {}
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true claims the navigation, so the link loads here in the same WebView.
        try {
            view.loadUrl(url);
        } catch (Exception e) {}
        return true;
    }
}
