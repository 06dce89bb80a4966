package tasks;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/**
 * Kind 1, at the start of a load: reads the file's title, artist and name from the media store
 * where they are not known yet (a recording loaded from the recorder's result).
 */
public final class EditorTask implements TaskRunner.Task {
    public final RingtoneEditor editor;
    public final int kind;

    public EditorTask(RingtoneEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        editor.loadMetadata();
    }
}
