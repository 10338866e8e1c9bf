/*
 * Screen that shows one stored article. onCreate reads the Article parcelable from the intent
 * extras and starts LoadArticleTask. The task shows a blocking spinner and fetches the article's
 * body from the local database off the main thread. It then fills the title and body WebViews, the
 * date and the big image, and stores the result in the article field that the share menu reads. A
 * banner ad is added to the layout container and is paused, resumed and destroyed along with the
 * activity, and a view_item analytics event names this screen.
 */
package olla.mobile.sevendaysjournal.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import olla.mobile.sevendaysjournal.R;
import olla.mobile.sevendaysjournal.SevenDaysApp;
import olla.mobile.sevendaysjournal.database.Article;
import olla.mobile.sevendaysjournal.database.ArticleDao;
import olla.mobile.sevendaysjournal.database.SQLHelper;
import olla.mobile.sevendaysjournal.image.FadeInImageListener;
import olla.mobile.sevendaysjournal.util.HtmlUtils;
import olla.mobile.sevendaysjournal.util.Logger;

public class DetailActivity extends Activity {

    /**
     * Caches in memory and on disk and honours EXIF orientation; it is built in onCreate and
     * reused for the big image in onPostExecute.
     */
    private DisplayImageOptions displayOptions;

    /**
     * Stays null until onPostExecute stores the loaded article; the share action reads its title
     * and article fields.
     */
    private Article article;

    private AdView adView = null;

    private LinearLayout adContainer;

    private FirebaseAnalytics mFirebaseAnalytics;

    private ImageLoadingListener imageListener = new FadeInImageListener();

    /**
     * Kept so that onDestroy can cancel the task and close its dialog; it stays null when the
     * intent carries no article.
     */
    private LoadArticleTask loadTask;

    /**
     * Sends a view_item event whose item_name parameter is the given name. mFirebaseAnalytics must
     * already be set, so call this only after onCreate has obtained it.
     */
    protected void logViewItem(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", name);
        mFirebaseAnalytics.logEvent("view_item", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        displayOptions =
            new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        // With no extras nothing is loaded, but the ad and analytics steps below still run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loadArticleFromIntent(extras);
        }

        adContainer = findViewById(R.id.linearLayoutAds);

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);

        adView.loadAd(new AdRequest.Builder().build());

        logViewItem(DetailActivity.class.getSimpleName());
    }

    private void loadArticleFromIntent(Bundle extras) {
        // The extra is keyed by Article's fully qualified class name, so the sender must use the
        // same key.
        Article parcelable = extras.getParcelable(Article.class.getName());

        if (parcelable != null) {
            Logger.info("test", parcelable.getTitle());
            loadTask = new LoadArticleTask();
            // A missing parcelable starts no task, so the task only ever receives a non-null
            // article.
            loadTask.execute(parcelable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.actionbar_detail, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A load still running is dropped with its dialog, so neither outlives this screen.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.progressDialog.dismiss();
        }

        // The view is detached from its container before it is destroyed.
        if (adView != null) {
            adContainer.removeView(adView);
            adView.removeAllViews();
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home: {
            finish();
            break;
        }
        // Shares plain text whose subject is the title and whose body is a story link built from
        // the article field. That field must already have been set by onPostExecute.
        case R.id.menu_share:
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, article.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT,
                "http://news.example/story/" + article.getArticle());
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
            break;
        default:
            break;
        }

        // Handled items also fall through to the superclass call, and its result is returned in
        // every case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Runs the query on AsyncTask's worker thread, and runs onPreExecute and onPostExecute on the
     * main thread. It writes the outer article field only from onPostExecute.
     */
    private class LoadArticleTask extends AsyncTask<Article, Void, Article> {

        /**
         * Created in onPreExecute; both onPostExecute and the activity's onDestroy dismiss it.
         */
        private ProgressDialog progressDialog;

        @Override
        protected Article doInBackground(Article... params) {

            Article article = params[0];

            // Reads only the body column. For an article whose id is 42, it builds SELECT <content
            // column> FROM <table> WHERE <id column> = 42.
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT ")
                .append(ArticleDao.Properties.Content.columnName)
                .append(" ");
            sql.append("FROM ").append(ArticleDao.TABLENAME);
            if (article != null) {
                sql.append(" WHERE ")
                    .append(ArticleDao.Properties.Id.columnName)
                    .append(" = ")
                    .append(article.getId());
            }

            Cursor cursor = SQLHelper.getDatabase(DetailActivity.this, SQLHelper.DB_ARTICLE)
                .rawQuery(sql.toString(), null);

            // moveToFirst returns false on an empty result; in that case the article is returned
            // with its content unchanged.
            if (cursor != null && cursor.moveToFirst()) {
                article.setContent(cursor.getString(0));
            }
            if (cursor != null) {
                cursor.close();
            }

            return article;
        }

        @Override
        protected void onPostExecute(Article result) {
            if (result != null) {

                // Stored before rendering, so the share action uses the loaded copy with its
                // content filled in.
                article = result;

                Logger.info("test", "result=" + result.getContent());

                WebView title = findViewById(R.id.title);
                final TextView createdDate = findViewById(R.id.createdDate);
                final WebView content = findViewById(R.id.content);

                // Transparent, so the layout background shows through both WebViews.
                title.setBackgroundColor(Color.TRANSPARENT);
                content.setBackgroundColor(Color.TRANSPARENT);

                content.getSettings().setDefaultTextEncodingName("utf-8");

                createdDate.setTypeface(SevenDaysApp.getTypeface());

                // Full weekday name, abbreviated month, two-digit day and four-digit year. The
                // date line stays unset when the article has no created date.
                String pattern = "EEEE, MMM dd, yyyy";

                if (result.getCreatedDate() != null) {
                    createdDate.setText(DateFormat.format(pattern,
                        result.getCreatedDate()));
                }

                final ImageView imageBig = findViewById(R.id.bigImage);

                Logger.info("test", "image = " + result.getImage());

                // Treats both a null field and the literal text "null", in any letter case, as no
                // image, and hides the view so it takes no space.
                if (result.getImage() != null
                    && !result.getImage().equalsIgnoreCase("null")) {
                    imageBig.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance()
                        .displayImage(result.getImage(), imageBig, displayOptions,
                            imageListener);

                } else {
                    imageBig.setVisibility(View.GONE);
                }

                // Title page for devices below Lollipop: it uses an SVG web font from the app
                // assets, with black, left-aligned text at 120% size. The title is trimmed before
                // HtmlUtils formats it.
                String titleResult =
                    "<html><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                        + "<style>"
                        + "@font-face {font-family: 'myfont';src: url('file:///android_asset/fonts/font.svg#webfontmRsAvtpE') format('svg');}"
                        + "body {font-family: 'myfont';" + "font-family: 'myfont';"
                        + "color: #000000;" + "text-align: left;"
                        + "font-size: 120%;" + "line-height: 150%;" + "}"
                        + "</style></head>"
                        + HtmlUtils.formatHtml(result.getTitle().trim())
                        + "</font></body></html>";

                // Uses the same page shell for the body, at 100% size and without trimming.
                String contentResult =
                    "<html><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                        + "<style>"
                        + "@font-face {font-family: 'myfont';src: url('file:///android_asset/fonts/font.svg#webfontmRsAvtpE') format('svg');}"
                        + "body {font-family: 'myfont';" + "font-family: 'myfont';"
                        + "color: #000000;" + "text-align: left;"
                        + "font-size: 100%;" + "line-height: 150%;"
                        + "}" + "</style></head>"
                        + HtmlUtils.formatHtml(result.getContent())
                        + "</font></body></html>";

                // From Lollipop on, both pages are rebuilt to load the TTF font from assets
                // instead of the SVG one, keeping the same sizes and colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    contentResult =
                        "<html><head>"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                            + "<style>"
                            + "@font-face {font-family: 'myfont';src: url('file:///android_asset/fonts/ZawgyiOne.ttf')}"
                            + "body {font-family: 'myfont';"
                            + "font-family: 'myfont';" + "color: #000000;"
                            + "text-align: left;" + "font-size: 100%;"
                            + "line-height: 150%;" + "}</style>"
                            + "</head>"
                            + HtmlUtils.formatHtml(result.getContent())
                            + "</font></body></html>";

                    titleResult =
                        "<html><head>"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                            + "<style>"
                            + "@font-face {font-family: 'myfont';src: url('file:///android_asset/fonts/ZawgyiOne.ttf');}"
                            + "body {font-family: 'myfont';"
                            + "font-family: 'myfont';" + "color: #000000;"
                            + "text-align: left;" + "font-size: 120%;"
                            + "line-height: 150%;"
                            + "}</style></head>"
                            + HtmlUtils.formatHtml(result.getTitle().trim())
                            + "</font></body></html>";
                }
                content.loadDataWithBaseURL(null, contentResult, "text/html", "utf-8", null);

                title.loadDataWithBaseURL(null, titleResult, "text/html", "utf-8", null);

                Logger.info("test", "article=http://news.example/story/" + result.getArticle());
            }

            // Dismissed even when result is null. The dialog is not cancelable, so only this and
            // onDestroy close it.
            progressDialog.dismiss();

            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(DetailActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            // Shown on the main thread before doInBackground starts. It is not cancelable, so the
            // back button does not dismiss it.
            progressDialog.show();

            super.onPreExecute();
        }
    }
}
