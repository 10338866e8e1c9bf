/*
 * Writes one long to a private preferences file, using the same name as both the file name and the
 * key; commit writes synchronously before returning.
 */
package olla.mobile.sevendaysjournal.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static void saveLong(Context context, String name, long value) {
        SharedPreferences prefs =
            context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong(name, value);
        editor.commit();
    }
}
