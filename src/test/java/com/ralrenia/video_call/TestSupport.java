/*
 * Gives Robolectric tests a loopback HTTP server that answers from an in-memory map of paths to
 * bytes, URLs built from that server's bound port, an address with no listener, a loop that drains
 * the main looper until a condition holds, and a reset that blanks every public field of
 * AdUnitIds. url must follow serve, since it reads the port the server was bound to; deadUrl uses
 * serve, then stops it so that port is left free.
 */
package com.ralrenia.video_call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.AdUnitIds;

/** A local file server for the app's fetches, and waiting on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Serves each path's bytes with status 200 on the loopback address; other paths get 404. */
    public static HttpServer serve(Map<String, byte[]> files) throws IOException {
        // Port 0 lets the system pick a free port, which url reads back later; a backlog of 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 means no body, so a 404 sends nothing; an empty file gives length 0,
            // which this API treats as chunked, and writing no bytes ends it.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closing here also ends a 404, which never opened the body stream.
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** An address where no server listens. */
    public static String deadUrl(String path) throws IOException {
        HttpServer server = serve(Map.of());
        server.stop(0);
        return url(server, path);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of at least 20 ms of sleep bound the wait near five seconds, plus the time
        // the looper's own work takes.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // Runs only what is already posted to the main looper, such as callbacks from fetch
            // threads; the sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Empties every ad unit id and link, as the app starts. */
    public static void resetAdUnitIds() throws IllegalAccessException {
        // Assumes every public field is a static, non-final String, because set with a null target
        // fails on any other kind.
        for (Field field : AdUnitIds.class.getFields()) {
            field.set(null, "");
        }
    }
}
