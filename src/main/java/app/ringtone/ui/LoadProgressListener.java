package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;

import soundfile.SoundFile;

/**
 * The load's progress: moves the loading dialog's bar at most every 100 ms, and keeps the load
 * going until the dialog is cancelled.
 */
public final class LoadProgressListener implements SoundFile.ProgressListener {
    public final RingtoneEditor editor;

    public LoadProgressListener(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = System.currentTimeMillis();
        if (now - editor.loadingStartTime > 100) {
            editor.loadingDialog.setProgress((int) (editor.loadingDialog.getMax() * fractionComplete));
            editor.loadingStartTime = now;
        }
        return editor.isLoading;
    }
}
