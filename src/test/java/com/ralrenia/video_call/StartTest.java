/*
 * Robolectric tests of ZoomStartActivity. They cover the native ad and its Google fallback, the
 * native banner and its Unity fallback, the two promo images, rate and share, the start button's
 * interstitial, and the release of ads when the screen is destroyed. Each test resets ad unit ids
 * and replaces the static ZoomSplashActivity.interstitialAd, which this screen reads, with one
 * built on an empty id. An empty id makes the matching ad fail, which drives the fallback paths.
 * start() builds the screen and idles the main looper, so ad callbacks have run before views are
 * inspected.
 */
package com.ralrenia.video_call;

import static com.ralrenia.video_call.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.ralrenia.video_call.activities.ZoomButtonActivity;
import com.ralrenia.video_call.activities.ZoomSplashActivity;
import com.ralrenia.video_call.activities.ZoomStartActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import app.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The app's store page, which the share text and the rate fallback are both expected to use.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.ralrenia.video_call";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAdUnitIds();
        // A fresh unloaded interstitial keeps one test's loaded ad from changing how the start
        // button behaves in the next.
        ZoomSplashActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication(), "");
    }

    private static ZoomStartActivity start() {
        ZoomStartActivity activity = Robolectric.buildActivity(ZoomStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted(ZoomStartActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nativeAdIsRenderedIntoItsContainer() {
        AdUnitIds.nativeAd1 = "native-1";
        ZoomStartActivity activity = start();
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        // The test expects exactly one inflated ad view in the container. It holds the advertiser
        // title, the body and a visible call-to-action, plus one view in the AdChoices container.
        assertEquals(1, container.getChildCount());
        assertEquals("Advertiser native-1", text(container, R.id.native_ad_title));
        assertEquals("Body of native-1", text(container, R.id.native_ad_body));
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void failedNativeAdFallsBackToGoogleNativeAd() {
        // Only the Google id is set, so the Audience Network native ad fails, and
        // StartNativeAdListener renders the Google headline into native_ad_title.
        AdUnitIds.admobNative1 = "google-1";
        ZoomStartActivity activity = start();
        assertNotNull(activity.googleNativeAd);
        assertEquals("Headline google-1", text(activity.findViewById(R.id.native_ad_container), R.id.native_ad_title));
    }

    @Test
    public void failedGoogleNativeAdIsLogged() {
        // With no ids at all, both native ads fail, and one "Native Google" log is expected.
        ZoomStartActivity activity = start();
        assertNull(activity.googleNativeAd);
        assertEquals(1, ShadowLog.getLogsForTag("Native Google").size());
    }

    @Test
    public void nativeBannerIsShownOrReplacedByUnityBanner() {
        // With a banner id set, the native banner's text fills the container. With it cleared, the
        // next screen shows a Unity BannerView that is also held in unityBannerView.
        AdUnitIds.nativeBannerAd1 = "banner-1";
        ViewGroup banner = start().findViewById(R.id.native_banner_ad_container);
        assertEquals("Ad banner-1", ((TextView) banner.getChildAt(0)).getText().toString());

        AdUnitIds.nativeBannerAd1 = "";
        ZoomStartActivity activity = start();
        banner = activity.findViewById(R.id.native_banner_ad_container);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertEquals(activity.unityBannerView, banner.getChildAt(0));
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A real 400 by 300 PNG, so each promo view receives an image it can turn into a
        // BitmapDrawable.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void promoImagesLoadShakeAndOpenTheirLinks() throws Exception {
        HttpServer server = TestSupport.serve(Map.of("/one.png", png(), "/two.png", png()));
        AdUnitIds.appIcon1 = TestSupport.url(server, "/one.png");
        AdUnitIds.appIcon2 = TestSupport.url(server, "/two.png");
        AdUnitIds.appUrl1 = "https://promo.test/one";
        AdUnitIds.appUrl2 = "https://promo.test/two";
        ZoomStartActivity activity = start();
        // The images download asynchronously, so the test waits until both views hold a
        // BitmapDrawable.
        idleUntil(() -> activity.whatsAppAdView.getDrawable() instanceof BitmapDrawable
                && activity.loanAdView.getDrawable() instanceof BitmapDrawable);
        // Stopped once both images have arrived, because the remaining checks need no network.
        server.stop(0);
        // A loaded promo image is expected to carry an animation, the shake in the test's name.
        assertNotNull(activity.whatsAppAdView.getAnimation());
        assertNotNull(activity.loanAdView.getAnimation());

        // whatsAppAdView opens appUrl1 and loanAdView opens appUrl2, matching the icon each one
        // loaded.
        activity.whatsAppAdView.performClick();
        assertEquals(Uri.parse("https://promo.test/one"), nextStarted(activity).getData());
        activity.loanAdView.performClick();
        assertEquals(Uri.parse("https://promo.test/two"), nextStarted(activity).getData());
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        ZoomStartActivity activity = start();
        // Robolectric does not check intent resolution by default, so the market intent is started
        // as it is.
        activity.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.ralrenia.video_call"), nextStarted(activity).getData());

        // With resolution checks on and only the store page resolvable, the market intent cannot
        // be resolved, and the screen is expected to fall back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        activity.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse(STORE_PAGE), nextStarted(activity).getData());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        ZoomStartActivity activity = start();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text must contain
        // the store page address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }

    @Test
    public void startButtonShowsALoadedInterstitialBeforeTheButtonScreen() {
        // A loaded interstitial makes the start button show it first. The button screen starts
        // only after the main looper is idled.
        ZoomSplashActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication(), "inter-1");
        ZoomSplashActivity.interstitialAd.loadAd();
        ZoomStartActivity activity = start();
        activity.findViewById(R.id.cvStart).performClick();
        assertNull(nextStarted(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZoomButtonActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The shared interstitial is expected to be loaded again after the flow, ready for a later
        // tap.
        assertTrue(ZoomSplashActivity.interstitialAd.isAdLoaded());
    }

    @Test
    public void startButtonWithoutInterstitialOpensTheButtonScreenAtOnceAndBackCloses() {
        ZoomStartActivity activity = start();
        activity.findViewById(R.id.cvStart).performClick();
        assertEquals(ZoomButtonActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Without a loaded ad, the button opens the next screen synchronously, and the empty-id
        // interstitial stays unloaded.
        assertFalse(ZoomSplashActivity.interstitialAd.isAdLoaded());
        // Back on the start screen finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheStartScreenReleasesTheSharedInterstitialAndTheNativeAds() {
        AdUnitIds.nativeAd1 = "native-1";
        ZoomSplashActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication(), "inter-1");
        ActivityController<ZoomStartActivity> controller = Robolectric.buildActivity(ZoomStartActivity.class).setup();
        ZoomStartActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.cvStart).performClick();
        // The interstitial was built but never loaded, so this tap starts the button screen at
        // once. Consuming that intent here leaves the final check free of it.
        assertNotNull(nextStarted(activity));
        // Destroying the screen is expected to release the native ad and the shared interstitial.
        // Afterwards the native ad reports not loaded, and showing the interstitial starts no
        // screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.nativeAd.isAdLoaded());
        ZoomSplashActivity.interstitialAd.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted(activity));
    }
}
