/*
 * The main menu screen. It loads an Audience Network native banner and native ad; when the native
 * ad fails, it calls loadGoogleNativeAd to request a Google native ad in its place. Two promo
 * images are fetched over the network into shaking image views, which open AdUnitIds.appUrl1 and
 * appUrl2 when tapped. Rate opens this package's store page, share sends a text chooser, and the
 * start card goes through ZoomSplashActivity's static interstitialAd before opening
 * ZoomButtonActivity. onDestroy detaches from that shared ad and destroys both native ads.
 */
package com.ralrenia.video_call.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.i;
import c.c.b.a.a.d_2;
import com.google.android.gms.ads.AdRequest;
import c.c.b.a.a.r;
import c.c.b.a.a.t.c_2;
import c.c.b.a.a.t.j;
import c.c.b.a.e.a.e2;
import c.c.b.a.e.a.ki2;
import c.c.b.a.e.a.qh2;
import c.c.b.a.e.a.ta;
import c.c.b.a.e.a.th2;
import c.c.b.a.e.a.yg2;
import c.c.b.a.e.a.z4;
import c.c.b.a.e.a.zh2;
import app.AdUnitIds;
import ads.StartAdLoaderListener;
import ads.StartBannerAdListener;
import ads.StartNativeAdListener;

import com.androidnetworking.error.ANError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.ralrenia.video_call.R;

import java.util.ArrayList;
import java.util.List;

public class ZoomStartActivity extends AppCompatActivity {

    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public NativeBannerAd nativeBannerAd;
    public j googleNativeAd;
    public Animation shakeAnimation;
    public ImageView whatsAppAdView;
    public ImageView loanAdView;
    public BannerView unityBannerView;
    public String unityPlacementId = "video";

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, with no other back handling.
        finish();
    }

    /**
     * Builds a Google native ad loader for AdUnitIds.admobNative1. StartNativeAdListener receives
     * the loaded ad and StartAdLoaderListener receives load events. The method then sends one
     * request. Each setup step catches its own RemoteException and only logs it, so a failed
     * listener or option step does not stop the later steps.
     */
    public static void loadGoogleNativeAd(ZoomStartActivity zoomStartActivity) {
        d_2 adLoader = null;
        String adUnitId = AdUnitIds.admobNative1;
        c.c.b.a.b.j.j.k(zoomStartActivity, "context cannot be null");
        qh2 adClientFactory = zh2.j.b;
        ta adapterFactory = new ta();
        ki2 adLoaderBuilder = new th2(adClientFactory, zoomStartActivity, adUnitId, adapterFactory).b(zoomStartActivity, false);
        // The listener gets this activity, so the Google ad can be shown on this screen.
        StartNativeAdListener startNativeAdListener = new StartNativeAdListener(zoomStartActivity);
        try {
            adLoaderBuilder.Z1(new z4(startNativeAdListener));

        } catch (RemoteException e) {
            c.c.b.a.b.j.j.X2("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        videoOptionsBuilder.a = true;
        r videoOptions = new r(videoOptionsBuilder, null);
        c_2.a_2 nativeAdOptionsBuilder = new c_2.a_2();
        nativeAdOptionsBuilder.e = videoOptions;
        try {
            adLoaderBuilder.s3(new e2(nativeAdOptionsBuilder.a()));

        } catch (RemoteException e) {
            c.c.b.a.b.j.j.X2("Failed to specify native ad options", e);
        }
        StartAdLoaderListener listener = new StartAdLoaderListener(zoomStartActivity);
        try {
            adLoaderBuilder.X5(new yg2(listener));
        } catch (RemoteException e) {
            c.c.b.a.b.j.j.X2("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d_2(zoomStartActivity, adLoaderBuilder.M1());
        } catch (RemoteException e) {
            c.c.b.a.b.j.j.T2("Failed to build AdLoader.", e);
        }

        // A default request built with no extra parameters.
        adLoader.a(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        a.a.a.a.a_2.Z(this, AdUnitIds.admobAppId);
        nativeBannerAd = new NativeBannerAd(this, AdUnitIds.nativeBannerAd1);
        // Banner callbacks go to StartBannerAdListener, which gets this activity.
        nativeBannerAd.setAdListener(new StartBannerAdListener(this));
        nativeBannerAd.loadAd();
        nativeAd = new NativeAd(this, AdUnitIds.nativeAd1);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdClicked(Ad arg0) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("NativeBanner", "Load Ads");
                // Ignores callbacks for any NativeAd other than the one held in the field, so only
                // the current ad is drawn.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onError(Ad arg0, AdError adError) {
                Log.e("NativeBanner", "Failed to load");
                // Each failed Audience Network native load starts one Google native load as a
                // fallback.
                loadGoogleNativeAd(ZoomStartActivity.this);
            }

            @Override
            public void onLoggingImpression(Ad arg0) {
            }

            @Override
            public void onMediaDownloaded(Ad arg0) {
            }
        });
        // load the ad
        nativeAd.loadAd();

        whatsAppAdView = findViewById(R.id.adswhats);
        loanAdView = findViewById(R.id.adsloan);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        findViewById(R.id.adswhats).startAnimation(shakeAnimation);
        // Loading the animation again gives the second view its own instance; the field keeps only
        // this second one.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        findViewById(R.id.adsloan).startAnimation(shakeAnimation);
        // Requests the image at AdUnitIds.appIcon1 for whatsAppAdView. The second request below
        // does the same with appIcon2 for loanAdView.
        c.b.a.e_2.e_3 builder = new c.b.a.e_2.e_3<>(AdUnitIds.appIcon1);
        builder.d = "imageRequestTag";
        builder.a = i.HIGH;
        builder.g = 100;
        builder.f = 100;
        builder.e = Bitmap.Config.ARGB_8888;

        c.b.a.e_2 request = new c.b.a.e_2<>(builder);

        c.b.e.b_2 responseListener = new c.b.e.b_2() {
            @Override
            public void b(Bitmap response) {
                // Runs with the fetched bitmap and replaces the view's image from the layout.
                whatsAppAdView.setImageBitmap(response);
            }

            @Override
            public void a(ANError error) {

            }
        };

        request.g = c.b.a.j.BITMAP;
        request.B = responseListener;
        c.b.f.a_2.b().a(request);

        c.b.a.e_2.e_3 builder2 = new c.b.a.e_2.e_3<>(AdUnitIds.appIcon2);
        builder2.d = "imageRequestTag";
        builder2.a = i.HIGH;
        builder2.g = 100;
        builder2.f = 100;
        builder2.e = Bitmap.Config.ARGB_8888;

        c.b.a.e_2 request2 = new c.b.a.e_2<>(builder2);

        c.b.e.b_2 responseListener2 = new c.b.e.b_2() {
            @Override
            public void b(Bitmap response) {
                loanAdView.setImageBitmap(response);
            }

            @Override
            public void a(ANError error) {

            }
        };

        request2.g = c.b.a.j.BITMAP;
        request2.B = responseListener2;
        c.b.f.a_2.b().a(request2);


        CardView rate = findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A market: link needs a store app to handle it. If none can,
                    // ActivityNotFoundException sends the same package to the web store URL
                    // instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        CardView share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "ToTok Video Call Guide");
                    // The shared link is built from getPackageName, so it always points at the
                    // installed package's store page.
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    // Any exception while sharing is swallowed, so a failed share leaves the
                    // screen as it was.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }

            }

        });

        findViewById(R.id.adswhats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AdUnitIds.appUrl1));
                startActivity(intent);
            }
        });
        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the interstitial is loaded, it is shown and ZoomButtonActivity opens only on
                // dismissal. Otherwise it is reloaded, a ready Unity video is shown, and
                // ZoomButtonActivity opens at once.
                if (ZoomSplashActivity.interstitialAd.isAdLoaded()) {
                    ZoomSplashActivity.interstitialAd.show();
                } else {
                    ZoomSplashActivity.interstitialAd.loadAd();
                    if (UnityAds.isReady(unityPlacementId)) {

                        UnityAds.show(ZoomStartActivity.this, unityPlacementId);
                    }
                    Intent intent = new Intent(ZoomStartActivity.this, ZoomButtonActivity.class);
                    startActivity(intent);
                }
                // Set again on every tap, replacing the previous listener, so a dismissal opens
                // ZoomButtonActivity once.
                ZoomSplashActivity.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Reloads before navigating, so the next tap on the start card can show
                        // the ad again.
                        ZoomSplashActivity.interstitialAd.loadAd();
                        Intent intent = new Intent(ZoomStartActivity.this, ZoomButtonActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

            }
        });

        findViewById(R.id.adsloan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AdUnitIds.appUrl2 with a generic view intent; the system chooses which app
                // handles it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AdUnitIds.appUrl2));
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the shared interstitial's listener, which holds this activity, and destroys the
     * native ads.
     */
    @Override
    protected void onDestroy() {
        ZoomSplashActivity.interstitialAd.setAdListener(null);
        nativeAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Unbinds any earlier view from the ad, inflates native_ad_layout_2 into native_ad_container,
     * replaces the contents of ad_choices_container with an AdOptionsView, fills the text fields
     * from the ad's metadata, and makes only the title and the call-to-action clickable. Each call
     * adds one more inflated layout to the container.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed separately, and only the title and call-to-action
        // views trigger clicks.
        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
