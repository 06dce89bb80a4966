package app.ringtone.ui;

import android.os.Handler;
import android.os.Looper;

import com.valrezo.ringtone.RingtoneEditor;
import com.telriro.permissions.PermissionRequester;

import permissions.PermissionCallbacks;

/**
 * Single-argument counterpart of RecordPermanentlyDeniedPoster. The work is always posted to the main
 * looper with the editor and requester.
 */
public final class RecordRationalePoster implements PermissionCallbacks.Listener {
    public final RingtoneEditor editor;

    public RecordRationalePoster(RingtoneEditor ringtoneEditor) {
        this.editor = ringtoneEditor;
    }

    @Override // PermissionCallbacks.Listener
    public final void invoke(Object requester) {
        new Handler(Looper.getMainLooper()).post(new RecordRationaleRunnable(2, editor, (PermissionRequester) requester));
    }
}
