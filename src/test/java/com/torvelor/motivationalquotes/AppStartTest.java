/*
 * Checks what the app sets up before any screen opens: a notification channel named Quotes and a
 * loaded interstitial. It then checks the launcher's two pages and that each menu item starts its
 * own activity.
 */
package com.torvelor.motivationalquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import androidx.viewpager.widget.ViewPager;

import app.data.InterstitialAdManager;

import com.squareup.picasso.PicassoProvider;
import com.torvelor.motivationalquotes.ui.FavoriteQuoteActivity;
import com.torvelor.motivationalquotes.ui.MainActivity;
import com.torvelor.motivationalquotes.ui.SavedImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsThroughAppControllerAndShowsBothPagesAndTheMenuScreens() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("Quotes"));
        // Both checks run before any activity is built, so they depend on application startup
        // alone.
        assertTrue(InterstitialAdManager.interstitialAd.isAdLoaded());

        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = activity.findViewById(R.id.viewpager);
        // The count and titles come straight from MainActivity's inline adapter.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("Quotes", pages.getAdapter().getPageTitle(0));
        assertEquals("Facts", pages.getAdapter().getPageTitle(1));

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.favorites);
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the Saved item.
        assertEquals(FavoriteQuoteActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.saved);
        assertEquals(SavedImageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
