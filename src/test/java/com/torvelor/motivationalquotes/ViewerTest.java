/*
 * Exercises the full-screen viewer against a local server that serves the stub images. It covers
 * paging, the four boom menu actions (share, save, wallpaper and favorite, at indexes 0 to 3), the
 * favorites helper, the interstitial shown on back, and the banners. Two tests swap in Robolectric
 * shadows for DownloadManager.Request and WallpaperManager so that the save and wallpaper paths
 * can run.
 */
package com.torvelor.motivationalquotes;

import static host.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.data.FavoritesDbHelper;
import app.data.InterstitialAdManager;
import app.model.FavoriteQuoteModel;

import com.facebook.ads.AdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.torvelor.motivationalquotes.ui.FavoriteQuoteActivity;
import com.torvelor.motivationalquotes.ui.FullQuoteImageViewActivity;

import host.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private HttpServer server;
    private String[] urls;
    private FavoritesDbHelper favorites;

    @Before
    public void serveImages() throws Exception {
        server = Start.serve(new File(System.getProperty("stubs.dir"), "db"), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/images/";
        // The URLs are listed quote3, quote2, quote1, the last-first order the Quotes grid
        // produces, so a position means the same URL here as in the app.
        urls = new String[]{base + "quote3.png", base + "quote2.png", base + "quote1.png"};
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Built on the application context; rows added here are seen by the viewer, as the paging
        // test shows.
        favorites = new FavoritesDbHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the viewer at position as the Quotes grid does. */
    private FullQuoteImageViewActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullQuoteImageViewActivity.class);
        intent.putExtra("id", position);
        intent.putExtra("string-array", urls);
        intent.putExtra("moti", 2);
        return Robolectric.buildActivity(FullQuoteImageViewActivity.class, intent).setup().get();
    }

    /** Whether the viewer's page for url shows that image (60 pixels wide, the placeholder 48). */
    private static boolean showsImage(FullQuoteImageViewActivity viewer, String url) throws Exception {
        return waitFor(() -> {
            View page = viewer.viewPager.findViewWithTag(url);
            Drawable image = page == null ? null : ((ImageView) page.findViewById(R.id.ivFullImage)).getDrawable();
            return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 60;
        });
    }

    /** Taps a boom menu button once the shown page has its image, as a person would. */
    private void tapBoomButton(FullQuoteImageViewActivity viewer, int index) throws Exception {
        assertTrue(showsImage(viewer, urls[viewer.currentPosition]));
        BoomMenuButton menu = viewer.findViewById(R.id.bmb);
        menu.performClick();
        menu.getChildAt(index).performClick();
    }

    @Test
    public void pagingMovesThePositionAndEachPageShowsItsImage() throws Exception {
        FavoriteQuoteModel stored = new FavoriteQuoteModel();
        stored.setImgurl(urls[2]);
        favorites.addFavToDB(stored);
        FullQuoteImageViewActivity viewer = open(0);
        // urls[0] has no stored row, so the count starts at 0.
        assertEquals(0, viewer.favoriteCount);

        // Selecting page 2 runs the page listener, which moves currentPosition and recounts
        // favorites for urls[2], the stored one.
        viewer.viewPager.setCurrentItem(2);
        assertEquals(2, viewer.currentPosition);
        assertEquals(1, viewer.favoriteCount);
        assertTrue(showsImage(viewer, urls[2]));
    }

    @Test
    public void shareStartsAChooserCarryingTheShownImage() throws Exception {
        FullQuoteImageViewActivity viewer = open(1);
        tapBoomButton(viewer, 0);
        // The chooser starts only after Picasso delivers the bitmap and the PNG is written, so the
        // test waits for it.
        assertTrue(waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getType().startsWith("image/"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the stream shows that the file provider resolves the URI to the written cache
        // file.
        assertNotNull(viewer.getContentResolver().openInputStream(image));
    }

    /**
     * The platform's path for an app on legacy external storage (targetSdkVersion 28): the public
     * directory is made, whatever its name. Robolectric's request takes the newer path only.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        @RealObject
        private DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File directory = Environment.getExternalStoragePublicDirectory(dirType);
            directory.mkdirs();
            setDestinationFromBase(directory, subPath);
            return request;
        }
    }

    @Test
    @Config(shadows = LegacyStorageRequest.class)
    public void saveDownloadsTheShownImageIntoMotivationalQuotes() throws Exception {
        FullQuoteImageViewActivity viewer = open(1);
        tapBoomButton(viewer, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse(urls[1]), shadowOf(request).getUri());
        // The destination is checked by folder only; the file name is not fixed here.
        assertTrue(shadowOf(request).getDestination().getPath().contains("/MotivationalQuotes/"));
        assertEquals("Image Saved at MotivationalQuotes", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The device's wallpaper, in place of Robolectric's, which names a class that its Android 15
     * classes lack.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static so the test can read the last bitmap handed over. The test clears it first,
         * because a static value outlives each test.
         */
        static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            return 1;
        }
    }

    @Test
    @Config(shadows = Wallpaper.class)
    public void wallpaperIsSetFromTheShownImage() throws Exception {
        Wallpaper.bitmap = null;
        tapBoomButton(open(2), 2);
        // Checked only after a wait, because WallpaperTarget receives its bitmap asynchronously
        // from Picasso.
        assertTrue(waitFor(() -> Wallpaper.bitmap != null));
        assertEquals(60, Wallpaper.bitmap.getWidth());
    }

    @Test
    public void favoriteStoresTheShownImageOnce() throws Exception {
        FullQuoteImageViewActivity viewer = open(1);
        // Index 3 is favorite. The second tap on the same page must be refused with a different
        // toast and must add no row.
        tapBoomButton(viewer, 3);
        assertEquals("Quote Added To Favorite", ShadowToast.getTextOfLatestToast());
        tapBoomButton(viewer, 3);
        assertEquals("Quote already added To Favorite", ShadowToast.getTextOfLatestToast());
        // The counts confirm one row for the tapped URL and none for a neighbouring page's URL.
        assertEquals(1, favorites.isFavorite(urls[1]));
        assertEquals(0, favorites.isFavorite(urls[0]));
    }

    @Test
    public void isFavoriteCountsTheMatchingRows() {
        FavoriteQuoteModel stored = new FavoriteQuoteModel();
        stored.setImgurl(urls[0]);
        favorites.addFavToDB(stored);
        // Adding the same URL twice stores two rows, so isFavorite returns a count, here 2, rather
        // than a yes or no.
        favorites.addFavToDB(stored);
        assertEquals(2, favorites.isFavorite(urls[0]));
        assertEquals(0, favorites.isFavorite(urls[1]));
    }

    @Test
    public void everySecondBackShowsTheInterstitialAndItsDismissalNotifiesTheListener() {
        AtomicInteger dismissals = new AtomicInteger();
        // With an ad loaded, showIfLoaded reports true, the listener has run once by the time it
        // returns, and an ad is loaded again afterwards.
        assertTrue(InterstitialAdManager.showIfLoaded(dismissals::incrementAndGet));
        assertEquals(1, dismissals.get());
        assertTrue(InterstitialAdManager.interstitialAd.isAdLoaded());

        // Back presses are counted across separate viewers. The first press shows no ad, the
        // second shows one and the dismissals count rises to 2, and the third shows none. So the
        // listener given to showIfLoaded is called again by a later show, and the counts go 1, 2,
        // 2.
        open(0).onBackPressed();
        assertEquals(1, dismissals.get());
        open(0).onBackPressed();
        assertEquals(2, dismissals.get());
        open(0).onBackPressed();
        assertEquals(2, dismissals.get());
    }

    @Test
    public void viewerAndFavouritesHoldABanner() {
        // Each screen's banner_container must hold an AdView as its first child once setup
        // finishes.
        LinearLayout viewerBanner = open(0).findViewById(R.id.banner_container);
        assertTrue(viewerBanner.getChildAt(0) instanceof AdView);
        LinearLayout favouritesBanner = Robolectric.buildActivity(FavoriteQuoteActivity.class).setup().get()
                .findViewById(R.id.banner_container);
        assertTrue(favouritesBanner.getChildAt(0) instanceof AdView);
    }
}
