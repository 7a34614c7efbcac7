/*
 * AdMob listener for ZoomStartActivity. Its only override logs a failed load through the integer
 * error-code callback, and every other event keeps AdListener's default behaviour.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.ralrenia.video_call.activities.ZoomStartActivity;

public class StartAdLoaderListener extends AdListener {
    public final ZoomStartActivity zoomStartActivity;

    public StartAdLoaderListener(ZoomStartActivity zoomStartActivity) {
        this.zoomStartActivity = zoomStartActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Native Google", "Fail to load");
    }
}
