/*
 * Gates android.util.Log calls behind a threshold that is read once from the Log.properties asset;
 * a message prints only when its level is at or above that threshold.
 */
package olla.mobile.sevendaysjournal.util;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

import olla.mobile.sevendaysjournal.SevenDaysApp;

public class Logger {

    /**
     * Evaluated when the class first loads, so edits to the properties file take effect only in a
     * new process.
     */
    private static int logLevel = readLogLevel();

    public static int readLogLevel() {

        // Log.ASSERT (7) is above ERROR (6), so this default silences debug, info and error alike.
        // Any exception below keeps this default, for example a missing asset, or a missing key,
        // which makes parseInt throw.
        int result = Log.ASSERT;
        InputStream input = null;

        try {

            Properties property = new Properties();
            input = SevenDaysApp.openAsset("Log.properties");
            property.load(input);

            int tmpLogLevel =
                Integer.parseInt((String) property.get("log_level"));

            // Values outside VERBOSE (2) to ASSERT (7) also fall back to ASSERT. For example,
            // log_level=4 (INFO) lets info and error print but not debug.
            if (tmpLogLevel < Log.VERBOSE || tmpLogLevel > Log.ASSERT) {
                tmpLogLevel = Log.ASSERT;
            }

            result = tmpLogLevel;

        } catch (Exception e) {
        } finally {
            StreamUtils.closeQuietly(input);
        }

        return result;
    }

    public static void debug(String tag, String msg) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
    }
}
