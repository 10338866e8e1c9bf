/*
 * Drives the screens as a user would under Robolectric, starting the news server before each test
 * and clearing static state after it. openSection builds MainActivity once per test, picks a
 * section from the action bar and waits for its list. openFirstArticle builds on it to open
 * DetailActivity from the first row. Tests then compare what the views show with the rows and with
 * article.db.
 */
package olla.mobile.sevendaysjournal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import b.a.b.a.d.e.Pf;

import java.util.ArrayList;
import java.util.List;

import news.NewsServer;
import olla.mobile.sevendaysjournal.Host;
import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.SevenDaysApp;
import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.database.SQLHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Each screen task as a user does it, against the news server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Built lazily by openSection or directly by a test; JUnit makes a new instance per test, so
     * it is null at each start.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.reset();
    }

    private ListView openSection(int section) throws Exception {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // Selecting the item calls onNavigationItemSelected, which starts the load.
        main.getActionBar().setSelectedNavigationItem(section);
        // A list alone isn't enough, since the previous section's list stays in the container
        // until replaced; sectionNumber only matches once the chosen section is shown.
        Host.runUntil(() -> Host.list(main) != null && main.sectionNumber == section);
        return Host.list(main);
    }

    private static Article row(ListView list, int position) {
        return (Article) list.getItemAtPosition(position);
    }

    private int storedCount(String category) {
        // Counts rows in article.db by CATEGORY, so stored and shown counts can be compared.
        return (int) DatabaseUtils.queryNumEntries(SQLHelper.getDatabase(main, SQLHelper.DB_ARTICLE),
            "ARTICLE", "CATEGORY = ?", new String[] {category});
    }

    @Test
    public void startOpensTheListAfterTheSplashAd() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.runUntil(splash::isFinishing);
        assertNotNull(SevenDaysApp.getTypeface());
        assertEquals(MainActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingASectionShowsAndStoresItsArticles() throws Exception {
        ListView home = openSection(0);
        // The home section answers with three articles, and all three are stored.
        assertEquals(3, home.getCount());
        assertEquals(3, storedCount("home"));

        // Position 8: its rows must all have category politics, and its stored count must equal
        // its row count.
        ListView politics = openSection(8);
        // Rows exist only after layout, so the test waits for children before reading views.
        Host.runUntil(() -> politics.getChildCount() > 0);
        assertEquals("politics", row(politics, 0).getCategory());
        TextView title = (TextView) politics.getChildAt(0).findViewById(R.id.title);
        assertEquals(row(politics, 0).getTitle(), title.getText().toString());
        assertEquals(SevenDaysApp.getTypeface(), title.getTypeface());
        assertEquals(politics.getCount(), storedCount("politics"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        ListView news = openSection(1);
        // A first page holds 20 rows; selecting the last one brings the list's end into view,
        // which requests start=20.
        assertEquals(20, news.getCount());
        news.setSelection(19);
        Host.runUntil(() -> news.getCount() > 20);
        Article first = row(news, 0);
        Article next = row(news, 20);
        // The new page continues with older articles than the first page's last row, so pages come
        // newest first.
        assertTrue(next.getCreatedDate().before(row(news, 19).getCreatedDate()));
        assertTrue(first.getCreatedDate().after(next.getCreatedDate()));
    }

    private DetailActivity openFirstArticle() throws Exception {
        ListView home = openSection(0);
        Host.runUntil(() -> home.getChildCount() > 0);
        home.performItemClick(home.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Content is rewritten in the database after the click but before DetailActivity starts,
        // so what the detail shows must come from article.db and not from the clicked row.
        SQLHelper.getDatabase(main, SQLHelper.DB_ARTICLE).execSQL(
            "UPDATE ARTICLE SET CONTENT = 'Stored\ntext' WHERE _id = ?", new Object[] {row(home, 0).getId()});
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        WebView content = (WebView) detail.findViewById(R.id.content);
        // Waits for the content WebView's first loadDataWithBaseURL, which marks the end of the
        // detail load.
        Host.runUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        return detail;
    }

    @Test
    public void aRowOpensTheStoredArticle() throws Exception {
        DetailActivity detail = openFirstArticle();
        WebView content = (WebView) detail.findViewById(R.id.content);
        // The stored newline comes out as <br/>, as formatHtml makes it.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Stored<br/>text"));
        WebView title = (WebView) detail.findViewById(R.id.title);
        assertTrue(shadowOf(title).getLastLoadDataWithBaseURL().data.contains(row(Host.list(main), 0).getTitle()));
        // The last recorded event must be view_item.
        Bundle event = Pf.a(detail).events.get(Pf.a(detail).events.size() - 1);
        assertEquals("view_item", event.getString("name"));
    }

    @Test
    public void screensClosedWhileLoadingAreLeftAlone() throws Exception {
        ListView home = openSection(0);
        Host.runUntil(() -> home.getChildCount() > 0);
        home.performItemClick(home.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        List<Runnable> held = new ArrayList<>();
        // The background steps of tasks started from here on are held instead of run, so both
        // screens can be destroyed while their loads are pending.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        list.destroy();
        detail.destroy();
        // Destroying the screens must leave no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The held loads run only now, after destroy, and their results must not reach the views.
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // No list is added to the destroyed MainActivity, because onPostExecute checks
        // isDestroyed.
        assertNull(Host.list(list.get()));
        assertNull(shadowOf((WebView) detail.get().findViewById(R.id.content)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void shareOffersTheTitleAndStoryLink() throws Exception {
        DetailActivity detail = openFirstArticle();
        Article article = row(Host.list(main), 0);
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        // The started intent is a chooser, and the ACTION_SEND it wraps is read from EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(article.getTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the story address, ending in the article number.
        assertEquals("http://news.example/story/" + article.getArticle(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeClosesTheArticle() throws Exception {
        DetailActivity detail = openFirstArticle();
        // The action bar's home item closes the detail.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFailedLoadShowsItsMessageAndReturnsToTheFirstSection() throws Exception {
        openSection(0);
        // With the server stopped, choosing section 3 fails with the socket error message.
        NewsServer.stop();
        main.getActionBar().setSelectedNavigationItem(3);
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.msg_network_socket_error),
            shadowOf(dialog).getMessage().toString());
        // sectionNumber stays at the last shown section, 0, while the dialog is up.
        assertEquals(0, main.sectionNumber);

        // The server is restarted before OK is pressed, so the reload that OK causes can succeed.
        Host.startServer();
        ListView before = Host.list(main);
        // OK is expected to select position 0 again and load home.
        click(DialogInterface.BUTTON_POSITIVE);
        // A new list view replaces the old one once the reload finishes.
        Host.runUntil(() -> Host.list(main) != before);
        assertEquals(0, main.getActionBar().getSelectedNavigationIndex());
        assertEquals("home", row(Host.list(main), 0).getCategory());
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles the main looper so that work posted by the click handler runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // No keeps the screen open; yes finishes it.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
