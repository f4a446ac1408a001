/*
 * Feeds hand-built messages to the app's FCM service and inspects what NotificationManager then
 * holds. It expects one notification on the Quotes channel, carrying the message's title and body,
 * whose tap intent opens MainActivity. The notification has a picture only when the message names
 * an image URL that loads.
 */
package com.torvelor.motivationalquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.torvelor.motivationalquotes.extra.FcmMessageingService;
import com.torvelor.motivationalquotes.ui.MainActivity;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Builds the message from a Bundle that uses the gcm.n keys for the notification payload. The
     * image URL goes under the image key only when one is given.
     */
    private static Notification receive(String image) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New quote");
        message.putString("gcm.n.body", "Start today");
        if (image != null) {
            message.putString("image", image);
        }
        Robolectric.setupService(FcmMessageingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected; each test starts with an empty manager.
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Quotes", notification.getChannelId());
        assertEquals("New quote", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Start today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    @Test
    public void messagePostsANotificationWithItsPictureThatOpensTheApp() throws Exception {
        // Serves the stub database folder so the image URL points at a real PNG file.
        HttpServer server = Start.serve(new File(System.getProperty("stubs.dir"), "db"), 0);
        try {
            Notification notification = receive("http://127.0.0.1:" + server.getAddress().getPort() + "/images/quote1.png");
            // A width of 60 matches the served quote1.png, which shows the picture was downloaded
            // and attached.
            assertEquals(60, ((android.graphics.Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void messageWithoutAnImagePostsWithoutAPicture() {
        assertNull(receive(null).extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void dataOnlyMessageStillPostsANotification() {
        // An empty Bundle has no notification payload at all, yet the service must still post one
        // notification.
        Robolectric.setupService(FcmMessageingService.class).onMessageReceived(new RemoteMessage(new Bundle()));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
    }
}
