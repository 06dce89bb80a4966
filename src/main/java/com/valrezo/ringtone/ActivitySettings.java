/*
 * Shows a preference screen where the user picks the app language and opens the notices. The
 * list's labels come from each language's label resource and its values are the languages'
 * indexes. The current language, as LanguageResolver reports it, is preselected, and a change is
 * handed with the same array to SaveLanguageTask on TaskRunner.
 */
package com.valrezo.ringtone;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import app.ringtone.ui.LanguageResolver;
import app.ringtone.ui.SaveLanguageTask;
import app.ringtone.ui.SettingsNoticesClickListener;
import app.ringtone.ui.UpNavActivity;
import app.ui.AppSettings;

import com.valrezo.tools.App;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import ringtone.maker.R;

/**
 * Settings: the app's language and the open-source notices.
 */
public class ActivitySettings extends UpNavActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Strings.get(R.string.settings));
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings, rootKey);
            AppSettings[] languages = App.instance.getLanguages();
            // Values are the languages' indexes, which SaveLanguageTask parses.
            String[] names = new String[languages.length];
            String[] values = new String[languages.length];
            AppSettings current = LanguageResolver.resolveLocale(requireContext());
            // The keys must exist in R.xml.settings, since findPreference returns null otherwise.
            ListPreference language = findPreference("language");
            for (int i = 0; i < languages.length; i++) {
                names[i] = Strings.get(languages[i].labelRes);
                values[i] = String.valueOf(i);
            }
            language.setEntries(names);
            language.setEntryValues(values);
            for (int i = 0; i < languages.length; i++) {
                // Matches with AppSettings.equals, so the first entry equal to the resolved
                // language is chosen, and an empty country or script matches any.
                if (languages[i].equals(current)) {
                    language.setValueIndex(i);
                    break;
                }
            }
            language.setOnPreferenceChangeListener((preference, newValue) -> {
                TaskRunner.execute(new SaveLanguageTask(this, newValue, languages));
                // Returning true lets the preference keep the new value.
                return true;
            });
            findPreference("licenses").setOnPreferenceClickListener(new SettingsNoticesClickListener(this));
        }
    }
}
