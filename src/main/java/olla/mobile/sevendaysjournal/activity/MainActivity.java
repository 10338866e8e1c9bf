/*
 * Shows one section of articles at a time, chosen from the action bar's drop-down list. A choice
 * goes through the handler to a LoadSectionTask, which calls fetchArticles off the main thread.
 * fetchArticles builds the server query, parses the answer with Gson, stores the page in
 * article.db and returns it. The task then posts the section and its articles back through the
 * handler. The navigation callback and the task share requestedSection, so only the latest choice
 * is ever shown. ArticleListFragment shows the rows, and its LoadMoreTask appends further pages
 * through the same fetchArticles.
 */
package olla.mobile.sevendaysjournal.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.database.SQLHelper;
import olla.mobile.sevendaysjournal.exception.AppException;
import olla.mobile.sevendaysjournal.model.ApiStatus;
import olla.mobile.sevendaysjournal.model.ArticleAdapter;
import olla.mobile.sevendaysjournal.model.Category;
import olla.mobile.sevendaysjournal.model.CategoryGroups;
import olla.mobile.sevendaysjournal.model.JsonResult;
import olla.mobile.sevendaysjournal.model.NavSection;
import olla.mobile.sevendaysjournal.model.TaskStatus;
import olla.mobile.sevendaysjournal.source.ContentSourceFactory;
import olla.mobile.sevendaysjournal.util.AppConstants;
import olla.mobile.sevendaysjournal.util.Logger;

/**
 * 文章列表: the action bar's list chooses a section, whose articles are fetched, stored and shown.
 */
public class MainActivity extends Activity implements ActionBar.OnNavigationListener {

    /** Section titles, in NavSection order. */
    static String[] sectionSlugs;

    /** Category slugs, in Category order. */
    static String[] categorySlugs;

    /** The section shown. */
    int sectionNumber;

    /** The section last chosen. */
    private int requestedSection = -1;

    /** Parses the news server's answers. */
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * The choice and load messages all go through this handler, which is bound to the looper of
     * the thread that builds the activity (the main thread), so they run there in the order they
     * were sent.
     */
    private final Handler handler = new Handler(new MessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The action bar list's positions follow this array, and LoadSectionTask compares a
        // position with a NavSection ordinal, so the array must list the sections in NavSection
        // order.
        sectionSlugs = getResources().getStringArray(R.array.sections);
        Category[] categories = Category.values();
        // Being static, it is shared by every instance and rebuilt by each onCreate.
        categorySlugs = new String[categories.length];
        for (int i = 0; i < categories.length; i++) {
            categorySlugs[i] = categories[i].getSlug();
        }

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        // List mode replaces the title with a drop-down. Once the callbacks are set, the list
        // reports its first position, and that report starts the first load.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(actionBar.getThemedContext(),
            android.R.layout.simple_spinner_dropdown_item, sectionSlugs), this);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // The list also reports the item that a finished load selects; that one is not loaded again.
        if (itemPosition != requestedSection) {
            // requestedSection starts at -1, so the first report, position 0, always loads.
            requestedSection = itemPosition;
            // The position travels in the message's data under "section_number", for
            // MessageHandler to read.
            Message msg = handler.obtainMessage(1);
            msg.getData().putInt("section_number", itemPosition);
            handler.sendMessage(msg);
        }
        // Returning true marks the selection as handled.
        return true;
    }

    void updateFromNavSectionTask(NavSection section) {
        // Takes the section's ordinal, which equals its position in the action bar list.
        sectionNumber = section.ordinal();
    }

    void updateFromCategoryTask(Category category) {
        // Category ordinals land in the same field, so after this call sectionNumber reads as a
        // category index.
        sectionNumber = category.ordinal();
    }

    @Override
    public void onBackPressed() {
        // Back doesn't close at once; the activity is handed to both listeners so they can act on
        // the answer.
        new AlertDialog.Builder(this).setMessage(R.string.msg_exit)
            .setPositiveButton(R.string.yes, new FinishClickListener(this))
            .setNegativeButton(R.string.no, new CancelClickListener(this))
            .show();
    }

    /**
     * Fetches a page of the section's articles from the news server and stores them in article.db.
     */
    static ArrayList<Article> fetchArticles(Context context, NavSection section, int start)
        throws AppException {
        // Example: for a section grouping categories x and y, asked from row 20, the query becomes
        // NEWS_INDEX_URL?category=x,y&start=20. The separator is empty before the first slug, so
        // no comma leads; an empty group leaves category= blank.
        StringBuilder url = new StringBuilder(AppConstants.NEWS_INDEX_URL).append("?category=");
        String separator = "";
        for (Category category : CategoryGroups.categoriesFor(section)) {
            url.append(separator).append(category.getSlug());
            separator = ",";
        }
        url.append("&start=").append(start);

        // Runs on the caller's thread; both tasks call it from doInBackground, which keeps the
        // network read off the main thread.
        String json = ContentSourceFactory.createSource(url.toString()).load();
        JsonResult result;
        try {
            result = gson.fromJson(json, JsonResult.class);
        } catch (JsonParseException e) {
            throw new AppException(R.string.msg_error_occurred, e);
        }
        // Only status 200 counts as OK; any other code rejects the whole page before anything is
        // stored.
        if (ApiStatus.fromCode(result.status) != ApiStatus.OK) {
            throw new AppException(R.string.msg_error_occurred, null);
        }
        // The whole page is written in one transaction with insert-or-replace, before it is
        // returned.
        SQLHelper.getDaoMaster(context, SQLHelper.DB_ARTICLE).newSession().getArticleDao()
            .insertOrReplaceInTx(result.results);
        return result.results;
    }

    /**
     * Inner rather than static, so it can read requestedSection, handler and isDestroyed of its
     * activity. Its fields carry results from the background step to onPostExecute.
     */
    class LoadSectionTask extends AsyncTask<NavSection, Void, TaskStatus> {

        private NavSection section;

        private ArrayList<Article> articles;

        private AppException error;

        @Override
        protected TaskStatus doInBackground(NavSection... params) {
            // Kept for onPostExecute, which needs the section both to check that it is still
            // wanted and to post it.
            section = params[0];
            try {
                // A section load always asks for the first page, start 0.
                articles = fetchArticles(MainActivity.this, section, 0);
                return TaskStatus.OK;
            } catch (AppException e) {
                error = e;
                return TaskStatus.ERROR;
            }
        }

        @Override
        protected void onPostExecute(TaskStatus status) {
            // A later choice replaces this load; showing it would select its section again. A
            // closed screen can show nothing.
            if (section.ordinal() != requestedSection || isDestroyed()) {
                // Example: choosing 2 and then 5 before 2 returns sets requestedSection to 5, so
                // 2's result is dropped here and nothing is shown for it.
                return;
            }
            switch (StatusSwitchMap.map[status.ordinal()]) {
            case 1:
                // The section message is sent first and the articles second, and the handler takes
                // them in that order.
                Message sectionMsg = handler.obtainMessage(4);
                sectionMsg.getData().putSerializable(NavSection.class.getName(), section);
                handler.sendMessage(sectionMsg);
                Message articlesMsg = handler.obtainMessage(2);
                articlesMsg.getData().putParcelableArrayList(Article.class.getName(), articles);
                handler.sendMessage(articlesMsg);
                break;
            default:
                // error is the exception caught in doInBackground, and its localized message
                // becomes the dialog text.
                new AlertDialog.Builder(MainActivity.this).setMessage(error.getLocalizedMessage())
                    .setPositiveButton(R.string.ok, new SectionResetClickListener(MainActivity.this))
                    .show();
                break;
            }
        }
    }

    /**
     * The articles of one section; scrolling to the end loads the next page.
     */
    public static class ArticleListFragment extends Fragment {

        ListView listView;

        ArticleAdapter adapter;

        /**
         * Kept on the fragment for EndlessScrollListener and ScrollRestoreRunnable, which are both
         * handed this fragment.
         */
        int firstVisibleItem;

        /**
         * True while a LoadMoreTask runs, from its onPreExecute to its onPostExecute.
         */
        boolean loading;

        /**
         * The section this list shows, as given in the arguments.
         */
        int sectionIndex;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
            // The arguments must hold "section_number" and the articles under Article's class
            // name, the same keys the section messages use.
            sectionIndex = getArguments().getInt("section_number");
            ArrayList<Article> articles =
                getArguments().getParcelableArrayList(Article.class.getName());
            listView = new ListView(getActivity());
            // The adapter holds the list from the arguments; LoadMoreTask appends to it and uses
            // its count as the next offset.
            adapter = new ArticleAdapter(getActivity(), R.layout.article_row, articles);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ArticleClickListener(this));
            listView.setOnScrollListener(new EndlessScrollListener(this));
            return listView;
        }

        /**
         * Inner to the fragment so it can reach adapter and listView; fragment names the outer
         * instance for the runnable it posts.
         */
        class LoadMoreTask extends AsyncTask<NavSection, Void, TaskStatus> {

            final ArticleListFragment fragment = ArticleListFragment.this;

            private Context context;

            private int start;

            private ArrayList<Article> articles;

            @Override
            protected void onPreExecute() {
                fragment.loading = true;
                // Read on the main thread before the background step starts, since getActivity
                // returns null once the fragment is detached.
                context = getActivity();
                // The next page starts after the rows already shown: with 20 rows, the request
                // asks from start=20.
                start = adapter.getCount();
            }

            @Override
            protected TaskStatus doInBackground(NavSection... params) {
                try {
                    articles = fetchArticles(context, params[0], start);
                    return TaskStatus.OK;
                } catch (AppException e) {
                    // A failed page is only logged and nothing changes on screen.
                    Logger.error("test", e.getMessage(), e);
                    return TaskStatus.ERROR;
                }
            }

            @Override
            protected void onPostExecute(TaskStatus status) {
                // Cleared first, on both branches, so a failure doesn't hold loading at true.
                fragment.loading = false;
                switch (StatusSwitchMap.map[status.ordinal()]) {
                case 1:
                    // An empty page changes nothing, so the list doesn't ask again at once.
                    if (!articles.isEmpty()) {
                        adapter.addAll(articles);
                        // Posted so that it runs after the list has taken in the added rows.
                        listView.post(new ScrollRestoreRunnable(this));
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }
}
