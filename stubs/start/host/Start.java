// The start command's host (what a device does for the app): under Robolectric it serves the
// stand-in database in stubs/db on 127.0.0.1:8765, points database.url at it, launches
// MainActivity through AppController, lets the Quotes page load, prints what the screen shows
// and exits. Tests use its server and its wait as well.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.QuotesFragment;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Serves the files under dir on 127.0.0.1 (port 0 takes a free one); a missing file is a 404. */
    public static HttpServer serve(final File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serve(new File(System.getProperty("stubs.dir"), "db"), 8765);
        System.setProperty("database.url", "http://127.0.0.1:8765");
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> QuotesFragment.imageUrls != null);
        RecyclerView grid = activity.findViewById(R.id.rvAll);
        ViewPager pages = activity.findViewById(R.id.viewpager);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            System.out.println("Page: " + pages.getAdapter().getPageTitle(i));
        }
        System.out.println("Quotes grid, " + grid.getAdapter().getItemCount() + " images:");
        for (String url : QuotesFragment.imageUrls) {
            System.out.println("  " + url);
        }
        server.stop(0);
    }
}
