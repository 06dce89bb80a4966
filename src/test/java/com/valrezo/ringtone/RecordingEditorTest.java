/*
 * Tests the editor's recording path under Robolectric. Setup reuses the shared editor setup,
 * clears the static recorderLaunched flag so a launch from an earlier test cannot satisfy the
 * wait, and reports a microphone. With a microphone, the editor starts AudioRecorderActivity for a
 * result. The test writes a seed wav to the recording path and answers RESULT_OK, and the editor
 * loads it. Without a microphone, the system record-sound intent is used and its result URI is
 * loaded. A denied microphone permission or a cancelled recording finishes the editor.
 */
package com.valrezo.ringtone;

import static com.valrezo.ringtone.EditorTestSupport.context;
import static com.valrezo.ringtone.EditorTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;

import com.valrezo.ringtone.recording.AudioRecorderActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ringtone.maker.R;

/** Issue 10: the recording editor starts the recorder and edits what it recorded. */
@RunWith(RobolectricTestRunner.class)
public class RecordingEditorTest {
    @Before
    public void setUp() {
        EditorTestSupport.setUp();
        // recorderLaunched is static and outlives each test, so it is reset before the wait that
        // depends on it.
        RingtoneEditor.recorderLaunched = false;
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
    }

    /** Opens the recording editor as the main screen does and waits for it to start the recorder. */
    private static ActivityController<ActivityRingtoneEditRecording> startRecordingEditor() {
        // The editor is started with ACTION_EDIT on the "record" URI, as the main screen's record
        // entry does.
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("record"));
        intent.setClassName("ringtone.maker", ActivityRingtoneEditRecording.class.getName());
        ActivityController<ActivityRingtoneEditRecording> controller = Robolectric.buildActivity(ActivityRingtoneEditRecording.class, intent).setup();
        // Launching the recorder may happen after setup, so the test waits for the flag.
        waitUntil(() -> RingtoneEditor.recorderLaunched);
        return controller;
    }

    @Test
    public void recorderIsStartedWithTheRecordingPath() {
        RingtoneEditor editor = startRecordingEditor().get();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AudioRecorderActivity.class.getName(), started.intent.getComponent().getClassName());
        // Request code 1 is the code the editor's result handling is expected to match for the
        // recorder.
        assertEquals(1, started.requestCode);
        // The recorder is told to write to getRecordingPath and to start at once through
        // autoStart.
        assertEquals(RingtoneEditor.getRecordingPath(), started.intent.getStringExtra("filePath"));
        assertTrue(started.intent.getBooleanExtra("autoStart", false));
    }

    @Test
    public void recordingIsLoadedWithTheRecordingColours() throws Exception {
        RingtoneEditor editor = startRecordingEditor().get();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The seed wav is copied to the recording path before the result is sent, so the editor
        // finds audio there to load.
        try (InputStream in = getClass().getResourceAsStream("/seed/tone.wav")) {
            Files.copy(in, new File(RingtoneEditor.getRecordingPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // A RESULT_OK result from the recorder intent makes the editor load the file at the
        // recording path.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitUntil(() -> editor.isLoaded && editor.waveformView.initialized);
        assertTrue(editor.soundFile.getNumFrames() > 0);
        int recordingColour = context().getResources().getColor(R.color.recording_waveform_selected);
        // In recording mode, the waveform's selected line and the start field use recording colour
        // resources.
        assertEquals(recordingColour, editor.waveformView.selectedLinePaint.getColor());
        assertEquals(context().getResources().getColor(R.color.edit_recording_action_bar_background), editor.startText.getCurrentTextColor());
        // Once loading finishes, the end field shows 15.00, the same value checked in the
        // microphone-less path.
        assertEquals("15.00", editor.endText.getText().toString());
    }

    @Test
    public void withoutAMicrophoneTheSystemRecordingIsLoaded() throws Exception {
        // Without a microphone, the editor turns to the system's record-sound action instead of
        // its own recorder.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, false);
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("record"));
        RingtoneEditor editor = Robolectric.buildActivity(ActivityRingtoneEditRecording.class, intent).setup().get();
        waitUntil(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("android.provider.MediaStore.RECORD_SOUND", started.intent.getAction());
        // A seeded media row serves as the system recorder's output, returned as the result's data
        // URI.
        Uri recording = EditorTestSupport.seedSong("tone.wav", "recording.wav", "Recording");
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(recording));
        waitUntil(() -> editor.isLoaded && editor.waveformView.initialized);
        assertEquals("15.00", editor.endText.getText().toString());
    }

    @Test
    public void deniedMicrophoneClosesTheEditor() {
        shadowOf((Application) context()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("record"));
        RingtoneEditor editor = Robolectric.buildActivity(ActivityRingtoneEditRecording.class, intent).setup().get();
        // Denying RECORD_AUDIO makes the editor request it, and the test waits for that request.
        waitUntil(() -> shadowOf(editor).getLastRequestedPermission() != null);
        // The user says no, and may be asked again.
        shadowOf(context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        // The denial is delivered straight to the editor with the request's own code and
        // permissions, after which it must finish.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitUntil(editor::isFinishing);
    }

    @Test
    public void cancelledRecordingClosesTheEditor() {
        RingtoneEditor editor = startRecordingEditor().get();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The cancelled result finishes the editor at once, so no wait is needed before the
        // assertion.
        assertTrue(editor.isFinishing());
    }
}
