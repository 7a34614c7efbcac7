/* Stand-in for Google Mobile Ads, which no registry serves: the SDK's start, which records the
 * app id. */
package a.a.a.a;

import android.content.Context;

public class a_2 {
    public static String appId;

    public static void Z(Context context, String applicationId) {
        appId = applicationId;
    }
}
