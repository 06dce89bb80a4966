/*
 * Drives the ringtone editor end to end under Robolectric. Each test seeds a song into the media
 * store provider and opens it in the editor. It then selects 2 to 5 seconds and saves the
 * selection through the save dialog with a chosen type. The saved row is found again by its type
 * flag column and display name, and its length is measured by loading the file with SoundFile.
 * Saving finishes on background work, so every check after a save polls with waitUntil, which
 * idles the main looper until the condition holds or 20 seconds pass.
 */
package com.valrezo.ringtone;

import static com.valrezo.ringtone.EditorTestSupport.context;
import static com.valrezo.ringtone.EditorTestSupport.listIntent;
import static com.valrezo.ringtone.EditorTestSupport.open;
import static com.valrezo.ringtone.EditorTestSupport.seedSong;
import static com.valrezo.ringtone.EditorTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import app.ringtone.ui.SaveRingtoneDialog;

import com.valrezo.tools.Strings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ringtone.maker.R;
import soundfile.SoundFile;

/** Issue 5: the selection is saved as a ringtone, notification or music file, then made the default. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {
    @Before
    public void setUp() {
        EditorTestSupport.setUp();
        // WRITE_SETTINGS is granted on top of the shared setup because the make-default steps
        // change the system default ringtone and notification.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
    }

    /** Selects 2 to 5 seconds, then saves it under the name as the type (0 music .. 3 ringtone). */
    private static void save(RingtoneEditor editor, String name, int type) {
        // Focus moves to each field before its text is set, as typing would. Start 2 and end 5
        // give the 3-second selection that the length checks expect.
        editor.startText.requestFocus();
        editor.startText.setText("2");
        editor.endText.requestFocus();
        editor.endText.setText("5");
        // The save action is run as an options menu click, so the latest dialog afterwards is the
        // SaveRingtoneDialog it opened.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        SaveRingtoneDialog dialog = (SaveRingtoneDialog) ShadowDialog.getLatestDialog();
        // The spinner index picks the type. From the tests below, 0 is music, 1 alarm, 2
        // notification and 3 ringtone.
        dialog.typeSpinner.setSelection(type);
        dialog.filenameEdit.setText(name);
        // The save starts here and the helper returns at once, so callers must wait for its
        // results.
        dialog.findViewById(R.id.save).performClick();
    }

    /** The one media store row flagged with the column, by its display name. */
    private static Uri savedRow(String flag, String displayName) {
        // The flag is pasted into the selection as a column name. For example "is_ringtone" with
        // "MyTone.wav" gives is_ringtone = 1 AND _display_name = ? with that name bound.
        try (Cursor c = context().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title"}, flag + " = 1 AND _display_name = ?", new String[]{displayName}, null)) {
            // Returning null while no row matches lets waitUntil poll this until the save has
            // inserted its row.
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            // The id is appended to the external_primary volume URI rather than the URI that was
            // queried, because the tests compare the result with the default that RingtoneManager
            // reports.
            return ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), c.getLong(0));
        }
    }

    /**
     * The length is frames times samples per frame over the sample rate. For example, 24 frames of
     * 1024 samples at 8000 Hz give 3.072 seconds. The extension chooses which SoundFile kind
     * decodes the file.
     */
    private static double seconds(Uri uri, String extension) throws Exception {
        SoundFile file = SoundFile.BY_EXTENSION.get(extension).create();
        file.load(uri);
        return (double) file.getNumFrames() * file.getSamplesPerFrame() / file.getSampleRate();
    }

    @Test
    public void ringtoneIsSavedWithTheSelectionAndMadeDefault() throws Exception {
        RingtoneEditor editor = open(listIntent(seedSong("tone.wav", "song.wav", "Song"), "song.wav", "Song"));
        // The title keeps the space in "My Tone", while the file name drops it, giving the display
        // name "MyTone.wav" looked up below.
        save(editor, "My Tone", 3);
        // For a ringtone, the save ends by showing AfterSaveDialog, so its appearance marks that
        // the row exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RingtoneEditor.AfterSaveDialog);
        Uri uri = savedRow("is_ringtone", "MyTone.wav");
        try (Cursor c = context().getContentResolver().query(uri, new String[]{"title", "is_pending"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("My Tone", c.getString(0));
            // An is_pending value of 0 means the row was published once writing finished.
            assertEquals(0, c.getInt(1));
        }
        // Within one frame of the source (1024 samples at 8 kHz).
        assertEquals(3.0, seconds(uri, "wav"), 0.13);

        // The make-default button sets the saved row as the system ringtone, and then the editor
        // finishes, which both waits check.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_make_default).performClick();
        waitUntil(() -> uri.equals(RingtoneManager.getActualDefaultRingtoneUri(context(), RingtoneManager.TYPE_RINGTONE)));
        waitUntil(editor::isFinishing);
    }

    @Test
    public void notificationIsMadeDefaultOnYes() throws Exception {
        RingtoneEditor editor = open(listIntent(seedSong("tone.wav", "song.wav", "Song"), "song.wav", "Song"));
        // Type 2 saves a notification, which asks with a plain AlertDialog instead of
        // AfterSaveDialog.
        save(editor, "Ping", 2);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Uri uri = savedRow("is_notification", "Ping.wav");
        // The positive button is the yes that makes the notification the default.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> uri.equals(RingtoneManager.getActualDefaultRingtoneUri(context(), RingtoneManager.TYPE_NOTIFICATION)));
    }

    @Test
    public void emptyOrTakenNamesGetTheNamesTheCodeGives() throws Exception {
        RingtoneEditor editor = open(listIntent(seedSong("tone.wav", "song.wav", "Song"), "song.wav", "Song"));
        // With an empty name and the alarm type, the display name is only the extension, ".wav".
        save(editor, "", 1);
        waitUntil(() -> savedRow("is_alarm", ".wav") != null);
        java.io.File[] dirs = editor.getExternalMediaDirs();
        // Creating Tone.wav beforehand in the last external media folder makes that name taken, so
        // the next save is expected to append 1 and write Tone1.wav.
        new java.io.File(dirs[dirs.length - 1], "Tone.wav").createNewFile();
        save(editor, "Tone", 1);
        waitUntil(() -> savedRow("is_alarm", "Tone1.wav") != null);
    }

    @Test
    public void mp3SelectionIsSavedAsMp3Music() throws Exception {
        RingtoneEditor editor = open(listIntent(seedSong("tone.mp3", "song.mp3", "Song"), "song.mp3", "Song"));
        save(editor, "Cut", 0);
        // A music save shows no follow-up dialog, so the success toast is the signal that it
        // finished.
        waitUntil(() -> Strings.get(R.string.save_success_message).equals(ShadowToast.getTextOfLatestToast()));
        Uri uri = savedRow("is_music", "Cut.mp3");
        // This tolerance is tighter than the 0.13 used for the wav check.
        assertEquals(3.0, seconds(uri, "mp3"), 0.04);
    }
}
