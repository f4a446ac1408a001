/*
 * Runs the launcher against a local HTTP server that serves JSON files from a temporary folder,
 * and waits for both grids to finish loading. It then checks the grids' order, how they handle
 * refresh and a broken database, and the intent a tapped cell sends to the viewer. The fragments
 * are found in the fragment manager after setup, and every check that follows a load first waits
 * for the grid's spinner to stop.
 */
package com.torvelor.motivationalquotes;

import static host.Start.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.FactsFragment;
import app.ui.QuotesFragment;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.torvelor.motivationalquotes.ui.FullQuoteImageViewActivity;
import com.torvelor.motivationalquotes.ui.MainActivity;

import host.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
    @Rule
    public TemporaryFolder database = new TemporaryFolder();
    private HttpServer server;
    private MainActivity activity;
    private QuotesFragment quotes;
    private FactsFragment facts;

    private void write(String path, String body) throws Exception {
        Files.write(new File(database.getRoot(), path).toPath(), body.getBytes("UTF-8"));
    }

    @Before
    public void startApp() throws Exception {
        // Records are written in the order q1, q2, q3 and f1, f2; the tests expect each grid to
        // show them reversed.
        write("quotes.json", "{\"q1\": {\"image_url\": \"http://127.0.0.1/q1.png\"},"
                + " \"q2\": {\"image_url\": \"http://127.0.0.1/q2.png\"}, \"q3\": {\"image_url\": \"http://127.0.0.1/q3.png\"}}");
        write("facts.json", "{\"f1\": {\"image_url\": \"http://127.0.0.1/f1.png\"}, \"f2\": {\"image_url\": \"http://127.0.0.1/f2.png\"}}");
        server = Start.serve(database.getRoot(), 0);
        // The property is set before the activity is built, because the fragments start loading
        // during setup. The port is read back from the running server.
        System.setProperty("database.url", "http://127.0.0.1:" + server.getAddress().getPort());
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuotesFragment) {
                quotes = (QuotesFragment) fragment;
            } else if (fragment instanceof FactsFragment) {
                facts = (FactsFragment) fragment;
            }
        }
        // Neither grid can be checked until both spinners have stopped, so setup fails early if a
        // load never finishes.
        assertTrue(waitFor(() -> !quotes.refreshLayout.isRefreshing() && !facts.refreshLayout.isRefreshing()));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static final String[] QUOTES_LAST_FIRST = {"http://127.0.0.1/q3.png", "http://127.0.0.1/q2.png", "http://127.0.0.1/q1.png"};

    @Test
    public void quotesGridShowsTheRecordsLastFirstAndRefreshDoesNotDuplicate() throws Exception {
        // imageUrls is a static field on the fragment class, so it is compared directly.
        assertArrayEquals(QUOTES_LAST_FIRST, QuotesFragment.imageUrls);
        assertEquals(3, quotes.recyclerView.getAdapter().getItemCount());

        // A second load of the same three records must replace the list rather than append to it,
        // leaving 3 rows and not 6.
        quotes.onRefresh();
        assertTrue(waitFor(() -> !quotes.refreshLayout.isRefreshing()));
        assertArrayEquals(QUOTES_LAST_FIRST, QuotesFragment.imageUrls);
        assertEquals(3, quotes.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void databaseErrorStopsTheSpinnerAndKeepsTheList() throws Exception {
        // Broken JSON, and then a missing file, each make the refresh fail. Both must still stop
        // the spinner and leave the three earlier rows in place.
        write("quotes.json", "not json");
        quotes.onRefresh();
        assertTrue(waitFor(() -> !quotes.refreshLayout.isRefreshing()));
        assertEquals(3, quotes.recyclerView.getAdapter().getItemCount());

        new File(database.getRoot(), "quotes.json").delete();
        quotes.onRefresh();
        assertTrue(waitFor(() -> !quotes.refreshLayout.isRefreshing()));
        assertArrayEquals(QUOTES_LAST_FIRST, QuotesFragment.imageUrls);
        assertEquals(3, quotes.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void factsGridShowsTheRecordsLastFirst() {
        assertArrayEquals(new String[]{"http://127.0.0.1/f2.png", "http://127.0.0.1/f1.png"}, FactsFragment.imageUrls);
        assertEquals(2, facts.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Waits until the cell is bound, clicks it, and checks that the viewer is started with the
     * cell's position as id. The intent is returned for further checks.
     */
    private Intent tap(Fragment grid, int position) throws Exception {
        RecyclerView cells = grid.getView().findViewById(R.id.rvAll);
        assertTrue(waitFor(() -> cells.findViewHolderForAdapterPosition(position) != null));
        cells.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullQuoteImageViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("id", -1));
        return intent;
    }

    @Test
    public void tapOpensTheViewerAtThatImageTitledForItsGrid() throws Exception {
        // Position 1 of the quotes grid is q2, the middle record; the viewer opened from this
        // intent must start on the same page.
        Intent fromQuotes = tap(quotes, 1);
        assertArrayEquals(QUOTES_LAST_FIRST, fromQuotes.getStringArrayExtra("string-array"));
        // The quotes grid marks its intent with moti 2, which the viewer turns into the
        // Motivational Quotes title.
        assertEquals(2, fromQuotes.getIntExtra("moti", 0));
        FullQuoteImageViewActivity viewer = Robolectric.buildActivity(FullQuoteImageViewActivity.class, fromQuotes).setup().get();
        assertEquals("Motivational Quotes", viewer.getSupportActionBar().getTitle());
        assertEquals(1, viewer.viewPager.getCurrentItem());

        // Switches the launcher to the Facts page before tapping a Facts cell.
        activity.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        Intent fromFacts = tap(facts, 0);
        // Facts sends facts 1 and no moti extra, and the viewer then titles itself Facts.
        assertEquals(1, fromFacts.getIntExtra("facts", 0));
        assertFalse(fromFacts.hasExtra("moti"));
        viewer = Robolectric.buildActivity(FullQuoteImageViewActivity.class, fromFacts).setup().get();
        assertEquals("Facts", viewer.getSupportActionBar().getTitle());
    }
}
