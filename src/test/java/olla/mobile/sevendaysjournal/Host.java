/*
 * Shared helpers for Launch and the Robolectric tests. They start the news server, drive the
 * paused main looper alongside real background threads, find the article list and clear static
 * state between tests.
 */
package olla.mobile.sevendaysjournal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import news.NewsServer;
import olla.mobile.sevendaysjournal.database.SQLHelper;

/** The host's part for the tests and Launch: the news server, the main looper, fresh state. */
public class Host {

    public static void startServer() throws Exception {
        NewsServer.start(NewsServer.configuredPort());
    }

    /** Lets the main looper and the background tasks run until the condition holds. */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds, each of 20 ms of looper time plus 20 ms of real sleep, which is
        // about ten seconds of sleeping before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            // The sleep gives AsyncTask threads real time; idleFor only runs main-looper work.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The article list that MainActivity's container shows, or null. */
    public static ListView list(Activity main) {
        ViewGroup container = (ViewGroup) main.findViewById(R.id.container);
        // Child 0 is the ListView that ArticleListFragment returns as its view.
        return container.getChildCount() > 0 ? (ListView) container.getChildAt(0) : null;
    }

    /** Forgets the database and image loader that an earlier test's application opened. */
    public static void reset() throws Exception {
        ImageLoader.getInstance().destroy();
        // The static fields of SQLHelper are cleared by name, so renaming them there breaks this
        // reset.
        for (String name : new String[] {"database", "daoMaster"}) {
            Field field = SQLHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
