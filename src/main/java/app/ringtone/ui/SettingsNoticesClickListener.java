/*
 * Preference click listener that builds and shows the open-source notices dialog from the settings
 * fragment's activity.
 */
package app.ringtone.ui;

import androidx.preference.Preference;

import com.valrezo.ringtone.ActivitySettings;

/**
 * The target is a SettingsFragment.
 */
public final class SettingsNoticesClickListener implements Preference.OnPreferenceClickListener {
    public final Object target;

    public SettingsNoticesClickListener(Object target) {
        this.target = target;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        ActivitySettings.SettingsFragment settingsFragment = (ActivitySettings.SettingsFragment) this.target;
        try {
            new OpenSourceNoticesDialog(settingsFragment.requireActivity()).show();
            // Returns true on both paths, so the click is reported as handled even when the
            // fragment is detached or the notices fail to render and no dialog appears.
            return true;
        } catch (Exception ignored) {
            return true;
        }
    }
}
