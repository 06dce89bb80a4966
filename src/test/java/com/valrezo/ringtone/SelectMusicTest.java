/*
 * Checks the music-picking screen under Robolectric against a media store provider that setUp
 * registers, with songs seeded through the content resolver. With the audio permission granted,
 * the screen should list the seeded songs, and a tap should start the editor with the song's uri,
 * title and file name. Recreating the activity must leave a single Screen fragment. After a
 * denial, the outcome depends on the rationale flag: with the flag set, the screen closes; without
 * it, the screen stays open and its dialog leads to the app's details page in system settings.
 */
package com.valrezo.ringtone;

import static com.valrezo.ringtone.ScreensTesting.denyPermissions;
import static com.valrezo.ringtone.ScreensTesting.pressOk;
import static com.valrezo.ringtone.ScreensTesting.tapRow;
import static com.valrezo.ringtone.ScreensTesting.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ringtone.ui.Screen;
import host.provider.MediaStoreProvider;
import ringtone.maker.R;

/** Issue 3: "Create ringtone" lists the device's music and opens a song in the editor. */
@RunWith(RobolectricTestRunner.class)
public class SelectMusicTest {
    /**
     * The one application object, used both to grant permissions and to seed songs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // @Before runs before every test, so the provider is registered under MediaStore.AUTHORITY
        // before any activity queries the media store.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Inserts one audio row and returns the uri the provider gives back; the display name is the
     * title plus ".mp3", which the editor intent later carries as "fileName".
     */
    private Uri song(String title, String artist) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void grantedListsTheSongsAndATapOpensTheEditor() {
        // Granted before the activity is built, so the screen does not have to ask for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Beta goes in before Alpha, yet Alpha is expected in row 0, so the list is not in
        // insertion order; here it follows the titles.
        song("Beta", "Band B");
        Uri alpha = song("Alpha", "Band A");
        ActivitySelectMusic activity = Robolectric.buildActivity(ActivitySelectMusic.class).setup().get();

        // The rows load on a background thread, so this polls until both the adapter and the
        // laid-out children count 2.
        RecyclerView list = waitForRows(activity, 2);
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.row_title)).getText().toString());
        assertEquals("Band B", ((TextView) list.getChildAt(1).findViewById(R.id.row_artist)).getText().toString());
        tapRow(list, 0);

        // The intent the row tap started; it is checked against the Alpha row's uri, title and
        // file name.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRingtoneEditMusic.class.getName(), editor.getComponent().getClassName());
        assertEquals(Intent.ACTION_EDIT, editor.getAction());
        assertEquals(alpha.toString(), editor.getStringExtra("uri"));
        assertEquals("Alpha", editor.getStringExtra("title"));
        assertEquals("Alpha.mp3", editor.getStringExtra("fileName"));
    }

    @Test
    public void aRecreatedScreenKeepsOneList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // setup() followed by recreate() runs the activity's creation path twice, the second time
        // with saved state.
        ActivityController<ActivitySelectMusic> controller = Robolectric.buildActivity(ActivitySelectMusic.class).setup();
        controller.recreate();
        ActivitySelectMusic activity = controller.get();
        // The fragment manager restores the old Screen fragment, so a count above one would mean
        // the activity added a second one on top.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Screen).count());
        assertSame(activity.fragment, activity.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    @Test
    public void deniedClosesTheScreen() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true);
        ActivitySelectMusic activity = Robolectric.buildActivity(ActivitySelectMusic.class).setup().get();
        // The explanation comes first; OK asks the system.
        pressOk();
        // Denied even though the rationale flag was set, which the test expects to close the
        // screen.
        denyPermissions(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permanentlyDeniedOffersTheSettingsPage() {
        // No rationale flag is set here, so the denial counts as permanent, and the screen stays
        // open and shows its dialog.
        ActivitySelectMusic activity = Robolectric.buildActivity(ActivitySelectMusic.class).setup().get();
        denyPermissions(activity);
        assertFalse(activity.isFinishing());

        // Clears earlier starts so that the next started activity is the one the dialog's OK
        // launched.
        shadowOf(activity).clearNextStartedActivities();
        pressOk();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is addressed to this app through a "package:" uri.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
