/*
 * AdMob listener for ZoomDetailsActivity. Its only override logs a failed load through the integer
 * error-code callback, and every other event keeps AdListener's default behaviour.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.ralrenia.video_call.activities.ZoomDetailsActivity;

public class ZoomDetailsGoogleAdListener extends AdListener {
    public final ZoomDetailsActivity zoomDetailsActivity;

    public ZoomDetailsGoogleAdListener(ZoomDetailsActivity zoomDetailsActivity) {
        this.zoomDetailsActivity = zoomDetailsActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Native Google", "Fail to load");

    }
}
