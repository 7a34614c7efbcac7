/*
 * Shows a fixed list of nine help topics in a vertical RecyclerView and, next to it, loads two
 * Audience Network ads: a native banner whose callbacks go to HomeBannerAdListener, and a native
 * ad that inflateAd draws into native_ad_container once it loads. Tapping a topic goes through the
 * static secondInterstitialAd held by ZoomSplashActivity. If that ad is loaded it is shown, and
 * ZoomDetailsActivity opens when the user dismisses it. Otherwise the ad is reloaded, a Unity
 * video is shown if one is ready, and ZoomDetailsActivity opens at once. Either way the topic's
 * title and index go along as the "title" and "pos" extras.
 */
package com.ralrenia.video_call.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.AdUnitIds;
import ads.HomeBannerAdListener;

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
import com.unity3d.services.banners.BannerView;
import com.unity3d.ads.UnityAds;
import com.ralrenia.video_call.R;

import java.util.ArrayList;
import java.util.List;

public class ZoomHomeActivity extends AppCompatActivity {

    /**
     * Sets both the adapter's item count and each row's text, and is indexed by adapter position
     * for the intent extras, so the order here fixes the "pos" each topic sends.
     */
    public String[] titles;
    public RecyclerView recyclerView;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adLayout;
    public BannerView unityBannerView;
    /**
     * Placement checked with UnityAds.isReady and shown only on a tap where the interstitial is
     * not yet loaded.
     */
    public String unityPlacementId = "video";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        a.a.a.a.a_2.Z(this, AdUnitIds.admobAppId);
        adContainer = findViewById(R.id.llBannerAd);
        nativeBannerAd = new NativeBannerAd(this, AdUnitIds.nativeBannerAd2);
        // The listener gets this activity, so it can update this screen's views when the banner
        // loads.
        nativeBannerAd.setAdListener(new HomeBannerAdListener(this));
        nativeBannerAd.loadAd();
        nativeAd = new NativeAd(this, AdUnitIds.nativeAd2);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("NativeBanner", "Failed to load");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("NativeBanner", "Load Ads");
                // The identity check drops callbacks for any NativeAd other than the one now in
                // the field, so inflateAd only ever draws the current ad.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
        // Nine entries, so adapter positions run from 0 to 8 and "pos" stays in that range.
        titles = new String[]{"What is Zoom?", "How do i begin?",
                "Where do i find the Desktop or Mobile App?", "What do i do after launch the App?",
                "How do i Login?", "How do i start Meeting?", "What can do in meeting?",
                "Before you meeting", "During you meeting"};
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new TitleAdapter());

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image does the same as the system back action.
                onBackPressed();
            }
        });
    }

    /**
     * Unbinds any earlier view from the ad, inflates native_ad_layout_2 into native_ad_container,
     * puts an AdOptionsView into ad_choices_container, fills the text fields from the ad's
     * metadata, and makes only the title and the call-to-action clickable. The container is not
     * cleared first, so each call adds one more inflated layout.
     */
    private void inflateAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, nativeAdContainer, false);
        nativeAdContainer.addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        // Clearing first leaves exactly one AdOptionsView at index 0, even if this runs more than
        // once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout; the text is still set
        // on the next line either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views go in as their own arguments; only the views in clickableViews
        // trigger the ad's click.
        nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    public class TitleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // onCreateViewHolder only ever builds TitleViewHolder, which makes the cast in
            // onBindViewHolder hold for every row.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_title, viewGroup, false);
            return new TitleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            titleViewHolder.titleView.setText(titles[position]);
            // A fresh listener on each bind fixes the position it opens. For example, binding row
            // 2 makes a tap open titles[2] with pos 2.
            titleViewHolder.itemView.setOnClickListener(new TitleClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        /**
         * Handles a tap on one row. It either shows the shared interstitial and leaves navigation
         * to the dismiss callback, or navigates at once.
         */
        public class TitleClickListener implements View.OnClickListener {
            public final int position;
            public final TitleAdapter titleAdapter;

            public TitleClickListener(TitleAdapter titleAdapter, int position) {
                this.titleAdapter = titleAdapter;
                this.position = position;
            }

            @Override
            public void onClick(View view) {

                // On this branch nothing opens yet; ZoomDetailsActivity starts only from
                // onInterstitialDismissed.
                if (ZoomSplashActivity.secondInterstitialAd.isAdLoaded()) {
                    ZoomSplashActivity.secondInterstitialAd.show();
                } else {
                    // Starts a reload so a later tap can show the ad. This tap still opens the
                    // details screen right away, after showing a Unity video if one is ready.
                    ZoomSplashActivity.secondInterstitialAd.loadAd();
                    if (UnityAds.isReady(unityPlacementId)) {
                        UnityAds.show(ZoomHomeActivity.this, unityPlacementId);
                    }
                    Intent intent = new Intent(ZoomHomeActivity.this, ZoomDetailsActivity.class);
                    intent.putExtra("title", titles[position]);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
                // Set on every tap, after either branch, so the next dismissal opens the topic of
                // the most recent tap.
                ZoomSplashActivity.secondInterstitialAd.setAdListener(new InterstitialDismissListener(this));


            }

            /**
             * Opens the details screen for the stored row when the interstitial is dismissed. The
             * other callbacks do nothing.
             */
            public class InterstitialDismissListener implements InterstitialAdListener {
                public final TitleClickListener titleClickListener;

                public InterstitialDismissListener(TitleClickListener titleClickListener) {
                    this.titleClickListener = titleClickListener;
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloads before navigating, so the interstitial can be shown again on a later
                    // tap.
                    ZoomSplashActivity.secondInterstitialAd.loadAd();
                    Intent intent = new Intent(ZoomHomeActivity.this, ZoomDetailsActivity.class);
                    // Reads the row from the tap listener that created this callback, so the title
                    // and pos match the row that was tapped.
                    intent.putExtra("title", titles[titleClickListener.position]);
                    intent.putExtra("pos", titleClickListener.position);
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
            }
        }

        /**
         * Looks up txtTitle once per inflated row, so binding only sets its text.
         */
        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public TitleViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.txtTitle);
            }
        }
    }
}
