/*
 * Builds the apps-and-offers screen. It starts a native banner load, wires two vertical
 * RecyclerViews to adapters over advertiseList and amazonAffiliateList, shows the progress view
 * and submits a string request for adsUrl whose reply goes to AdsResponseHandler. The adapters
 * share these list objects by reference, so the handler fills the same ArrayLists the adapters
 * read. adsUrl is read only in onCreate, so an override must happen before setup, as AdsTest does.
 */
package com.ralrenia.video_call.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AdUnitIds;
import app.models.Advertisement;
import app.models.AmazonAffiliate;
import ads.AdsNativeAdListener;
import ads.AdsResponseHandler;

import com.facebook.ads.NativeBannerAd;
import com.unity3d.services.banners.BannerView;
import com.ralrenia.video_call.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Listing of other apps and offers, fetched from adsUrl and filled by AdsResponseHandler. Tapping
 * an entry opens its link.
 */
public class AdsActivity extends AppCompatActivity {

    /**
     * Address of the listing, on the config host; a run or test points it at another server
     * before onCreate.
     */
    public String adsUrl = "https://config.example/api/ads.php";
    public View progressView;
    public View errorView;
    /**
     * This same list instance is handed to advertiseAdapter. Assigning a new list to the field
     * would leave the adapter reading the old one; adding to it is what reaches the rows.
     */
    public ArrayList<Advertisement> advertiseList = new ArrayList<>();
    public ArrayList<AmazonAffiliate> amazonAffiliateList = new ArrayList<>();
    public EntryAdapter<Advertisement> advertiseAdapter;
    public EntryAdapter<AmazonAffiliate> amazonAffiliateAdapter;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainer;
    public BannerView unityBannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        adContainer = findViewById(R.id.adContainer);
        // Reads nativeBannerAd3 when the screen is created, so an id changed later does not affect
        // this ad.
        nativeBannerAd = new NativeBannerAd(this, AdUnitIds.nativeBannerAd3);
        nativeBannerAd.setAdListener(new AdsNativeAdListener(this));
        nativeBannerAd.loadAd();

        // The two anonymous subclasses differ only in which fields they return. Both row types
        // therefore share one binding and one click path.
        advertiseAdapter = new EntryAdapter<Advertisement>(advertiseList) {
            @Override
            public String name(Advertisement entry) {
                return entry.name;
            }

            @Override
            public String link(Advertisement entry) {
                return entry.link;
            }
        };
        amazonAffiliateAdapter = new EntryAdapter<AmazonAffiliate>(amazonAffiliateList) {
            @Override
            public String name(AmazonAffiliate entry) {
                return entry.name;
            }

            @Override
            public String link(AmazonAffiliate entry) {
                return entry.link;
            }
        };
        RecyclerView advertiseView = findViewById(R.id.rvAdvertise);
        advertiseView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        advertiseView.setAdapter(advertiseAdapter);
        RecyclerView amazonAffiliateView = findViewById(R.id.rvAffiliate);
        amazonAffiliateView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        amazonAffiliateView.setAdapter(amazonAffiliateAdapter);

        progressView = findViewById(R.id.progress);
        errorView = findViewById(R.id.txtError);
        // Stays visible until the request is finished. AdsTest waits for it to become GONE as the
        // sign that the reply has been handled, whatever its outcome.
        progressView.setVisibility(View.VISIBLE);
        c.b.a.e_2 request = new c.b.a.e_2<>(new c.b.a.e_2.e_3<>(adsUrl));
        request.g = c.b.a.j.STRING;
        request.z = new AdsResponseHandler(this);
        // The request is submitted only after its fields are set above. AdsResponseHandler
        // receives this activity, and the tests show that a finished request hides progressView,
        // fills both lists on success and shows errorView only when no server answers.
        c.b.f.a_2.b().a(request);
    }

    /**
     * Shows each entry's name in an item_title row; a tap opens the entry's link.
     */
    public abstract class EntryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the caller's list rather than a copy, so getItemCount and onBindViewHolder always
         * see the list's current contents.
         */
        public final List<T> entries;

        public EntryAdapter(List<T> entries) {
            this.entries = entries;
        }

        public abstract String name(T entry);

        public abstract String link(T entry);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated against the RecyclerView without attaching, because RecyclerView adds the
            // row itself. AdsTest reads the row root directly as the title TextView.
            View view = LayoutInflater.from(AdsActivity.this).inflate(R.layout.item_title, viewGroup, false);
            // An empty anonymous holder is enough, because each bind looks the title up again
            // through itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // entry is final, so the click listener captures the item bound at this moment. When a
            // row is recycled, its next bind sets a new listener that replaces this one.
            final T entry = entries.get(position);
            TextView titleView = viewHolder.itemView.findViewById(R.id.txtTitle);
            titleView.setText(name(entry));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW with the entry's link lets the system pick the app that opens
                    // it. AdsTest checks that the started intent's data equals the tapped entry's
                    // link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link(entry))));
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
