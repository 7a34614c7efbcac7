/*
 * Robolectric tests of AdsActivity against a local HTTP server from TestSupport, which serves a
 * full listing at /ads and an unsuccessful reply at /refused. Each test points adsUrl at a path
 * before setup, then waits until progressView is GONE, which marks the end of the request whatever
 * its result. Ad unit ids are reset before each test, and the server is stopped after it.
 */
package com.ralrenia.video_call;

import static com.ralrenia.video_call.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ralrenia.video_call.activities.AdsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String LISTING = "{\"success\": true, \"data\": {"
            + "\"advertise\": [{\"name\": \"App one\", \"link\": \"https://apps.test/one\"},"
            + " {\"name\": \"App two\", \"link\": \"https://apps.test/two\"}],"
            + "\"amazon_affiliate\": [{\"name\": \"Offer one\", \"link\": \"https://offers.test/one\"},"
            + " {\"name\": \"Offer two\", \"link\": \"https://offers.test/two\"}]}}";

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAdUnitIds();
        server = TestSupport.serve(Map.of(
                "/ads", LISTING.getBytes(StandardCharsets.UTF_8),
                "/refused", "{\"success\": false}".getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * adsUrl is set on the activity before it is created, because onCreate submits the request
     * during setup().
     */
    private static AdsActivity open(String adsUrl) throws InterruptedException {
        ActivityController<AdsActivity> controller = Robolectric.buildActivity(AdsActivity.class);
        controller.get().adsUrl = adsUrl;
        AdsActivity activity = controller.setup().get();
        // The reply arrives asynchronously, so the helper is given a condition to wait for instead
        // of a single idle.
        idleUntil(() -> activity.progressView.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void listingFillsBothListsAndATapOpensTheLink() throws Exception {
        AdsActivity activity = open(TestSupport.url(server, "/ads"));
        assertEquals(2, activity.advertiseList.size());
        assertEquals(2, activity.amazonAffiliateList.size());
        assertEquals(View.GONE, activity.errorView.getVisibility());

        // Idling lets the RecyclerView lay out its rows before children are read by index.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offers = activity.findViewById(R.id.rvAffiliate);
        // Index 1 is the second offer, because the listing's order is kept from reply to row.
        View second = offers.getChildAt(1);
        assertEquals("Offer two", ((TextView) second).getText().toString());
        second.performClick();
        assertEquals(Uri.parse("https://offers.test/two"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void missingServerShowsTheErrorView() throws Exception {
        // With admobBanner2 set, the test expects a Google AdView in adContainer even though the
        // listing request failed.
        AdUnitIds.admobBanner2 = "admob-2";
        AdsActivity activity = open(TestSupport.deadUrl("/ads"));
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void unsuccessfulListingLeavesBothListsEmpty() throws Exception {
        // A reply with success false is not treated as an error: both lists stay empty, and
        // errorView stays hidden.
        AdsActivity activity = open(TestSupport.url(server, "/refused"));
        assertEquals(0, activity.advertiseList.size());
        assertEquals(0, activity.amazonAffiliateList.size());
        assertEquals(View.GONE, activity.errorView.getVisibility());
    }
}
