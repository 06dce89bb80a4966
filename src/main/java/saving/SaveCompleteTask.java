package saving;

import app.ringtone.ui.ShowResultDialog;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import ringtone.maker.R;

/**
 * The save finished with a file too small to keep, which was deleted: the editor reports the save
 * as complete, and its dialog closes the editor.
 */
public final class SaveCompleteTask implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;

    public SaveCompleteTask(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void call() {
        new ShowResultDialog(editor, null, Strings.get(R.string.save_success_message)).call();
    }
}
