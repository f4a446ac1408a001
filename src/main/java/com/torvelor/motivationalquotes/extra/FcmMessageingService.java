/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification. The title and
 * body come from the message's notification part. The optional "image" data entry is downloaded on
 * the spot and used both as the large icon and as the expanded big picture. Tapping the
 * notification opens MainActivity.
 */
package com.torvelor.motivationalquotes.extra;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.ui.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FcmMessageingService extends FirebaseMessagingService {

    /**
     * Both fields are overwritten on every message, so they only ever hold the most recent
     * message's values.
     */
    public Intent notificationIntent;
    public Bitmap largeIcon;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        // A data-only message has no notification part, so it posts with no title or text.
        RemoteMessage.Notification notification=remoteMessage.getNotification();
        String title=notification != null ? notification.getTitle() : null;
        String text=notification != null ? notification.getBody() : null;

        String imageUri = remoteMessage.getData().get("image");

        // Any failure fetching or decoding leaves largeIcon null, and the notification then posts
        // without a picture. This includes a message with no "image" key, since new URL throws on
        // a null spec.
        try{
            URL url = new URL(imageUri);
            HttpURLConnection connection=(HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            largeIcon = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (Exception e) {

            e.printStackTrace();
            largeIcon = null;
        }



        notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Uri sound=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // FLAG_ONE_SHOT lets this pending intent fire once. CLEAR_TOP on the intent closes
        // activities above an existing MainActivity instead of stacking another copy.
        PendingIntent intent=PendingIntent.getActivity(this,0,notificationIntent,PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder=new NotificationCompat.Builder(this,"Quotes");
        // The tinted status-bar icon with setColor is used from Lollipop on; older versions fall
        // back to the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_stat_notification);
            builder.setColor(getResources().getColor(R.color.colorPrimary));
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSound(sound);
        builder.setLargeIcon(largeIcon);
        builder.setContentIntent(intent);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(largeIcon);
        builder.setStyle(bigPictureStyle);
        NotificationManagerCompat manager=NotificationManagerCompat.from(this);

        // Because the id is always 0, each new message replaces the notification already shown
        // rather than adding a second one.
        manager.notify(0,builder.build());
    }
}
