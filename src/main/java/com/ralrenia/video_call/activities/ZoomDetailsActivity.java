/*
 * Shows one help topic: the title comes straight from the intent's "title" extra, and the body is
 * the R.array.details string at the "pos" extra, which defaults to 0. After the text is set, it
 * starts two independent ad loads. One is a native banner through ZoomDetailsNativeAdListener, the
 * other a Google native ad via loadGoogleNativeAd. The topic text is therefore in place whatever
 * the ads do, which ScreensTest checks with failing ads.
 */
package com.ralrenia.video_call.activities;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.d_2;
import c.c.b.a.a.t.j;
import c.c.b.a.e.a.ki2;
import c.c.b.a.e.a.ta;
import c.c.b.a.e.a.th2;
import c.c.b.a.e.a.yg2;
import c.c.b.a.e.a.z4;
import c.c.b.a.e.a.zh2;
import app.AdUnitIds;
import ads.ZoomDetailsGoogleAdListener;
import ads.ZoomDetailsNativeAdListener;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.services.banners.BannerView;
import com.ralrenia.video_call.R;

/**
 * Help text of one topic: the "title" it was opened with and the entry of R.array.details at
 * "pos", with a native banner and a Google native ad.
 */
public class ZoomDetailsActivity extends AppCompatActivity {

    public NativeBannerAd nativeBannerAd;
    public BannerView unityBannerView;
    /**
     * Null until the Google ad loads, and it stays null if the load fails, as ScreensTest asserts.
     */
    public j googleNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        TextView titleView = findViewById(R.id.txtTitle);
        titleView.setText(getIntent().getStringExtra("title"));
        TextView detailsView = findViewById(R.id.txtDetails);
        // pos indexes the array directly, so callers must pass a value from 0 to the array length
        // minus one. For example, ScreensTest opens positions 0 and 8 of the nine-entry array.
        detailsView.setText(getResources().getStringArray(R.array.details)[getIntent().getIntExtra("pos", 0)]);

        nativeBannerAd = new NativeBannerAd(this, AdUnitIds.nativeBannerAd3);
        nativeBannerAd.setAdListener(new ZoomDetailsNativeAdListener(this));
        nativeBannerAd.loadAd();
        loadGoogleNativeAd();
    }

    /**
     * Loads the Google native ad through the same loader as ZoomStartActivity; a loaded ad's
     * headline is added to native_ad_container, a failure goes to ZoomDetailsGoogleAdListener.
     */
    private void loadGoogleNativeAd() {
        ki2 adLoaderBuilder = new th2(zh2.j.b, this, AdUnitIds.admobNative2, new ta()).b(this, false);
        try {
            adLoaderBuilder.Z1(new z4(new j.a_2() {
                @Override
                public void a(j ad) {
                    // The headline is appended to native_ad_container without clearing it first,
                    // unlike StartNativeAdListener. ScreensTest finds it as child 0 of the
                    // container.
                    googleNativeAd = ad;
                    TextView headline = new TextView(ZoomDetailsActivity.this);
                    headline.setText(ad.getHeadline());
                    LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                    nativeAdContainer.addView(headline);
                }
            }));
            // Failures go to ZoomDetailsGoogleAdListener. With no id set, ScreensTest expects
            // exactly one log under the "Native Google" tag.
            adLoaderBuilder.X5(new yg2(new ZoomDetailsGoogleAdListener(this)));
            // Both callbacks are registered before the load is started here.
            new d_2(this, adLoaderBuilder.M1()).a(new AdRequest.Builder().build());
        } catch (RemoteException e) {
            // A RemoteException from any step is logged, and the screen carries on without the
            // Google ad, leaving googleNativeAd null.
            c.c.b.a.b.j.j.T2("Failed to build AdLoader.", e);
        }
    }
}
