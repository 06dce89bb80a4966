package app.ringtone.ui;

import android.net.Uri;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/**
 * On the UI thread after handleIntent: builds the editor's views, then loads the file. A recording
 * ("record") waits for the recorder's result, which starts the load; no usable file closes the
 * editor.
 */
public final class OpenFileRunnable implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;
    public final String path;

    public OpenFileRunnable(RingtoneEditor editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    @Override
    public void call() {
        editor.setupViews();
        if ("record".equals(path)) {
            return;
        }
        if (editor.fileUri != null && editor.fileUri != Uri.EMPTY) {
            editor.startLoading();
        } else {
            editor.showUnableToEditAndFinish();
        }
    }
}
