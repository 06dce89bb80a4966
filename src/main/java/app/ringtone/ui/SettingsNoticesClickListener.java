package app.ringtone.ui;

import androidx.preference.Preference;

import com.valrezo.ringtone.ActivitySettings;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/**
 * The target's type depends on the role. As a task callback it must be a RingtoneEditor, and as a
 * preference listener it must be a SettingsFragment.
 */
public final class SettingsNoticesClickListener implements TaskRunner.TaskCallback, Preference.OnPreferenceClickListener {
    public final Object target;

    public SettingsNoticesClickListener(Object target) {
        this.target = target;
    }

    @Override // com.valrezo.tools.TaskRunner.TaskCallback
    public final void execute() {
        ((RingtoneEditor) this.target).showErrorView();
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        ActivitySettings.SettingsFragment settingsFragment = (ActivitySettings.SettingsFragment) this.target;
        int requestId = ActivitySettings.SettingsFragment.REQUEST_ID;
        settingsFragment.getClass();
        // Failures building or showing the dialog are swallowed, including its
        // IllegalStateException. The click is reported as handled either way.
        try {
            new OpenSourceNoticesDialog(settingsFragment.requireActivity()).show();
            return true;
        } catch (Exception ignored) {
            return true;
        }
    }
}
