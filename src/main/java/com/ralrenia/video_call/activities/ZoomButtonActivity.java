/*
 * Sets up the screen reached from the start button. It loads a native banner with nativeBannerAd3
 * through ZoomButtonNativeAdListener and wires two buttons that start ZoomHomeActivity and
 * AdsActivity. This screen is never finished, so back from either target returns here.
 */
package com.ralrenia.video_call.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.AdUnitIds;
import ads.ZoomButtonNativeAdListener;

import com.facebook.ads.NativeBannerAd;
import com.unity3d.services.banners.BannerView;
import com.ralrenia.video_call.R;

/**
 * Opened by the start button. It shows a native banner and leads to the help topics and to the
 * apps-and-offers listing.
 */
public class ZoomButtonActivity extends AppCompatActivity {

    public NativeBannerAd nativeBannerAd;
    /**
     * Never assigned in this class. ScreensTest expects it to equal the banner container's first
     * child when no native banner id is set, so it is filled from outside once the native banner
     * fails.
     */
    public BannerView unityBannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button);
        nativeBannerAd = new NativeBannerAd(this, AdUnitIds.nativeBannerAd3);
        nativeBannerAd.setAdListener(new ZoomButtonNativeAdListener(this));
        nativeBannerAd.loadAd();

        findViewById(R.id.btnTopics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZoomButtonActivity.this, ZoomHomeActivity.class));
            }
        });
        findViewById(R.id.btnOffers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZoomButtonActivity.this, AdsActivity.class));
            }
        });
    }
}
