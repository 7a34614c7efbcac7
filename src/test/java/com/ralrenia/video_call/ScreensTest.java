/*
 * Robolectric tests for the button, home and details screens. Before each test, ad unit ids are
 * reset and the shared secondInterstitialAd is replaced with one built on an empty id. A tap
 * therefore waits on an interstitial only when a test loads one itself. open() builds a screen
 * through setup() and idles the main looper, so queued ad callbacks have run before any assertion.
 */
package com.ralrenia.video_call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.ralrenia.video_call.activities.AdsActivity;
import com.ralrenia.video_call.activities.ZoomButtonActivity;
import com.ralrenia.video_call.activities.ZoomDetailsActivity;
import com.ralrenia.video_call.activities.ZoomHomeActivity;
import com.ralrenia.video_call.activities.ZoomSplashActivity;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAdUnitIds();
        // The field is static and outlives each test, so it is replaced here to keep an earlier
        // test's loaded ad from delaying this test's taps.
        ZoomSplashActivity.secondInterstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication(), "");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling runs the work queued on the main looper during setup, such as ad callbacks,
        // before views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String startedClass(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonScreenOpensTopicsAndOffers() {
        ZoomButtonActivity activity = open(ZoomButtonActivity.class, null);
        activity.findViewById(R.id.btnTopics).performClick();
        assertEquals(ZoomHomeActivity.class.getName(), startedClass(activity));
        activity.findViewById(R.id.btnOffers).performClick();
        assertEquals(AdsActivity.class.getName(), startedClass(activity));
        // No native banner id is set, so the test expects the Unity banner as the container's
        // first child.
        ViewGroup banner = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(activity.unityBannerView, banner.getChildAt(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void topicListOpensDetailsOfTheTappedTitle() {
        AdUnitIds.nativeAd2 = "native-2";
        ZoomHomeActivity activity = open(ZoomHomeActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Nine topics, matching the nine entries of R.array.details checked in
        // detailsShowTheTopicOfTheirPosition.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Advertiser native-2", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());

        // With no loaded interstitial, the tap starts details at once, carrying the row's title
        // and its index as pos.
        list.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("How do i begin?", details.getStringExtra("title"));
        assertEquals(1, details.getIntExtra("pos", -1));

        // Once a second interstitial is loaded, a tap shows it first. Nothing starts
        // synchronously; the details intent with pos 2 appears only after the looper is idled.
        ZoomSplashActivity.secondInterstitialAd = new InterstitialAd(activity, "inter-2");
        ZoomSplashActivity.secondInterstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));

        // The back image finishes the home screen.
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeBannerFallsBackToAdMobThenUnity() {
        // With admobBanner1 set, the home banner is a Google AdView showing that id, and no Unity
        // banner is created.
        AdUnitIds.admobBanner1 = "admob-1";
        ZoomHomeActivity activity = open(ZoomHomeActivity.class, null);
        ViewGroup llBannerAd = activity.findViewById(R.id.llBannerAd);
        AdView adMob = (AdView) llBannerAd.getChildAt(0);
        assertEquals("Ad admob-1", ((TextView) adMob.getChildAt(0)).getText().toString());
        assertNull(activity.unityBannerView);

        // Clearing the id makes the next home screen fall back to a Unity BannerView.
        AdUnitIds.admobBanner1 = "";
        activity = open(ZoomHomeActivity.class, null);
        ViewGroup banner = activity.findViewById(R.id.native_banner_ad_container);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
    }

    private static ZoomDetailsActivity details(String title, int pos) {
        return open(ZoomDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZoomDetailsActivity.class)
                .putExtra("title", title).putExtra("pos", pos));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheTopicOfTheirPosition() {
        String[] texts = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.details);
        // The array length ties the detail texts to the nine topics of the home list.
        assertEquals(9, texts.length);
        AdUnitIds.admobNative2 = "google-2";
        ZoomDetailsActivity first = details("What is Zoom?", 0);
        assertEquals("What is Zoom?", text(first, R.id.txtTitle));
        assertEquals(texts[0], text(first, R.id.txtDetails));
        // With admobNative2 set, the Google native ad loads, and its headline becomes the
        // container's first child.
        assertNotNull(first.googleNativeAd);
        ViewGroup nativeAd = first.findViewById(R.id.native_ad_container);
        assertEquals("Headline google-2", ((TextView) nativeAd.getChildAt(0)).getText().toString());

        // Position 8 is the last valid index of the nine-entry array.
        ZoomDetailsActivity last = details("During you meeting", 8);
        assertEquals(texts[8], text(last, R.id.txtDetails));
    }

    @Test
    public void detailsStayUsableWhenTheirAdsFail() {
        ZoomDetailsActivity activity = details("How do i Login?", 4);
        // With no ad ids set, the Google native load fails once and is logged under "Native
        // Google". googleNativeAd stays null, while the topic text still shows.
        assertEquals(1, ShadowLog.getLogsForTag("Native Google").size());
        assertNull(activity.googleNativeAd);
        ViewGroup banner = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(activity.unityBannerView, banner.getChildAt(0));
        assertEquals("How do i Login?", text(activity, R.id.txtTitle));
    }
}
