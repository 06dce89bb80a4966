package actions;

import com.valrezo.ringtone.RingtoneEditor;

import permissions.PermissionCallbacks;

/** The editor cannot read the sound without storage: it closes. */
public final class StorageDeniedAction implements PermissionCallbacks.DeniedCallback {
    public final RingtoneEditor editor;

    public StorageDeniedAction(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onDenied(Object requester, Object result) {
        editor.finish();
    }
}
