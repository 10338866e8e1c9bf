/*
 * Checks the rules beneath the screens one at a time: database upgrades, settings and content
 * sources, the server's status code, the section-to-category mapping, the dao, the row adapter and
 * the a_2 calls. Each test uses the Robolectric application as context. tearDown clears the static
 * database and image loader state so every test starts fresh.
 */
package olla.mobile.sevendaysjournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import b.a.b.a.d.e.Pf;

import com.google.android.gms.measurement.a.a_2;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.database.ArticleDao;
import olla.mobile.sevendaysjournal.database.DaoMaster;
import olla.mobile.sevendaysjournal.exception.AppException;
import olla.mobile.sevendaysjournal.exception.NetworkException;
import olla.mobile.sevendaysjournal.model.ApiStatus;
import olla.mobile.sevendaysjournal.model.ArticleAdapter;
import olla.mobile.sevendaysjournal.model.Category;
import olla.mobile.sevendaysjournal.model.CategoryGroups;
import olla.mobile.sevendaysjournal.model.NavSection;
import olla.mobile.sevendaysjournal.source.AssetContentSource;
import olla.mobile.sevendaysjournal.source.ContentSource;
import olla.mobile.sevendaysjournal.source.HttpContentSource;
import olla.mobile.sevendaysjournal.util.Logger;
import olla.mobile.sevendaysjournal.util.StreamUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules, branches and error paths that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final Gson gson = new Gson();

    @After
    public void tearDown() throws Exception {
        Host.reset();
    }

    /**
     * Returns the AppException a load throws; a load that succeeds fails the test with
     * AssertionError.
     */
    private AppException failure(ContentSource source) {
        try {
            source.load();
        } catch (AppException e) {
            return e;
        }
        throw new AssertionError("loaded");
    }

    @Test
    public void upgradeRebuildsTablesBelow11AndAddsImageFrom11() {
        // Both versions start from the table as it was before IMAGE, holding one row.
        for (int version : new int[] {10, 11}) {
            SQLiteDatabase old = context.openOrCreateDatabase("v" + version, 0, null);
            old.execSQL("CREATE TABLE ARTICLE (_id INTEGER PRIMARY KEY, TITLE TEXT NOT NULL,"
                + " ARTICLE INTEGER NOT NULL, CATEGORY TEXT NOT NULL, THUMB TEXT, CONTENT TEXT,"
                + " AUTHOR TEXT, CREATED_DATE INTEGER)");
            old.execSQL("INSERT INTO ARTICLE (TITLE, ARTICLE, CATEGORY) VALUES ('t', 1, 'home')");
            // The version set here is what DevOpenHelper upgrades from when it opens the file.
            old.setVersion(version);
            old.close();
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, "v" + version, null).getWritableDatabase();
            // The query fails outright if IMAGE is missing. From version 10 the tables are
            // rebuilt, so the row is gone and the count is 0. From version 11 the column is added
            // to the kept row, so the count is 1.
            Cursor c = db.rawQuery("SELECT IMAGE FROM ARTICLE", null);
            assertEquals(version < 11 ? 0 : 1, c.getCount());
            c.close();
        }
    }

    @Test
    public void logLevelComesFromTheSettings() {
        // The expected level matches the log_level=3 that Log.properties holds, Log.DEBUG being 3.
        assertEquals(Log.DEBUG, Logger.readLogLevel());
    }

    @Test
    public void assetSourceReadsAnAssetOrReportsItMissing() throws Exception {
        assertEquals("log_level=3\n", new AssetContentSource("Log.properties").load());
        // A missing asset is reported with the string resource's text, not the platform's
        // exception message.
        assertEquals(context.getString(R.string.msg_file_not_found),
            failure(new AssetContentSource("missing.txt")).getMessage());
    }

    @Test
    public void httpSourceReportsAnUnknownHost() {
        // A host under .invalid never resolves, so this fails without needing network access.
        AppException e = failure(new HttpContentSource("http://unknown.invalid/news/index.php"));
        assertTrue(e instanceof NetworkException);
        assertEquals(context.getString(R.string.msg_network_unknown_host_error), e.getMessage());
    }

    @Test
    public void readStreamEndsEveryLineWithANewline() throws Exception {
        // \r\n becomes \n and every line, the last included, ends in \n; empty input gives "".
        assertEquals("a\nb\n", StreamUtils.readStream(new ByteArrayInputStream("a\r\nb".getBytes()), "utf-8"));
        assertEquals("", StreamUtils.readStream(new ByteArrayInputStream(new byte[0]), "utf-8"));
    }

    @Test
    public void onlyStatus200IsOk() {
        assertEquals(ApiStatus.OK, ApiStatus.fromCode(200));
        assertEquals(ApiStatus.ERROR, ApiStatus.fromCode(-1));
        // Any code but 200, whether negative or a real HTTP error, maps to ERROR.
        assertEquals(ApiStatus.ERROR, ApiStatus.fromCode(404));
    }

    @Test
    public void everySectionTitleMapsAndEachCategoryBelongsToOneSection() {
        String[] titles = context.getResources().getStringArray(R.array.sections);
        EnumSet<Category> seen = EnumSet.noneOf(Category.class);
        int count = 0;
        for (int i = 0; i < titles.length; i++) {
            // Titles are lowercased with the default locale to become slugs. Position i must give
            // the i-th NavSection, which is what lets an action bar position stand for an ordinal.
            NavSection section = NavSection.fromSlug(titles[i].toLowerCase(Locale.getDefault()));
            assertEquals(NavSection.values()[i], section);
            seen.addAll(CategoryGroups.categoriesFor(section));
            count += CategoryGroups.categoriesFor(section).size();
        }
        assertEquals(EnumSet.allOf(Category.class), seen);
        // A union covering every category and a total equal to the category count together mean
        // each category falls into exactly one section.
        assertEquals(Category.values().length, count);
        // A slug that names no section gives null rather than an exception.
        assertNull(NavSection.fromSlug("sport"));
    }

    @Test
    public void daoLeavesMissingColumnsNullAndSetsTheNewId() {
        ArticleDao dao = new DaoMaster(new DaoMaster.DevOpenHelper(context, "t", null).getWritableDatabase())
            .newSession().getArticleDao();
        // Fields absent from the JSON stay null when Gson builds the article.
        dao.insert(gson.fromJson("{title:'a',article:1,category:'home',thumb:'x',content:'c',author:'A',"
            + "image:'i'}", Article.class));
        Article bare = gson.fromJson("{title:'b',article:2,category:'home'}", Article.class);
        dao.insert(bare);
        // Selecting by the id that insert set on bare shows the id came back; TITLE = 'b' ties the
        // query to the right row.
        Cursor c = dao.getDatabase().rawQuery("SELECT THUMB, CONTENT, AUTHOR, CREATED_DATE, IMAGE"
            + " FROM ARTICLE WHERE _id = ? AND TITLE = 'b'", new String[] {String.valueOf(bare.getId())});
        assertTrue(c.moveToFirst());
        // All five optional columns, CREATED_DATE included, must be SQL NULL.
        for (int i = 0; i < 5; i++) {
            assertTrue(c.isNull(i));
        }
        c.close();
    }

    @Test
    public void aNullThumbHidesTheRowImage() {
        ArrayList<Article> articles = new ArrayList<Article>();
        // The literal string "null" counts as no thumbnail.
        articles.add(gson.fromJson("{title:'a',thumb:'null'}", Article.class));
        // An empty image doesn't hide the row image when a thumb is given.
        articles.add(gson.fromJson("{title:'b',thumb:'x.png',image:''}", Article.class));
        ArticleAdapter adapter = new ArticleAdapter(context, R.layout.article_row, articles);
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(1, null, null).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void measurementWrapperHandsEachCallToPfAndGetsBackWhatItKept() {
        // The expectations pair values handed to m with later calls on m or Pf that are expected
        // to give them back.
        a_2 m = a_2.a(context, "app", "reader", "1:42", null);
        assertEquals("1:42", m.e());
        assertEquals("app", m.f());
        assertEquals(m.d(), a_2.a(context).d());
        // Java evaluates the left call first, so the test expects the value to grow from one call
        // to the next.
        assertTrue(m.a() < m.a());
        m.a((Activity) null, "Home", "MainActivity");
        assertEquals("Home", m.b());
        assertEquals("MainActivity", m.c());

        m.a("app", "level", (Object) 3L);
        assertEquals(3L, m.a("app", "lev", false).get("level"));
        Bundle property = new Bundle();
        property.putString("name", "vip");
        m.c(property);
        assertEquals("vip", m.a("app", "v").get(0).getString("name"));
        // After this call, the same query is expected to come back empty.
        m.b("vip", "app", null);
        assertTrue(m.a("app", "v").isEmpty());
        assertEquals(25, m.c("app"));

        m.a("app", "view_item", new Bundle());
        // The event is expected as the last bundle in the events list of Pf.a(context).
        assertEquals("view_item", Pf.a(context).events.get(Pf.a(context).events.size() - 1).getString("name"));
        assertEquals("vip", m.b(property).getString("name"));
    }
}
