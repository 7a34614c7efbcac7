/* Stand-in for the Audience Network SDK, which no registry serves: a plain ad-choices view. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        // Draws no AdChoices icon here, unlike the SDK's view.
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
