/*
 * Denied-permission callback for the editor. It passes the editor and the requester to a kind-0
 * runnable that runs on the main thread.
 */
package app.ringtone.ui;

import android.os.Handler;
import android.os.Looper;

import com.valrezo.ringtone.RingtoneEditor;
import com.telriro.permissions.PermissionRequester;

import permissions.PermissionCallbacks;

public final class RecordPermanentlyDeniedPoster implements PermissionCallbacks.DeniedCallback {
    public final RingtoneEditor editor;

    public RecordPermanentlyDeniedPoster(RingtoneEditor ringtoneEditor) {
        this.editor = ringtoneEditor;
    }

    @Override // PermissionCallbacks.DeniedCallback
    public final void onDenied(Object requester, Object result) {
        RingtoneEditor ringtoneEditor = this.editor;
        PermissionRequester permissionRequester = (PermissionRequester) requester;
        // Handler.post queues the runnable, so it runs after this callback returns, even when
        // onDenied is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new RecordPermanentlyDeniedRunnable(0, ringtoneEditor, permissionRequester));
    }
}
