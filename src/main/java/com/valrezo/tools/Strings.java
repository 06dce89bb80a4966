package com.valrezo.tools;

import android.content.res.Configuration;
import android.content.res.Resources;

import app.ringtone.ui.LanguageResolver;

/**
 * String lookup in the language the app is set to.
 */
public final class Strings {

    /** Resources in the app's language; dropped when the language changes. */
    public static Resources cache;

    public static String get(int resId) {
        Resources resources = cache;
        if (resources == null) {
            Configuration configuration = new Configuration(App.instance.getResources().getConfiguration());
            configuration.setLocale(LanguageResolver.resolveLocale(App.context).toLocale());
            resources = App.instance.createConfigurationContext(configuration).getResources();
            cache = resources;
        }
        return resources.getString(resId);
    }

    public static String getString(int resId) {
        return get(resId);
    }
}
