/* Stand-in for Google Mobile Ads, which no registry serves: the native ad loader. An ad unit id
 * that is not empty loads a native ad; an empty one fails to both onAdFailedToLoad forms. The answer
 * comes later on the main looper. */
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import c.c.b.a.a.t.j;
import c.c.b.a.e.a.ki2;

public class d_2 {
    private final ki2 builder;

    public d_2(Context context, ki2 builder) {
        this.builder = builder;
    }

    public void a(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.adUnitId != null && !builder.adUnitId.isEmpty()) {
                    if (builder.nativeAdListener != null) {
                        builder.nativeAdListener.listener.a(new j(builder.adUnitId));
                    }
                } else if (builder.adListener != null) {
                    AdListener listener = builder.adListener.listener;
                    // 3: no fill
                    listener.onAdFailedToLoad(3);
                    listener.onAdFailedToLoad(new LoadAdError());
                }
            }
        });
    }
}
