/*
 * Sets up process-wide state once at app start. On Android 8.0 and later it registers the "Quotes"
 * notification channel that FcmMessageingService posts to. It then installs MultiDex, initializes
 * the Audience Network SDK and creates the shared interstitial ad that the activities show.
 */
package com.torvelor.motivationalquotes.extra;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.multidex.MultiDex;

import app.data.InterstitialAdManager;

import com.facebook.ads.AudienceNetworkAds;
import com.torvelor.motivationalquotes.R;

public class AppController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so older versions register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            // This id must equal the channel id passed to NotificationCompat.Builder in
            // FcmMessageingService, or API 26+ drops those notifications.
            String CHANNEL_ID="Quotes";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new
                    NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        MultiDex.install(this);
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        InterstitialAdManager.create(this);
    }
}
