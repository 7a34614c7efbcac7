/* Stand-in for Google Mobile Ads, which no registry serves: a banner size. */
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No dimensions here; the SDK's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
