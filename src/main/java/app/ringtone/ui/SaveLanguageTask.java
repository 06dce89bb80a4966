/*
 * Background task that turns a preference selection into a stored language. It parses the
 * selection as an index into languages, writes that entry's code to the "lang" Prefs with country
 * and script cleared, resets the Strings cache, and posts LanguageAppliedCallback with the same
 * index.
 */
package app.ringtone.ui;

import com.valrezo.ringtone.ActivitySettings;
import com.valrezo.tools.App;
import com.valrezo.tools.Logger;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import app.ui.AppSettings;
import app.ui.Prefs;

import ringtone.maker.R;

public final class SaveLanguageTask implements TaskRunner.Task
{
    public final ActivitySettings.SettingsFragment settingsCallback;
    public final Object selection;
    public final AppSettings[] languages;

    public SaveLanguageTask(ActivitySettings.SettingsFragment settingsCallback, Object selection, AppSettings[] languages)
    {
        this.settingsCallback = settingsCallback;
        this.selection = selection;
        this.languages = languages;
    }

    @Override
    public void run()
    {
        String lng = null;
        ActivitySettings.SettingsFragment callback = settingsCallback;
        Object selectedValue = selection;
        AppSettings[] languageList = languages;

        // A non-string selection does nothing: no save and no callback.
        if (selectedValue instanceof String)
        {
            // Not caught here: a non-numeric string throws NumberFormatException, and an index
            // outside languages throws ArrayIndexOutOfBoundsException.
            int position = Integer.parseInt((String) selectedValue);

            AppSettings lang = languageList[position];

            lng = lang.languageCode;
            App app = App.instance;

            Prefs prefs = null;
            try
            {
                // If opening fails, the error is logged and the writes are skipped, but the cache
                // reset and the callback still happen.
                prefs = Prefs.open(app, "lang", true);
            }
            catch (Throwable ex)
            {
                Logger.logException(ex);
            }
            if (prefs != null)
            {
                prefs.putString("LANG", lng);
                prefs.putString("country", "");
                prefs.putString("script", "");
                prefs.putBoolean("set", true);
            }
            // Drop cached strings so they reload in the new language
            Strings.cache = null;

            Strings.get(R.string.cancel);

            TaskRunner.post(new LanguageAppliedCallback(callback, languageList, position));
        }
    }
}
