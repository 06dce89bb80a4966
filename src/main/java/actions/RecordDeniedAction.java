/*
 * When the microphone request is denied, invoke finishes the editor it was built with and ignores
 * the requester argument.
 */
package actions;

import com.valrezo.ringtone.RingtoneEditor;

import permissions.PermissionCallbacks;

/** No microphone, nothing to record: the editor closes. */
public final class RecordDeniedAction implements PermissionCallbacks.Listener {
    public final RingtoneEditor editor;

    public RecordDeniedAction(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void invoke(Object requester) {
        editor.finish();
    }
}
