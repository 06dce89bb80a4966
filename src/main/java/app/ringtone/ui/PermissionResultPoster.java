package app.ringtone.ui;

import android.os.Handler;
import android.os.Looper;

import com.valrezo.ringtone.RingtoneEditor;
import com.telriro.permissions.PermissionRequester;

import permissions.PermissionCallbacks;

/**
 * Single-argument counterpart of PermissionGrantedPoster. The work is always posted to the main
 * looper with the editor and requester.
 */
public final class PermissionResultPoster implements PermissionCallbacks.Listener {
    public final RingtoneEditor editor;

    public PermissionResultPoster(RingtoneEditor ringtoneEditor) {
        this.editor = ringtoneEditor;
    }

    @Override // PermissionCallbacks.Listener
    public final void invoke(Object requester) {
        RingtoneEditor ringtoneEditor = this.editor;
        PermissionRequester permissionRequester = (PermissionRequester) requester;
        new Handler(Looper.getMainLooper()).post(new RecordRationaleRunnable(2, ringtoneEditor, permissionRequester));
    }
}
