/*
 * Receives a loaded Google native ad for ZoomStartActivity, stores it on the activity, and renders
 * its headline and body into a new native_ad_layout_2 view that replaces whatever the native ad
 * container held.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.ralrenia.video_call.R;
import com.ralrenia.video_call.activities.ZoomStartActivity;

import c.c.b.a.a.t.j;

/**
 * Google native-ad listener for ZoomStartActivity, the fallback when the Audience Network native ad
 * fails. It keeps the loaded ad in googleNativeAd and shows it in the native ad container.
 */
public class StartNativeAdListener implements j.a_2 {
    public final ZoomStartActivity zoomStartActivity;

    public StartNativeAdListener(ZoomStartActivity zoomStartActivity) {
        this.zoomStartActivity = zoomStartActivity;
    }

    @Override
    public void a(j googleNativeAd) {
        // Stored before rendering, so StartTest can check that googleNativeAd is non-null after
        // the fallback.
        zoomStartActivity.googleNativeAd = googleNativeAd;
        NativeAdLayout nativeAdLayout = zoomStartActivity.findViewById(R.id.native_ad_container);
        // The view is inflated against the container without attaching it, so the container's
        // layout params apply; it is added explicitly below, once the old content is gone.
        View adView = LayoutInflater.from(zoomStartActivity).inflate(R.layout.native_ad_layout_2, nativeAdLayout, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(googleNativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(googleNativeAd.getBody());
        // Clearing first makes the ad view the container's only child, so a repeated callback
        // replaces the previous ad instead of stacking another one.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
    }
}
