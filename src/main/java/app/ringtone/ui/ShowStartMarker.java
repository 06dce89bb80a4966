package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/** The start marker is back in view: shown again. */
public final class ShowStartMarker implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;

    public ShowStartMarker(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void call() {
        editor.startVisible = true;
        editor.startMarker.setAlpha(255);
    }
}
