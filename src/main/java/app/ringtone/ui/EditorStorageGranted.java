package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/** The editor's storage granted: it opens what its intent names, in the background. */
public final class EditorStorageGranted implements PermissionCallbacks.Listener {
    public final RingtoneEditor editor;

    public EditorStorageGranted(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void invoke(Object requester) {
        TaskRunner.start(new MultiPermissionCallback(editor, 2));
    }
}
