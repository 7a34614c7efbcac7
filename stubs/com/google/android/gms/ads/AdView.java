/* Stand-in for Google Mobile Ads, which no registry serves: a banner view. An ad unit id that
 * is not empty fills it with a text naming the id; an empty one fails. The answer comes later on
 * the main looper, to the listener set by then. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored in this stub, unlike the SDK.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    // A fill calls no listener method here, while the SDK calls onAdLoaded.
                    TextView text = new TextView(getContext());
                    text.setText("Ad " + adUnitId);
                    addView(text);
                } else if (adListener != null) {
                    // 3: no fill
                    adListener.onAdFailedToLoad(3);
                    adListener.onAdFailedToLoad(new LoadAdError());
                }
            }
        });
    }
}
