/* Stand-in for the networking library, which no registry serves: receives a bitmap response. */
package c.b.e;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

public interface b_2 {
    void b(Bitmap response);

    void a(ANError error);
}
