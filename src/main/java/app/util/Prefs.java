/*
 * Wraps one private SharedPreferences file, named after the app's package, in static getters and
 * setters for booleans and strings. Every method reads the static field that init fills, so any
 * call before init throws NullPointerException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences in one SharedPreferences file. init must run first (MyApplication.onCreate
 * calls it); every other method uses the file it opened.
 */
public class Prefs {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * False when the key has never been written.
     */
    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get straight after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defValue itself when the key is absent, so callers may compare it by reference.
     */
    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
