package tasks;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/**
 * At the start of a load: reads the file's title, artist and name from the media store
 * where they are not known yet (a recording loaded from the recorder's result).
 */
public final class LoadMetadataTask implements TaskRunner.Task {
    public final RingtoneEditor editor;
    public final int kind;

    public LoadMetadataTask(RingtoneEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        editor.loadMetadata();
    }
}
