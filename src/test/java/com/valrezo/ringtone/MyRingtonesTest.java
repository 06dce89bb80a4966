/*
 * Checks the "My ringtones" screen against a media store provider. Setup registers
 * MediaStoreProvider under the media authority and under its user-prefixed name, and inserts three
 * audio rows. Two of them carry the artist the app tags its saves with. It then opens
 * ActivityMyRingtones and waits for two rows, so the row with another artist is left out. The act
 * helper taps a row and then an entry in the action list by index; play is 0, default ringtone 1,
 * default notification 2 and delete 5. Row 0 is Bell and row 1 is Chime. The tests cover setting
 * defaults and a delete confirmed through the system's request. They also cover playback in a
 * given player or, without it, a store offer, and recreation keeping a single list fragment.
 */
package com.valrezo.ringtone;

import static com.valrezo.ringtone.ScreensTesting.pressOk;
import static com.valrezo.ringtone.ScreensTesting.tapRow;
import static com.valrezo.ringtone.EditorTestSupport.waitUntil;
import static com.valrezo.ringtone.ScreensTesting.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import app.ringtone.ui.Screen;
import host.provider.MediaStoreProvider;
import ringtone.maker.R;

/** Issue 6: "My ringtones" lists the app's ringtones and acts on each. */
@RunWith(RobolectricTestRunner.class)
public class MyRingtonesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the content URIs of the two tagged rows, which the tests compare with defaults and
     * intents.
     */
    private Uri bell;
    private Uri chime;
    /**
     * The controller is kept so tests can destroy or recreate the screen after setup.
     */
    private ActivityController<ActivityMyRingtones> controller;
    private ActivityMyRingtones activity;

    @Before
    public void setUp() {
        // The provider is created under MediaStore.AUTHORITY so that resolver queries on media
        // URIs reach it.
        ContentProvider media = Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
        // RingtoneManager names the media store with the user: content://0@media/...
        ShadowContentResolver.registerProviderInternal("0@" + MediaStore.AUTHORITY, media);
        // READ_MEDIA_AUDIO lets the screen query audio rows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // SaveRingtoneTask tags what the app saves with this artist.
        bell = audio("Bell", "Ringtone Maker - Example Apps");
        chime = audio("Chime", "Ringtone Maker - Example Apps");
        // This row has another artist, so it is inserted but must not be listed.
        audio("Song", "Band");
        controller = Robolectric.buildActivity(ActivityMyRingtones.class).setup();
        activity = controller.get();
        // Two rows are expected, the ones tagged with the app's artist.
        waitForRows(activity, 2);
    }

    private Uri audio(String title, String artist) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        // The insert returns the new row's URI, which the fields keep for later comparisons.
        return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Taps the row and picks the action: play, default ringtone, default notification, edit, contact, delete. */
    private AlertDialog act(int row, int action) {
        tapRow(ScreensTesting.list(activity), row);
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // The action index is passed as both position and id, so the list reacts as if that entry
        // was tapped.
        actions.getListView().performItemClick(null, action, action);
        return actions;
    }

    @Test
    public void setsTheDefaultRingtoneAndNotification() {
        // WRITE_SETTINGS is granted only here because only this test changes system defaults.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        act(0, 1);
        waitUntil(() -> bell.equals(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)));
        // Row 1 with action 2 makes Chime the default notification.
        act(1, 2);
        waitUntil(() -> chime.equals(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION)));
    }

    @Test
    public void aConfirmedDeleteRemovesTheRingtone() {
        act(0, 5);
        // pressOk confirms the delete question. The screen then asks the system for consent, and
        // the test checks that request's code.
        pressOk();
        waitUntil(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        assertEquals(2201, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // The user allows it on the system's screen, which deletes and answers.
        app.getContentResolver().delete(bell, null, null);
        // Reporting RESULT_OK with request code 2201 makes the screen reload, leaving only Chime.
        shadowOf(activity).callOnActivityResult(2201, Activity.RESULT_OK, null);
        waitForRows(activity, 1);
    }

    @Test
    public void playOpensThePreferredPlayer() {
        PackageInfo player = new PackageInfo();
        player.packageName = "com.valrezo.music";
        // Installing a package with this name makes the player available, so play targets it
        // directly.
        shadowOf(app.getPackageManager()).installPackage(player);
        act(1, 0);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("com.valrezo.music", play.getPackage());
        // The play intent carries the row's content URI as its data.
        assertEquals(chime, play.getData());
    }

    @Test
    public void playPickedAsTheScreenGoesStillOpensThePlayer() {
        PackageInfo player = new PackageInfo();
        player.packageName = "com.valrezo.music";
        shadowOf(app.getPackageManager()).installPackage(player);
        tapRow(ScreensTesting.list(activity), 1);
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // The screen is destroyed while the action list is still open, so picking play must still
        // work without it.
        controller.destroy();
        actions.getListView().performItemClick(null, 0, 0);
        // With the activity gone, the start is looked for on the application rather than the
        // activity.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(chime, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void aRecreatedScreenKeepsOneList() {
        // recreate tears the activity down and builds a new one from saved state.
        controller.recreate();
        activity = controller.get();
        // After recreation, exactly one Screen fragment must exist, and it must be the fragment
        // the activity holds in the content container.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Screen).count());
        assertSame(activity.fragment, activity.getSupportFragmentManager().findFragmentById(R.id.content));
    }

    @Test
    public void withoutThePlayerTheStoreIsOffered() {
        AlertDialog actions = act(1, 0);
        // Without the player package, play opens a second dialog. Waiting until the latest dialog
        // differs from the action list catches it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != actions);
        pressOk();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Confirming that dialog starts a VIEW intent on the store page for the player package.
        assertEquals("https://play.google.com/store/apps/details?id=com.valrezo.music",
                shadowOf(app).getNextStartedActivity().getDataString());
    }
}
