/*
 * Shows a banner ad on AdsActivity through a chain of ad networks. When the Audience Network
 * native banner loads, it is rendered into the native_banner_ad_container layout. When it fails,
 * an AdMob banner is loaded into the activity's adContainer, and if that fails too, a Unity banner
 * is loaded into the native banner container. The click, impression and media callbacks only log.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.ralrenia.video_call.R;
import com.ralrenia.video_call.activities.AdsActivity;

import app.AdUnitIds;

public class AdsNativeAdListener implements NativeAdListener {
    private static final String TAG = "Whats";

    /**
     * Owning screen; the callbacks look up its layout and read or replace its nativeBannerAd and
     * unityBannerView fields.
     */
    public final AdsActivity adsActivity;

    public AdsNativeAdListener(AdsActivity adsActivity) {
        this.adsActivity = adsActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        final NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setTitleTextColor(Color.parseColor("#252525"))
                .setDescriptionTextColor(Color.parseColor("#323232"))
                .setButtonColor(Color.parseColor("#252525"))
                .setButtonTextColor(Color.WHITE);

        final RelativeLayout banner_layout = adsActivity.findViewById(R.id.native_banner_ad_container);
        // Renders the activity's nativeBannerAd field rather than the ad parameter, so that field
        // must hold the ad this listener was registered on.
        final View adView = NativeBannerAdView.render(adsActivity, adsActivity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, attributes);
        banner_layout.addView(adView);

        Log.d(TAG, "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());

        // Fall back to an AdMob banner
        final AdView adView = new AdView(adsActivity);
        adView.setAdSize(AdSize.BANNER);
        // Uses the second AdMob banner ID, which ConfigResponseListener may have replaced with a
        // server value before this runs.
        adView.setAdUnitId(AdUnitIds.admobBanner2);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The AdMob banner goes into adContainer, a different view from the native banner
        // container that the native and Unity outcomes use.
        adsActivity.adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            // Third fallback: a 320x50 Unity banner is stored on the activity as unityBannerView,
            // attached to the native banner container and only then loaded.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // AdMob failed as well, show a Unity banner with the "banner" placement
                adsActivity.unityBannerView = new BannerView(adsActivity, "banner", new UnityBannerSize(320, 50));
                final RelativeLayout banner_layout = adsActivity.findViewById(R.id.native_banner_ad_container);
                banner_layout.addView(adsActivity.unityBannerView);
                adsActivity.unityBannerView.load();
            }
        });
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
