package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;

/** After a marker got the focus, redraws the editor so it scrolls to the new target. */
public final class UpdateEditorViews implements Runnable {
    public final RingtoneEditor editor;
    public final int kind;

    public UpdateEditorViews(RingtoneEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        editor.updateViews();
    }
}
