// Stand-in for the realtime database client's reference to one path:
// addListenerForSingleValueEvent(listener) reads the path once through the database's REST form,
// <database URL>/<path>.json, where the database URL is the system property database.url.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads off the main thread, then calls the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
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
                    // Fetches on every call with no cache or offline data, unlike the real client.
                    try (InputStream in = new URL(url + "/" + path + ".json").openStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    // A path holding null or a plain value fails to parse and ends in onCancelled;
                    // the real client calls onDataChange.
                    final DataSnapshot snapshot = new DataSnapshot(
                            DataSnapshot.plain(new JSONObject(body.toString("UTF-8"))));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError(e.toString()));
                        }
                    });
                }
            }
        }).start();
    }
}
