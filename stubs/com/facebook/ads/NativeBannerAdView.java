/* Stand-in for the Audience Network SDK, which no registry serves: a plain banner view: a text view naming
 * the banner's placement id. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText("Ad " + ad.placementId);
        view.setTextColor(attributes.titleTextColor);
        view.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
