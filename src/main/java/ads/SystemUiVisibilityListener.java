package ads;

import android.view.View;

import com.ralrenia.video_call.activities.ZoomSplashActivity;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Full screen with the bars hidden. The LAYOUT_ flags keep content laid out as if the bars
     * were hidden, so it does not shift. IMMERSIVE_STICKY lets a swipe reveal the bars only briefly.
     */
    public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
            View.SYSTEM_UI_FLAG_FULLSCREEN;

    public final ZoomSplashActivity splashActivity;
    public final View rootView;

    public SystemUiVisibilityListener(ZoomSplashActivity zoomSplashActivity, View rootView) {
        this.splashActivity = zoomSplashActivity;
        this.rootView = rootView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A cleared FULLSCREEN bit means the system bars are visible again, so the immersive flags
        // are reapplied.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            rootView.setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }
}
