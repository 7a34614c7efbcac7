/*
 * Handles the splash screen's config request. On success it copies ad unit IDs and promo app icons
 * and URLs from the response's data object into the static AdUnitIds fields. On every outcome it
 * then creates two Audience Network interstitials in static ZoomSplashActivity fields, starts
 * loading them, opens ZoomStartActivity and finishes the splash. After a network error, the
 * AdUnitIds values already in place are used unchanged.
 */
package ads;

import android.content.Intent;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.facebook.ads.InterstitialAd;
import com.ralrenia.video_call.activities.ZoomSplashActivity;
import com.ralrenia.video_call.activities.ZoomStartActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.AdUnitIds;

public class ConfigResponseListener implements StringRequestListener {
    public final ZoomSplashActivity splashActivity;

    public ConfigResponseListener(ZoomSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onError(ANError anError) {
        // Same tail as onResponse, built from whatever IDs AdUnitIds held before the request.
        ZoomSplashActivity.interstitialAd = new InterstitialAd(splashActivity, AdUnitIds.interstitialAd1);
        ZoomSplashActivity.interstitialAd.loadAd();

        ZoomSplashActivity.secondInterstitialAd = new InterstitialAd(splashActivity, AdUnitIds.interstitialAd2);
        ZoomSplashActivity.secondInterstitialAd.loadAd();

        Intent intent = new Intent(splashActivity, ZoomStartActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    @Override
    public void onResponse(String configResponseString) {
        Log.e("response", configResponseString);

        try {
            JSONObject jsonObject = new JSONObject(configResponseString);
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                // From here jsonObject refers to the nested data object, not the whole response.
                jsonObject = jsonObject.getJSONObject("data");

                // Each getString throws JSONException if its key is absent, so a missing key stops
                // the copy there; fields set above it keep their new values and those below keep
                // their old ones.
                AdUnitIds.nativeAd1 = jsonObject.getString("native1");
                AdUnitIds.nativeAd2 = jsonObject.getString("native2");
                AdUnitIds.nativeAd3 = jsonObject.getString("native3");

                AdUnitIds.nativeBannerAd1 = jsonObject.getString("native_banner1");
                AdUnitIds.nativeBannerAd2 = jsonObject.getString("native_banner2");
                AdUnitIds.nativeBannerAd3 = jsonObject.getString("native_banner3");

                AdUnitIds.interstitialAd1 = jsonObject.getString("intrestial1");
                AdUnitIds.interstitialAd2 = jsonObject.getString("intrestial2");
                AdUnitIds.admobAppId = jsonObject.getString("admob_id");

                AdUnitIds.admobBanner1 = jsonObject.getString("admob_bnr1");
                AdUnitIds.admobBanner2 = jsonObject.getString("admob_bnr2");
                AdUnitIds.admobNative1 = jsonObject.getString("admob_native1");
                AdUnitIds.admobNative2 = jsonObject.getString("admob_native2");

                AdUnitIds.appIcon1 = jsonObject.getString("app_icon1");
                AdUnitIds.appUrl1 = jsonObject.getString("app_url1");

                AdUnitIds.appIcon2 = jsonObject.getString("app_icon2");
                AdUnitIds.appUrl2 = jsonObject.getString("app_url2");

                Log.e("ADS", AdUnitIds.appIcon1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Runs after the parse, so the interstitials use any interstitial IDs just received.
        ZoomSplashActivity.interstitialAd = new InterstitialAd(splashActivity, AdUnitIds.interstitialAd1);
        ZoomSplashActivity.interstitialAd.loadAd();

        ZoomSplashActivity.secondInterstitialAd = new InterstitialAd(splashActivity, AdUnitIds.interstitialAd2);
        ZoomSplashActivity.secondInterstitialAd.loadAd();

        Intent intent = new Intent(splashActivity, ZoomStartActivity.class);
        // finish removes the splash, so going Back from the start screen does not return to it.
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
