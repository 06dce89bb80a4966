/*
 * Wraps a SharedPreferences file opened in private mode, by default the one named after the
 * package plus "_preferences", the same file androidx PreferenceManager uses by default. Each
 * lookup builds a new wrapper over the file. Every put opens its own editor and applies it, so the
 * change is visible in memory at once and reaches disk in the background, which leaves commit and
 * save with nothing to do.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrezo.tools.App;

import java.io.File;

/**
 * The app's preferences: the default file, or a named one.
 */
public final class Prefs {

    private final SharedPreferences preferences;

    private Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Prefs getInstance(Context context) {
        // For a package "a.b" the file is "a.b_preferences".
        return getPrefs(context, context.getPackageName() + "_preferences", true);
    }

    public static Prefs getInstance() {
        // Needs App.instance to be set.
        return getInstance(App.instance);
    }

    public static Prefs get() {
        return getInstance();
    }

    /** The preferences file of that name; the flag is not used. */
    public static Prefs getPrefs(Context context, String name, boolean flag) {
        return new Prefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static Prefs open(Context context, String name, boolean flag) {
        return getPrefs(context, name, flag);
    }

    /** Empties the app's cache folder of that name. */
    public static void clearFolder(Context context, String folder) {
        // listFiles gives null when the folder does not exist, and then nothing happens; only
        // direct children are removed, and a non-empty subfolder stays because delete fails on it.
        File[] files = new File(context.getCacheDir(), folder).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Every put is applied at once, so nothing is left to write. */
    public static void commit() {
    }

    public static void save() {
        commit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    /**
     * Reading a key stored under another type throws ClassCastException.
     */
    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
