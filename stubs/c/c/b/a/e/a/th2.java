/* Stand-in for Google Mobile Ads, which no registry serves: makes a loader builder for an ad
 * unit id. */
package c.c.b.a.e.a;

import android.content.Context;

public class th2 {
    private final String adUnitId;

    public th2(qh2 clientFactory, Context context, String adUnitId, ta adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public ki2 b(Context context, boolean unused) {
        return new ki2(adUnitId);
    }
}
