package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Handler;

import app.ringtone.ui.ErrorDismissAction;
import app.ringtone.ui.ShowResultDialog;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.App;
import com.valrezo.tools.Logger2;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import editortasks.OpenEditorTask;

import ringtone.maker.R;

import soundfile.SoundFile;

public final class j0_2 implements TaskRunner.Task {
    public final Object c;
    public final Object d;

    public j0_2(Object target, Object request) {
        c = target;
        d = request;
    }

    /**
     * Loads the editor's sound file, then opens the editor, finishes the activity, or posts an
     * error. The progress dialog is dismissed on each of these paths.
     */
    @Override
    public final void run() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        SoundFile.ProgressListener progressListener = (SoundFile.ProgressListener) d;
        ringtoneEditor.getClass();
        Exception failure;
        try {
            Uri uri = ringtoneEditor.fileUri;
            String fileName = ringtoneEditor.fileName;
            SoundFile.Factory[] factories = SoundFile.FACTORIES;
            SoundFile soundFile = null;
            // The decoder is chosen by the file's extension.
            String extension = fileName != null ? fileName.replaceAll(".*\\.", "") : null;
            SoundFile.Factory factory = SoundFile.BY_EXTENSION.get(extension);
            if (factory != null) {
                soundFile = factory.create();
                soundFile.progressListener = progressListener;
                soundFile.load(uri);
            }
            // Stored even when null, so a failed lookup replaces any earlier file.
            ringtoneEditor.soundFile = soundFile;
            // No factory for the extension leaves soundFile null. The user then gets an error and
            // nothing opens.
            if (soundFile == null) {
                PackageChecker.dismissDialog(ringtoneEditor, ringtoneEditor.loadingDialog);
                String[] split = String.valueOf(fileName).split("\\.");
                String message;
                if (split.length < 2) {
                    Handler handler = App.handler;
                    message = Strings.get(R.string.no_extension_error);
                } else {
                    Handler handler2 = App.handler;
                    message = Strings.get(R.string.bad_extension_error) + " " + split[split.length - 1];
                }
                TaskRunner.post(new ErrorDismissAction(ringtoneEditor, message));
                return;
            }
        } catch (Exception e11) {
            // A load failure is logged and shown to the user. If reporting it throws as well, the
            // method returns quietly.
            try {
                PackageChecker.dismissDialog(ringtoneEditor, ringtoneEditor.loadingDialog);
                Logger2.log(e11);
                TaskRunner.post(new ShowResultDialog(ringtoneEditor, e11, e11.toString()));
                return;
            } catch (Exception e12) {
                failure = e12;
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
            failure = e13;
            Logger2.log(failure);
        }
    }
}
