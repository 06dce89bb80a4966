package app.ringtone.ui;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/**
 * As a denied callback, the contact chooser closes when contacts are denied. As a task callback,
 * posted when writing the ringtone failed, the editor shows the error, and its dialog closes it.
 */
public final class FinishOrShowError implements PermissionCallbacks.DeniedCallback, TaskRunner.TaskCallback {
    public final Object target;
    public final int kind;
    public final Exception error;
    public final String message;

    public FinishOrShowError(Object target, int kind) {
        this(target, kind, null, null);
    }

    public FinishOrShowError(Object target, int kind, Exception error, String message) {
        this.target = target;
        this.kind = kind;
        this.error = error;
        this.message = message;
    }

    @Override
    public void onDenied(Object requester, Object result) {
        ((ActivityChooseContact) target).finish();
    }

    @Override
    public void call() {
        new ShowResultDialog((RingtoneEditor) target, error, message).call();
    }
}
