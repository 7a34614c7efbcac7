/* Stand-in for the Audience Network SDK, which no registry serves: a plain native banner ad. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends PlacementAd<NativeAdListener> {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
