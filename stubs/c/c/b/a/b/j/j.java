/* Stand-in for Google Mobile Ads, which no registry serves: its checks and error log. */
package c.c.b.a.b.j;

import android.util.Log;

public class j {
    public static <T> T k(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void X2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void T2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
