/*
 * Reaches the settings screen the way a user does: setUp prepares the host, starts the main
 * activity, selects the settings menu item, and builds ActivitySettings from the intent that main
 * started. The language test picks German by its index among App.instance's languages and passes
 * that index to the preference's change listener. It then waits for the activity to be recreated
 * and checks the stored "lang" prefs and the locale of the cached strings. It also replays the
 * application's start to see that the choice holds. The notices test opens the licenses dialog and
 * checks its HTML for each listed project.
 */
package com.valrezo.ringtone;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;

import androidx.preference.ListPreference;

import app.ui.AppSettings;
import app.ui.Prefs;

import com.valrezo.tools.App;
import com.valrezo.tools.Strings;

import host.Host;
import ringtone.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the main menu: the language choice and the open-source notices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ActivityController<ActivitySettings> settings;

    @Before
    public void setUp() {
        // Host.prepare runs before the main activity starts.
        Host.prepare();
        ActivityMain main = MainScreenTest.startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        settings = Robolectric.buildActivity(ActivitySettings.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private ActivitySettings.SettingsFragment fragment() {
        // The settings fragment sits in android.R.id.content and is looked up on each call,
        // because a recreation replaces both the activity and its fragment.
        return (ActivitySettings.SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void choosingALanguageStoresItRecreatesTheScreenAndHoldsAfterARestart() throws Exception {
        ActivitySettings before = settings.get();
        AppSettings[] languages = App.instance.getLanguages();
        // Walks the list until the "de" entry; if the list had no German entry, the index would
        // run past the end and throw.
        int german = 0;
        while (!languages[german].languageCode.equals("de")) {
            german++;
        }
        ListPreference language = fragment().findPreference("language");
        // The listener receives the index as a string, for example "3" if German were fourth;
        // callChangeListener only runs the listener, so storing the choice is left to the app's
        // own code.
        language.callChangeListener(String.valueOf(german));
        Prefs lang = Prefs.getPrefs(App.instance, "lang", true);
        // Polls until the controller holds a new activity, which shows the screen was recreated.
        EditorTestSupport.waitUntil(() -> settings.get() != before);
        assertEquals("de", lang.getString("LANG", null));
        assertTrue(lang.getBoolean("set", false));
        assertNotSame(before, settings.get());
        assertEquals("de", Strings.cache.getConfiguration().getLocales().get(0).getLanguage());

        // A restart: the application starts again and strings are looked up anew.
        Strings.cache = null;
        // Strings.cache was cleared just before, so the Strings.get call that follows has to build
        // it again after onCreate.
        App.instance.onCreate();
        Strings.get(R.string.settings);
        assertEquals("de", Strings.cache.getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theNoticesEntryShowsTheListedNotices() {
        fragment().findPreference("licenses").performClick();
        // The click's work is posted to the main looper; idling it lets the dialog appear.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.get().getString(R.string.notices_title), shadowOf(dialog).getTitle().toString());
        WebView notices = (WebView) shadowOf(dialog).getView();
        // The HTML the dialog's WebView was last loaded with.
        String html = shadowOf(notices).getLastLoadDataWithBaseURL().data;
        for (String name : new String[]{"Android Open Source Project", "TagLib", "Glide", "Om Recorder"}) {
            assertTrue(name, html.contains(name));
        }
    }
}
