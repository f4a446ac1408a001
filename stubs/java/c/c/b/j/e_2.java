// Stand-in for the realtime database client's reference to one path: a(listener) reads the path
// once through the database's REST form, <database URL>/<path>.json, where the database URL is
// the system property database.url.
package c.c.b.j;

import android.os.Handler;
import android.os.Looper;

import c.c.b.j.u.m;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class e_2 {
    private final String path;

    e_2(String path) {
        this.path = path;
    }

    /** Reads off the main thread, then calls the listener on the main thread. */
    public void a(final o listener) {
        final String url = System.getProperty("database.url");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url == null) {
                        throw new IllegalStateException("database.url is not set");
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = new URL(url + "/" + path + ".json").openStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    final b_2 snapshot = new b_2(new m(path, new JSONObject(body.toString("UTF-8"))));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.b(snapshot);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(new c_2(e.toString()));
                        }
                    });
                }
            }
        }).start();
    }
}
