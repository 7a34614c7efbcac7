/* Stand-in for the Audience Network SDK, which no registry serves: a plain set of banner colours. */
package com.facebook.ads;

public class NativeAdViewAttributes {
    int titleTextColor;

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    /**
     * This and the next two ignore their colour, unlike the SDK.
     */
    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
