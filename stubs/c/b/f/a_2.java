/* Stand-in for the networking library, which no registry serves: the request queue. A request is
 * fetched on a background thread and answered on the main looper; an I/O failure or an HTTP
 * error status is an ANError. */
package c.b.f;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import c.b.a.e_2;
import c.b.a.j;

public class a_2 {
    private static final a_2 QUEUE = new a_2();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static a_2 b() {
        return QUEUE;
    }

    public void a(final e_2<?> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] body = fetch(request.builder.url);
                    if (request.g == j.BITMAP) {
                        final Bitmap bitmap = decode(body, request.builder);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.B != null) {
                                    request.B.b(bitmap);
                                }
                            }
                        });
                    } else {
                        final String text = new String(body, StandardCharsets.UTF_8);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.z != null) {
                                    request.z.onResponse(text);
                                }
                            }
                        });
                    }
                } catch (final IOException | RuntimeException e) {
                    final ANError error = new ANError(e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (request.z != null) {
                                request.z.onError(error);
                            }
                            if (request.B != null) {
                                request.B.a(error);
                            }
                        }
                    });
                }
            }
        });
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                // Here an error status becomes a bare wrapped IOException, whereas the library's
                // ANError for a response carries its status code and error body.
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes in the builder's config, halving the size while it is at least twice a bound. */
    private static Bitmap decode(byte[] body, e_2.e_3<?> builder) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(body, 0, body.length, options);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = builder.e;
        options.inSampleSize = 1;
        // Only power-of-two sampling is applied here, so the result can exceed the bound: a width
        // of 1000 with f at 300 stops at inSampleSize 2 and decodes 500 wide, whereas the
        // library's bitmap decoding also scales the result down to the bound.
        while ((builder.f > 0 && options.outWidth / (options.inSampleSize * 2) >= builder.f)
                || (builder.g > 0 && options.outHeight / (options.inSampleSize * 2) >= builder.g)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);
        if (bitmap == null) {
            throw new IOException("Not an image");
        }
        return bitmap;
    }
}
