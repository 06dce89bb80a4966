/*
 * Reads the saved language choice from the lang preferences and turns it into an AppSettings
 * entry. With no saved language, the system locales are scanned for the first one the app
 * supports. Failing that, English is looked up, and the first entry of LANGUAGES is the last
 * fallback. An error while opening the preferences is logged and treated as having no preferences.
 */
package app.ringtone.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import app.ui.AppSettings;
import app.ui.Prefs;

import com.valrezo.tools.App;
import com.valrezo.tools.Logger;

public final class LanguageResolver {
    public static boolean isLanguageChosen() {
        Prefs prefs;
        App app = App.instance;
        // Starts as true, so a failure to open the preferences reads as a language already chosen.
        // Otherwise the set flag decides, and it is false when missing.
        boolean result = true;
        try {
            prefs = Prefs.getPrefs(app, "lang", true);
        } catch (Throwable error) {
            Logger.logError(error);
            prefs = null;
        }
        if (prefs != null) {
            result = prefs.getBoolean("set", false);
        }
        return result;
    }

    public static AppSettings resolveLocale(Context context) {
        int index;
        Prefs prefs;
        String script;
        String language = null;
        try {
            prefs = Prefs.getPrefs(context, "lang", true);
        } catch (Throwable error) {
            Logger.logError(error);
            prefs = null;
        }
        String country = "";
        if (prefs != null) {
            language = prefs.getString("LANG", null);
            country = prefs.getString("country", "");
            script = prefs.getString("script", "");
        } else {
            // Without preferences, country and script both stay empty.
            script = country;
        }
        if (language == null) {
            // No saved language: use the first system locale that the app supports
            LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            int localeIndex = -1;
            int position = 0;
            while (true) {
                if (position >= locales.size()) {
                    break;
                }
                localeIndex = AppSettings.indexOfLocale(locales.get(position));
                if (localeIndex != -1) {
                    break;
                }
                position++;
            }
            index = localeIndex;
            // For system locales [A, B] where indexOfLocale knows only B, the loop stops at
            // position 1 and B's entry is returned here, before AppSettings.init() below runs.
            if (index >= 0) {
                return AppSettings.fromIndex(index);
            }
        } else {
            index = -1;
        }
        if (language == null) {
            language = "en";
        }
        AppSettings.init();
        int indexOf = AppSettings.indexOf(language, country, script);
        if (indexOf >= 0) {
            index = indexOf;
        }
        // Index is still negative here unless indexOf matched, because both earlier paths leave it
        // at -1.
        return index >= 0 ? AppSettings.fromIndex(index) : AppSettings.LANGUAGES[0];
    }
}
