/* Stand-in for the Audience Network SDK, which no registry serves: a plain interstitial: show() of a loaded ad
 * is displayed, then dismissed, to the listener set by then. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    // Dismissal follows at once here; the SDK waits for the viewer to close.
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
