/* Stand-in for the networking library, which no registry serves: a GET request, built from its
 * builder; g says how its answer is read, z or B receives it. */
package c.b.a;

import android.graphics.Bitmap;

import com.androidnetworking.interfaces.StringRequestListener;

public class e_2<T> {
    public final e_3<?> builder;
    public j g;
    public StringRequestListener z;
    public c.b.e.b_2 B;

    public e_2(e_3<?> builder) {
        this.builder = builder;
    }

    public static class e_3<T> {
        public final String url;
        public i a;
        public String d;
        public Bitmap.Config e;
        /** The largest width and height, in pixels, that a bitmap is decoded at; 0 for any. */
        public int f;
        public int g;

        public e_3(String url) {
            this.url = url;
        }
    }
}
