/*
 * Tests SettingActivity's ad-config fetch. The request is posted to an HttpServer on the loopback
 * address, and the static AdConfig fields are then checked against the reply, a reply cached in
 * default shared preferences, or built-in defaults. Each test clears the static status and config
 * fields and binds a new server to a free port, so nothing carries over between tests. Each test
 * starts the activity through SetupTest.launch with the URL to post to.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

/** J20: SettingActivity's FetchAdConfigTask against a config server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTaskTest {
    /**
     * CONFIG and CACHED have the same shape, but every value differs. Each assertion therefore
     * shows which of the two was applied.
     */
    static final String CONFIG = "{\"version\":\"3\",\"interstitialad\":\"inter-1\",\"forumurl\":\"http://forum.test/board\","
            + "\"bannerad\":{\"googleadmob\":{\"enable\":\"1\",\"banner_ad_unit_id1\":\"banner-1\"}}}";
    static final String CACHED = "{\"version\":\"2\",\"interstitialad\":\"inter-0\",\"forumurl\":\"http://forum.test/old\","
            + "\"bannerad\":{\"googleadmob\":{\"enable\":\"0\",\"banner_ad_unit_id1\":\"banner-0\"}}}";
    HttpServer server;
    String url;
    String posted;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // These statics outlive any one activity, so they are reset before every test.
        SettingActivity.lastHttpStatus = 0;
        SettingActivity.lastHttpBody = "";
        AdConfig.adKey = null;
        AdConfig.adUnitId = null;
        AdConfig.adPageLists = new ArrayList<>();
        // Port 0 lets the system pick a free port. The URL is then built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The server answers every post with status and body. */
    void serve(int status, String body) {
        // The handler reads and stores the posted body before it replies. Tests can then check the
        // form fields even when the reply is an error status.
        server.createContext("/config", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream read = new ByteArrayOutputStream();
                in.transferTo(read);
                posted = read.toString("UTF-8");
            }
            byte[] bytes = body.getBytes("UTF-8");
            // The byte length is sent as the content length, which matches the single write that
            // follows.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @Test
    public void aGoodAnswerIsParsedAndCached() throws Exception {
        serve(200, CONFIG);
        SetupTest.launch(null, url);
        assertTrue(posted.contains("bundleid=com.jalravia.happypregnancy"));
        assertTrue(posted.contains("deviceos=Android"));
        assertEquals("http://forum.test/board", AdConfig.adKey);
        assertEquals("inter-1", AdConfig.adUnitId);
        // The enable flag and banner_ad_unit_id1 of the googleadmob block become one inner list,
        // here 1 and banner-1.
        assertEquals(Arrays.asList(Arrays.asList("1", "banner-1")), AdConfig.adPageLists);
        // The raw reply is kept under adresponse, which is where the failed-fetch test puts its
        // cached copy.
        assertEquals(CONFIG, prefs.getString("adresponse", ""));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("CheckEnableAds", Context.MODE_PRIVATE)
                .getBoolean("checkedAds", false));
    }

    @Test
    public void aFailedAnswerFallsBackOnTheCache() throws Exception {
        prefs.edit().putString("adresponse", CACHED).commit();
        serve(500, "down for maintenance");
        // The post still reaches the server, but after status 500 every value comes from CACHED:
        // the old forum URL, inter-0 and enable 0.
        SetupTest.launch(null, url);
        assertNotNull(posted);
        assertEquals("http://forum.test/old", AdConfig.adKey);
        assertEquals("inter-0", AdConfig.adUnitId);
        assertEquals("0", AdConfig.adPageLists.get(0).get(0));
        assertEquals(CACHED, prefs.getString("adresponse", ""));
    }

    @Test
    public void noServerAndNoCacheUseTheBuiltInDefaults() throws Exception {
        SetupTest.launch(null, SetupTest.NO_SERVER);
        assertEquals("http://community.example/forum/index.php?board=2.0", AdConfig.adKey);
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", AdConfig.adUnitId);
        assertEquals(Arrays.asList(Arrays.asList("1", "YOUR_BANNER_AD_UNIT_ID"), Arrays.asList("0", "")),
                AdConfig.adPageLists);
        // With nothing served and nothing cached, no adresponse entry is written.
        assertFalse(prefs.contains("adresponse"));
    }
}
