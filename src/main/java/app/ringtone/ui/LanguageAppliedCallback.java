/*
 * Callback posted once a language choice is saved. It applies the chosen AppSettings entry, then
 * recreates the settings fragment's host activity so the screen is rebuilt with it.
 */
package app.ringtone.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.valrezo.ringtone.ActivitySettings;
import com.valrezo.tools.TaskRunner;

import app.ui.AppSettings;

public final class LanguageAppliedCallback implements TaskRunner.TaskCallback
{
    public final ActivitySettings.SettingsFragment settingsCallback;
    public final AppSettings[] languages;
    public final int position;

    public LanguageAppliedCallback(ActivitySettings.SettingsFragment settingsCallback, AppSettings[] languages, int position)
    {
        this.settingsCallback = settingsCallback;
        this.languages = languages;
        this.position = position;
    }

    @Override
    public void call()
    {
        Fragment fragment = settingsCallback;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this callback runs.
        Activity baseActivity = fragment.requireActivity();
        AppSettings lang = languages[position];

        lang.apply();
        // Recreation follows apply, so the new activity starts with the applied settings.
        baseActivity.recreate();
    }
}
