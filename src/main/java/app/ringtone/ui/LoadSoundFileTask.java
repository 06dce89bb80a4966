/*
 * Decodes the audio file chosen in a RingtoneEditor, then hands control back to that editor. The
 * two Object fields are cast in run to the editor and to a SoundFile.ProgressListener, so callers
 * must pass those types. The file name's extension picks a factory from SoundFile.BY_EXTENSION,
 * and the resulting SoundFile, or null when no factory matches, is stored on the editor. Each
 * outcome first dismisses the loading dialog, then posts an error task, posts an exception result
 * dialog, posts OpenEditorTask, or finishes the activity.
 */
package app.ringtone.ui;

import android.net.Uri;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import editortasks.OpenEditorTask;

import ringtone.maker.R;

import soundfile.SoundFile;

public final class LoadSoundFileTask implements TaskRunner.Task {
    public final Object target;
    public final Object listener;

    public LoadSoundFileTask(Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) target;
        SoundFile.ProgressListener progressListener = (SoundFile.ProgressListener) listener;
        try {
            Uri uri = ringtoneEditor.fileUri;
            String fileName = ringtoneEditor.fileName;
            SoundFile soundFile = null;
            // The decoder is chosen by the file's extension.
            String extension = fileName != null ? fileName.replaceAll(".*\\.", "") : null;
            // replaceAll strips everything up to the last dot, so "a.b.mp3" looks up "mp3". A name
            // with no dot passes through whole, so "song" looks up "song".
            SoundFile.Factory factory = SoundFile.BY_EXTENSION.get(extension);
            if (factory != null) {
                soundFile = factory.create();
                // Set before load so that progress reported while decoding reaches the listener.
                soundFile.progressListener = progressListener;
                soundFile.load(uri);
            }
            // Assigned even when null, so a failed lookup replaces any sound file from an earlier
            // load with null.
            ringtoneEditor.soundFile = soundFile;
            if (soundFile == null) {
                PackageChecker.dismissDialog(ringtoneEditor, ringtoneEditor.loadingDialog);
                // String.valueOf turns a null name into "null", and split drops trailing empty
                // parts. So "song" and "song." both give one part and the no-extension message,
                // while "clip.xyz" reports "xyz".
                String[] split = String.valueOf(fileName).split("\\.");
                String message;
                if (split.length < 2) {
                    message = Strings.get(R.string.no_extension_error);
                } else {
                    message = Strings.get(R.string.bad_extension_error) + " " + split[split.length - 1];
                }
                TaskRunner.post(new ShowErrorAndFinish(ringtoneEditor, message));
                return;
            }
        } catch (Exception e11) {
            // Any failure while reporting the exception is swallowed, so this error path returns
            // without throwing.
            try {
                PackageChecker.dismissDialog(ringtoneEditor, ringtoneEditor.loadingDialog);
                Logger.log(e11);
                // The dialog task receives both the exception and its toString text.
                TaskRunner.post(new ShowResultDialog(ringtoneEditor, e11, e11.toString()));
                return;
            } catch (Exception e12) {
                return;
            }
        }
        try {
            PackageChecker.dismissDialog(ringtoneEditor, ringtoneEditor.loadingDialog);
            // isLoading decides between showing the editor and closing the activity.
            if (ringtoneEditor.isLoading) {
                TaskRunner.post(new OpenEditorTask(ringtoneEditor));
            } else {
                ringtoneEditor.finish();
            }
        } catch (Exception e13) {
            Logger.log(e13);
        }
    }
}
