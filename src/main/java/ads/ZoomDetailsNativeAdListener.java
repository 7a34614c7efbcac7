/*
 * Shows a banner on ZoomDetailsActivity. A loaded Audience Network native banner is rendered into
 * the native_banner_ad_container layout. A failed one is replaced there by a 320x50 Unity banner,
 * and AdMob is not tried in between. The click, impression and media callbacks only write log
 * lines.
 */
package ads;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.ralrenia.video_call.R;
import com.ralrenia.video_call.activities.ZoomDetailsActivity;

public class ZoomDetailsNativeAdListener implements NativeAdListener {
    private static final String TAG = "Whats";

    /**
     * Owning screen, whose nativeBannerAd is rendered and whose unityBannerView is set on failure.
     */
    public final ZoomDetailsActivity zoomDetailsActivity;

    public ZoomDetailsNativeAdListener(ZoomDetailsActivity zoomDetailsActivity) {
        this.zoomDetailsActivity = zoomDetailsActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        final NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setTitleTextColor(Color.parseColor("#252525"))
                .setDescriptionTextColor(Color.parseColor("#323232"))
                .setButtonColor(Color.parseColor("#252525"))
                .setButtonTextColor(Color.WHITE);

        final RelativeLayout banner_layout = zoomDetailsActivity.findViewById(R.id.native_banner_ad_container);
        // Reads the ad from the activity's nativeBannerAd field instead of the ad argument, so
        // that field must be the ad this listener was registered with.
        final View adView = NativeBannerAdView.render(zoomDetailsActivity, zoomDetailsActivity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);
        banner_layout.addView(adView);

        Log.d(TAG, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());


        // Kept in the activity's unityBannerView field, so the activity holds the Unity view after
        // this callback returns.
        zoomDetailsActivity.unityBannerView = new BannerView(zoomDetailsActivity, "banner", new UnityBannerSize(320, 50));
        // Show a Unity banner with the "banner" placement instead
        final RelativeLayout banner_layout = zoomDetailsActivity.findViewById(R.id.native_banner_ad_container);
        // Attached before load is called, so the Unity view is already in the container while its
        // ad loads.
        banner_layout.addView(zoomDetailsActivity.unityBannerView);
        zoomDetailsActivity.unityBannerView.load();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d(TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d(TAG, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e(TAG, "Native ad finished downloading all assets.");
    }
}
