/* Stand-in for Unity Ads, which no registry serves: initialize records the game id; no
 * video is ever ready, and show does nothing. */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static String gameId;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
