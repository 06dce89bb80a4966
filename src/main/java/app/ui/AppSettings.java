/*
 * Describes one language the app can show, by code, label resource, country and script, and keeps
 * the table of them, filled once from App.instance.getLanguages() when a static lookup first needs
 * it. Lookups compare with equals, which treats an empty country or script as matching any, so a
 * bare language code finds the first entry of that language. apply turns an entry into a Locale
 * and makes it both the default locale and the resources' locale.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.LocaleListCompat;

import com.valrezo.tools.App;
import com.valrezo.tools.Strings;

import java.util.Locale;
import java.util.Objects;

/**
 * One language the app can show, and the table of them all.
 */
public final class AppSettings {

    public static AppSettings[] LANGUAGES;

    public final String languageCode;
    public final int labelRes;
    /** Kept as given; nothing reads it. */
    public final int flag;
    public final String country;
    public final String script;

    public AppSettings(String code, int labelRes) {
        this(code, labelRes, 1);
    }

    public AppSettings(String code, int labelRes, int flag) {
        this(code, labelRes, flag, "", "");
    }

    private AppSettings(String code, int labelRes, int flag, String country, String script) {
        this.languageCode = code;
        this.labelRes = labelRes;
        this.flag = flag;
        this.country = country;
        this.script = script;
    }

    public static void init() {
        if (LANGUAGES == null) {
            LANGUAGES = App.instance.getLanguages();
        }
    }

    /**
     * Returns the first matching index, or -1; for example ("pt", "", "") matches an entry "pt"
     * with country "BR", while ("pt", "PT", "") skips it.
     */
    public static int indexOf(String language, String country, String script) {
        init();
        AppSettings wanted = new AppSettings(language, 0, 0, country, script);
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(wanted)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfLocale(Locale locale) {
        return indexOf(locale.getLanguage(), "", "");
    }

    /**
     * The index must lie within the table; no check is made.
     */
    public static AppSettings fromIndex(int index) {
        init();
        return LANGUAGES[index];
    }

    public static AppSettings[] fromLocales(LocaleListCompat locales) {
        AppSettings[] result = new AppSettings[locales.size()];
        for (int i = 0; i < result.length; i++) {
            Locale locale = locales.get(i);
            // Label and flag are 0, so these entries serve only for matching and toLocale.
            result[i] = new AppSettings(locale.getLanguage(), 0, 0, locale.getCountry(), locale.getScript());
        }
        return result;
    }

    public Locale toLocale() {
        return new Locale.Builder().setLanguage(languageCode).setRegion(country).setScript(script).build();
    }

    /** Makes this the app's language. */
    public void apply() {
        applyLocale(toLocale());
    }

    public static void applyLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = App.instance.getResources();
        // Works on a copy of the current configuration, which updateConfiguration then installs
        // with the same display metrics.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Strings.cache = null;
    }

    /** Same language, and same country and script where both name one. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppSettings)) {
            return false;
        }
        AppSettings other = (AppSettings) o;
        // Not transitive: "en"/"US" and "en"/"GB" each equal "en" with no country, but they do not
        // equal each other.
        return languageCode.equals(other.languageCode)
                && (country.isEmpty() || other.country.isEmpty() || country.equals(other.country))
                && (script.isEmpty() || other.script.isEmpty() || script.equals(other.script));
    }

    @Override
    public int hashCode() {
        // Hashes the language code only, since entries that differ in country or script can still
        // be equal.
        return Objects.hash(languageCode);
    }
}
