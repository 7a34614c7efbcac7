/*
 * A splash screen. It sets immersive system-UI flags, starts Unity Ads with gameId and testMode,
 * and then branches on whether there is an active network connection. With a connection, it sends
 * a string request to configUrl whose response goes to ConfigResponseListener. Without one, it
 * creates and starts loading the two static interstitials, waits three seconds on a background
 * thread, then opens ZoomStartActivity and finishes.
 */
package com.ralrenia.video_call.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.e_2;
import c.b.a.j;
import app.AdUnitIds;
import ads.ConfigResponseListener;
import ads.SystemUiVisibilityListener;

import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.ralrenia.video_call.R;

public class ZoomSplashActivity extends AppCompatActivity {
    /**
     * Static, so other screens can read them: ZoomStartActivity uses interstitialAd and
     * ZoomHomeActivity uses secondInterstitialAd. In this class only the no-network branch assigns
     * them.
     */
    public static InterstitialAd interstitialAd;
    public static InterstitialAd secondInterstitialAd;
    public String gameId = "UNITY_GAME_ID";
    /**
     * Address of the remote ad config; a run or test points it at another server before onCreate.
     */
    public String configUrl = "https://config.example/api/appsinfo.php";
    public Boolean testMode = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gated at KitKat. The listener gets this same decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(SystemUiVisibilityListener.IMMERSIVE_FLAGS);
            View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
        }
        setContentView(R.layout.activity_splash);

        UnityAds.initialize(this, gameId, testMode);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and the && checks for
        // that before isConnected is called.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {
            e_2.e_3 builder = new e_2.e_3<>(configUrl);

            e_2 request = new e_2<>(builder);

            request.g = j.STRING;
            // The listener gets this activity, so it can act on the screen once the config
            // response arrives.
            request.z = new ConfigResponseListener(this);
            c.b.f.a_2.b().a(request);
        } else {
            interstitialAd = new InterstitialAd(this, AdUnitIds.interstitialAd1);
            interstitialAd.loadAd();
            secondInterstitialAd = new InterstitialAd(this, AdUnitIds.interstitialAd2);
            secondInterstitialAd.loadAd();

            // Sleeping on a separate thread keeps the UI thread free during the 3000 ms delay.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(3000);
                        Intent intent = new Intent(ZoomSplashActivity.this, ZoomStartActivity.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so going back from
                        // ZoomStartActivity does not return here.
                        finish();
                    } catch (InterruptedException e) {
                        // If the thread is interrupted during the sleep, ZoomStartActivity is
                        // never opened.
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        }
    }

}
