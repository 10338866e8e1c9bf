/*
 * Application subclass that, on startup, stores itself as a process-wide context, loads the shared
 * typeface from assets, and configures the global image loader and the ads SDK. The static getters
 * hand that state to other classes. They only return usable values once onCreate has run; before
 * that, getContext and getTypeface yield null.
 */
package olla.mobile.sevendaysjournal;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;
import java.io.InputStream;

public class SevenDaysApp extends Application {

    private static Context appContext;

    private static Typeface typeface;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Unlike getStringResource, this has no null guard, so it needs onCreate to have run first;
     * Logger's static initialiser calls it and swallows any exception that results.
     */
    public static InputStream openAsset(String fileName) throws IOException {
        return getContext().getAssets().open(fileName);
    }

    /**
     * Returns "" instead of throwing when it is called before onCreate has set the context.
     */
    public static String getStringResource(int resourceId) {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        return context.getString(resourceId);
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();

        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024, so the disk cache holds 50 MiB.
        config.diskCacheSize(52428800);
        // With LIFO, the most recently queued image request runs first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        ImageLoader.getInstance().init(config.build());
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        // Assigned first, because the next line and every static helper go through getContext().
        appContext = this;
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/font.ttf");

        initImageLoader(this);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
