package actions;

import app.ringtone.ui.PermissionCallback;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/** The microphone is granted: the editor takes up its intent again, now to record. */
public final class RecordGrantedAction implements PermissionCallbacks.Listener {
    public final RingtoneEditor editor;

    public RecordGrantedAction(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void invoke(Object requester) {
        TaskRunner.start(new PermissionCallback(editor));
    }
}
