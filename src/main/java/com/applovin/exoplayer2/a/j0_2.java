package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Handler;

import appui.ShowErrorTask;
import appui.ShowExceptionTask;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Async;
import com.valrezo.tools.Logger2;
import com.valrezo.tools.MainThread;
import com.valrezo.tools.Strings;
import com.valrezo.tools.UiHelper;

import config.AppConfig;

import editortasks.OpenEditorTask;

import ringtone.maker.R;

import soundfile.SoundFile;

public final class j0_2 implements p_2.a_2, Async.Work {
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
    public final void a() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        SoundFile.ProgressListener progressListener = (SoundFile.ProgressListener) d;
        boolean initialized = RingtoneEditor.sInitialized;
        ringtoneEditor.getClass();
        Exception failure;
        try {
            Uri uri = ringtoneEditor.uri;
            String fileName = ringtoneEditor.fileName;
            SoundFile.Factory[] factories = SoundFile.FACTORIES;
            int flags = AppConfig.flags;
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
                UiHelper.dismissDialog(ringtoneEditor, ringtoneEditor.progressDialog);
                String[] split = "Unknown File".split("\\.");
                String message;
                if (split.length < 2) {
                    Handler handler = MainThread.handler;
                    message = Strings.get(R.string.no_extension_error);
                } else {
                    Handler handler2 = MainThread.handler;
                    message = Strings.get(R.string.bad_extension_error) + " " + split[split.length - 1];
                }
                Async.post(new ShowErrorTask(ringtoneEditor, message));
                return;
            }
        } catch (Exception e11) {
            // A load failure is logged and shown to the user. If reporting it throws as well, the
            // method returns quietly.
            try {
                UiHelper.dismissDialog(ringtoneEditor, ringtoneEditor.progressDialog);
                Logger2.log(e11);
                Async.post(new ShowExceptionTask(ringtoneEditor, e11));
                return;
            } catch (Exception e12) {
                failure = e12;
                return;
            }
        }
        try {
            UiHelper.dismissDialog(ringtoneEditor, ringtoneEditor.progressDialog);
            // openAfterLoad decides between showing the editor and closing the activity.
            if (ringtoneEditor.openAfterLoad) {
                Async.post(new OpenEditorTask(ringtoneEditor));
            } else {
                ringtoneEditor.finish();
            }
        } catch (Exception e13) {
            failure = e13;
        }
    }

    @Override
    public final void invoke(Object listener) {
        a_2.G((b_2.a_2) c, (e_2) d, (b_2) listener);
    }
}
