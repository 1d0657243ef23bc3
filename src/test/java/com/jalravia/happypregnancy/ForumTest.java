/*
 * Checks that page 6 of MainActivity's pager, the Forum page, loads the address held in
 * AdConfig.adKey into its WebView. It also checks that the progress view stays visible until the
 * WebView client reports the page finished.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J11: the Forum page (ForumFragment, ForumWebViewClient). */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Test
    public void forumLoadsTheConfiguredAddressAndHidesProgressAfterLoad() {
        AdConfig.adKey = "http://127.0.0.1:9/forum";
        MainActivity main = PageTestSupport.mainOnPage(6).get();
        WebView web = main.findViewById(R.id.webview);
        View progress = main.findViewById(R.id.circlePG_forum);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:9/forum", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The shadow WebView does not really load pages, so the finish callback is fired directly.
        // Idling the main looper for three seconds then lets any delayed hide run before the
        // progress view is checked.
        shadow.getWebViewClient().onPageFinished(web, AdConfig.adKey);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
