/* Stand-in for Google Mobile Ads, which no registry serves: an ad listener; a failure reaches both forms. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
