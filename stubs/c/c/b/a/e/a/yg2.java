/* Stand-in for Google Mobile Ads, which no registry serves: wraps the loader's AdListener. */
package c.c.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class yg2 {
    public final AdListener listener;

    public yg2(AdListener listener) {
        this.listener = listener;
    }
}
