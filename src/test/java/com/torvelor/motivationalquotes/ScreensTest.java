/*
 * Drives the favourites grid, the saved-images grid and the saved-image viewer with real data. The
 * data is favourite rows added through FavoritesDbHelper and stub PNG files copied into the public
 * MotivationalQuotes folder. Each check waits for the needed row to be bound before clicking in
 * it, and inspects started activities through Robolectric's shadow.
 */
package com.torvelor.motivationalquotes;

import static host.Start.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FavoritesDbHelper;
import app.model.FavoriteQuoteModel;

import com.squareup.picasso.PicassoProvider;
import com.torvelor.motivationalquotes.ui.FavoriteQuoteActivity;
import com.torvelor.motivationalquotes.ui.FullQuoteImageViewActivity;
import com.torvelor.motivationalquotes.ui.SavedImageActivity;
import com.torvelor.motivationalquotes.ui.SavedImageFullViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Stub images come from the directory named by the stubs.dir system property.
     */
    private final File images = new File(System.getProperty("stubs.dir"), "db/images");

    @Before
    public void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Waits until RecyclerView has bound a holder at the position, then returns its row view. The
     * assertion fails the test if the holder never appears.
     */
    private static View cell(RecyclerView grid, int position) throws Exception {
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String startedActivity(Activity activity) {
        // peekNextStartedActivity leaves the intent queued, so a later getNextStartedActivity
        // still returns it.
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void favouritesGridOpensTheViewerAndItsHeartRemovesTheFavourite() throws Exception {
        FavoritesDbHelper favorites = new FavoritesDbHelper(RuntimeEnvironment.getApplication());
        String[] urls = {"http://127.0.0.1/a.png", "http://127.0.0.1/b.png"};
        for (String url : urls) {
            FavoriteQuoteModel favorite = new FavoriteQuoteModel();
            favorite.setImgurl(url);
            favorites.addFavToDB(favorite);
        }
        FavoriteQuoteActivity activity = Robolectric.buildActivity(FavoriteQuoteActivity.class).setup().get();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        cell(activity.recyclerView, 1).performClick();
        assertEquals(FullQuoteImageViewActivity.class.getName(), startedActivity(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("id", -1));
        // Favourites are passed in the order they were added, a then b, unlike the reversed quotes
        // grid.
        assertArrayEquals(urls, intent.getStringArrayExtra("string-array"));

        // The heart in row 0 belongs to a.png.
        View heart = cell(activity.recyclerView, 0).findViewById(R.id.btnFav);
        heart.performClick();
        heart.performClick(); // a quick second tap, before the rows rebind, removes nothing more
        // Only a.png loses its row; b.png keeps its single row and the grid shrinks to one.
        assertEquals(0, favorites.isFavorite(urls[0]));
        assertEquals(1, favorites.isFavorite(urls[1]));
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    private File[] saveImages() throws Exception {
        // The folder is made first, because Files.copy fails when the target's parent directory
        // does not exist.
        File folder = Environment.getExternalStoragePublicDirectory("MotivationalQuotes");
        folder.mkdirs();
        // The names are chosen so that sorting puts the copy of quote1.png first and the copy of
        // fact2.png second.
        File[] saved = {new File(folder, "1_MotivationalQuotes.png"), new File(folder, "2_MotivationalQuotes.png")};
        Files.copy(new File(images, "quote1.png").toPath(), saved[0].toPath());
        Files.copy(new File(images, "fact2.png").toPath(), saved[1].toPath());
        return saved;
    }

    @Test
    public void savedImagesGridConfirmsDeletesAndOpensTheSavedViewer() throws Exception {
        File[] saved = saveImages();
        SavedImageActivity activity = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        assertEquals(2, activity.adapter.getItemCount());

        // The delete button asks before deleting; its dialog is reached through the adapter's
        // alertDialogue field.
        cell(activity.recyclerView, 0).findViewById(R.id.btnDel).performClick();
        AlertDialog dialog = activity.adapter.alertDialogue;
        assertEquals("Confirm", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Cancel must keep both the file and the row.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets any work the click queued on the main thread run before the
        // file and the count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved[0].exists());
        assertEquals(2, activity.adapter.getItemCount());

        cell(activity.recyclerView, 0).findViewById(R.id.btnDel).performClick();
        // Confirm deletes saved[0] from disk and removes its row, leaving one.
        activity.adapter.alertDialogue.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved[0].exists());
        assertEquals(1, activity.adapter.getItemCount());

        // Row 0 is now the second file, so the viewer gets id 0 and a one-path array built from
        // the current list.
        cell(activity.recyclerView, 0).findViewById(R.id.ivSave).performClick();
        assertEquals(SavedImageFullViewActivity.class.getName(), startedActivity(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("id", -1));
        assertArrayEquals(new String[]{saved[1].getAbsolutePath()}, intent.getStringArrayExtra("string-array"));
    }

    @Test
    public void savedImageViewerShowsEachFileThroughGlide() throws Exception {
        File[] saved = saveImages();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedImageFullViewActivity.class);
        intent.putExtra("id", 1);
        intent.putExtra("string-array", new String[]{saved[0].getAbsolutePath(), saved[1].getAbsolutePath()});
        SavedImageFullViewActivity viewer = Robolectric.buildActivity(SavedImageFullViewActivity.class, intent).setup().get();
        // Opened at id 1, the pager starts on the second path.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // These are each stub file's colours at its top-left pixel. Matching them shows that each
        // page loaded its own file and not its neighbour's.
        int[] colours = {Color.rgb(0xc6, 0x28, 0x28), Color.rgb(0x6a, 0x1b, 0x9a)};
        for (int i = 0; i < 2; i++) {
            // Pages are found by the path each is tagged with. Page 0 is still attached because
            // ViewPager keeps the neighbouring page alive.
            View page = viewer.viewPager.findViewWithTag(saved[i].getAbsolutePath());
            ImageView image = page.findViewById(R.id.ivFullImage);
            int colour = colours[i];
            assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == colour));
        }
    }
}
