/*
 * Reads and writes strings in the app's private SharedPreferences file named "config", reached
 * through the App singleton; putString saves asynchronously with apply.
 */
package app.audio.util;

import android.content.SharedPreferences;

import app.base.App;

public final class PrefsUtil {

    public static SharedPreferences getPreferences() {
        return App.Companion.getInstance().getSharedPreferences("config", 0);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
