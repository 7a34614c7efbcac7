/*
 * Robolectric tests of ZoomSplashActivity, which fetches the remote config, copies it into
 * AdUnitIds, creates the two shared interstitials, then opens ZoomStartActivity and finishes. A
 * local server serves a full config, an unsuccessful reply and a non-JSON body, and deadUrl gives
 * an address with no server behind it. The tests check that every failure path, including no
 * network at all, still reaches the start screen. They also check that a good config fills the ids
 * and lets both interstitials load.
 */
package com.ralrenia.video_call;

import static com.ralrenia.video_call.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.ralrenia.video_call.activities.ZoomSplashActivity;
import com.ralrenia.video_call.activities.ZoomStartActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Every value differs, so the assertions below show which key feeds which AdUnitIds field. For
     * example, native3 feeds nativeAd3 and admob_bnr2 feeds admobBanner2.
     */
    private static final String CONFIG = "{\"success\": true, \"data\": {"
            + "\"native1\": \"n1\", \"native2\": \"n2\", \"native3\": \"n3\","
            + "\"native_banner1\": \"nb1\", \"native_banner2\": \"nb2\", \"native_banner3\": \"nb3\","
            + "\"intrestial1\": \"i1\", \"intrestial2\": \"i2\", \"admob_id\": \"app\","
            + "\"admob_bnr1\": \"b1\", \"admob_bnr2\": \"b2\", \"admob_native1\": \"an1\", \"admob_native2\": \"an2\","
            + "\"app_icon1\": \"icon1\", \"app_url1\": \"url1\", \"app_icon2\": \"icon2\", \"app_url2\": \"url2\"}}";

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAdUnitIds();
        // Cleared so the assertions see the interstitial created by this test's splash, not one
        // left over from an earlier test.
        ZoomSplashActivity.interstitialAd = null;
        server = TestSupport.serve(Map.of(
                "/config", CONFIG.getBytes(StandardCharsets.UTF_8),
                "/refused", "{\"success\": false}".getBytes(StandardCharsets.UTF_8),
                "/malformed", "<html>".getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static ZoomSplashActivity startSplash(String configUrl) {
        ActivityController<ZoomSplashActivity> controller = Robolectric.buildActivity(ZoomSplashActivity.class);
        // Set on the activity before it is created, so the address is in place when setup() runs
        // its lifecycle.
        controller.get().configUrl = configUrl;
        return controller.setup().get();
    }

    private static void assertOpensStart(ZoomSplashActivity splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        // The start screen opens only after an asynchronous step, so the helper waits for an
        // intent to be queued before consuming it.
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(ZoomStartActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so back from the start screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashIsFullScreenAndHidesReturningBars() throws Exception {
        ZoomSplashActivity splash = startSplash(TestSupport.deadUrl("/config"));
        View decorView = splash.getWindow().getDecorView();
        // The test expects exactly this combined flag value on the decor view right after
        // creation, and the Unity game id to have been set.
        assertEquals(5894, decorView.getSystemUiVisibility());
        assertEquals("UNITY_GAME_ID", UnityAds.gameId);

        // Clearing the flags and dispatching the change makes the bars reappear. The splash is
        // expected to restore fullscreen and hidden navigation in response.
        decorView.setSystemUiVisibility(0);
        decorView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                decorView.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    @Test
    public void onlineConfigFillsIdsAndLoadsInterstitials() throws Exception {
        assertOpensStart(startSplash(TestSupport.url(server, "/config")));
        assertEquals("n3", AdUnitIds.nativeAd3);
        assertEquals("nb2", AdUnitIds.nativeBannerAd2);
        assertEquals("app", AdUnitIds.admobAppId);
        assertEquals("b2", AdUnitIds.admobBanner2);
        assertEquals("an1", AdUnitIds.admobNative1);
        assertEquals("icon2", AdUnitIds.appIcon2);
        assertEquals("url1", AdUnitIds.appUrl1);
        // The interstitial loads finish after the navigation, so the test polls until both shared
        // ads report loaded.
        idleUntil(() -> ZoomSplashActivity.interstitialAd.isAdLoaded()
                && ZoomSplashActivity.secondInterstitialAd.isAdLoaded());
    }

    @Test
    public void configFailuresStillOpenStartWithIdsAsTheyWere() throws Exception {
        // An unreachable address, an unsuccessful reply and a malformed body are all expected to
        // behave the same.
        for (String url : new String[]{TestSupport.deadUrl("/config"),
                TestSupport.url(server, "/refused"), TestSupport.url(server, "/malformed")}) {
            assertOpensStart(startSplash(url));
            // The ids keep their reset empty values, so the interstitial built from them never
            // loads.
            assertEquals("", AdUnitIds.interstitialAd1);
            // Idling first lets any pending load callback run before isAdLoaded is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ZoomSplashActivity.interstitialAd.isAdLoaded());
        }
    }

    @Test
    public void offlineOpensStartAfterThreeSeconds() throws Exception {
        ActivityController<ZoomSplashActivity> controller = Robolectric.buildActivity(ZoomSplashActivity.class);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline to the splash.
        shadowOf(cm).setActiveNetworkInfo(null);
        ZoomSplashActivity splash = controller.setup().get();
        long start = System.currentTimeMillis();
        ShadowActivity shadow = shadowOf(splash);
        // Polls in 50 ms sleeps of real time and gives up after 6000 ms.
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() - start < 6000) {
            Thread.sleep(50);
        }
        // The 2500 ms bound leaves slack below the three-second delay while still proving that the
        // start screen was not opened at once.
        assertTrue(System.currentTimeMillis() - start >= 2500);
        assertEquals(ZoomStartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Both shared interstitials are created even offline, so later screens that read them find
        // objects.
        assertNotNull(ZoomSplashActivity.interstitialAd);
        assertNotNull(ZoomSplashActivity.secondInterstitialAd);
    }
}
