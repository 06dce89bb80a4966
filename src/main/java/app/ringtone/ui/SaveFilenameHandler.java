/*
 * Handler that takes a title and a file kind from a message, picks a free output path and starts
 * saving the selected part of the sound in the background. The directory is the last usable
 * external media dir, else a fixed folder per kind, else /sdcard. The name is the title's letters
 * and digits plus the source file's extension. Up to 100 numbered names are tried, and if all
 * exist an error dialog is posted instead.
 */
package app.ringtone.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.ringtone.WaveformView;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import java.io.File;
import java.io.RandomAccessFile;

import app.ui.SdkChecks;

import ringtone.maker.R;

public final class SaveFilenameHandler extends Handler {
    public final RingtoneEditor activity;

    public SaveFilenameHandler(RingtoneEditor ringtoneEditor) {
        this.activity = ringtoneEditor;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // The message carries the title in obj and the kind in arg1. The kind is stored on the
        // editor before it chooses the directory below.
        CharSequence title = (CharSequence) message.obj;
        RingtoneEditor ringtoneEditor = this.activity;
        ringtoneEditor.fileKind = message.arg1;
        String sourceFileName = ringtoneEditor.fileName;
        String directory = "";
        if (SdkChecks.isLollipopOrLater()) {
            // Each non-null entry overwrites the previous one, so the last non-null directory
            // wins.
            for (File file : ringtoneEditor.getExternalMediaDirs()) {
                if (file != null) {
                    directory = file.getAbsolutePath();
                }
            }
        }
        if (directory.length() == 0) {
            int type = ringtoneEditor.fileKind;
            // Kind 1 gives alarms, 2 notifications, 3 ringtones, and anything else music.
            directory = type != 1 ? type != 2 ? type != 3 ? "/sdcard/media/audio/music" : "/sdcard/media/audio/ringtones" : "/sdcard/media/audio/notifications" : "/sdcard/media/audio/alarms";
        }
        File directoryFile = new File(directory);
        directoryFile.mkdirs();
        // mkdirs may fail, or the path may already exist as a file. In either case /sdcard is
        // used.
        if (!directoryFile.isDirectory()) {
            directory = "/sdcard";
        }
        String baseName = "";
        for (int i = 0; i < title.length(); i++) {
            // Example: the title "My Tone #2" becomes MyTone2.
            if (Character.isLetterOrDigit(title.charAt(i))) {
                baseName = baseName + title.charAt(i);
            }
        }
        String path = null;
        String extension;
        if (sourceFileName != null) {
            // The greedy pattern removes everything up to the last dot, so song.v2.m4a gives m4a.
            // A null file name falls back to mp3.
            extension = sourceFileName.replaceAll(".*\\.", "");
        } else {
            extension = null;
        }
        String suffix = "." + (extension == null ? "mp3" : extension);
        // Try numbered names until one does not exist yet
        int attempt = 0;
        while (attempt < 100) {
            String candidate;
            if (attempt > 0) {
                candidate = directory + "/" + baseName + attempt + suffix;
            } else {
                candidate = directory + "/" + baseName + suffix;
            }
            try {
                // Opening for reading succeeds only for a file that exists and can be opened. Any
                // exception marks the name as free. Example: if base.mp3 and base1.mp3 exist,
                // base2.mp3 is chosen on attempt 2.
                RandomAccessFile existing = new RandomAccessFile(new File(candidate), "r");
                try {
                    existing.close();
                } catch (Exception ignored) {
                }
                attempt++;
                continue;
            } catch (Exception e) {
                path = candidate;
            }
            break;
        }
        if (path == null) {
            ShowResultDialog showResultDialog = new ShowResultDialog(ringtoneEditor, new Exception(), Strings.getString(R.string.no_unique_filename));
            TaskRunner.runOnUiThread(showResultDialog);
            return;
        }
        WaveformView waveformView = ringtoneEditor.waveformView;
        // With no waveform view, the handler returns here and nothing is saved.
        if (waveformView != null) {
            // The marker pixels become times, and the times frames of the sound file, which is
            // what writeFile counts in whatever the zoom level.
            double startTime = waveformView.pixelsToSeconds(ringtoneEditor.startPos);
            double endTime = waveformView.pixelsToSeconds(ringtoneEditor.endPos);
            int startFrame = waveformView.secondsToFrames(startTime);
            int endFrame = waveformView.secondsToFrames(endTime);
            ringtoneEditor.loadingDialog = new ProgressDialog(ringtoneEditor);
            ringtoneEditor.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ringtoneEditor.loadingDialog.setTitle(Strings.getString(R.string.progress_dialog_saving));
            ringtoneEditor.loadingDialog.setIndeterminate(true);
            ringtoneEditor.loadingDialog.setCancelable(false);
            ringtoneEditor.loadingDialog.show();
            // Duration in whole seconds, rounded half up: 12.6 seconds gives 13.
            SaveRingtoneTask saveRingtoneTask = new SaveRingtoneTask(ringtoneEditor, path, startFrame, endFrame, title, (int) (endTime - startTime + 0.5));
            TaskRunner.runInBackground(saveRingtoneTask);
        }
    }
}
