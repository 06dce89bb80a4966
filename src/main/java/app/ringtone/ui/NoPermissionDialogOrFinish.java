package app.ringtone.ui;

import androidx.fragment.app.FragmentManager;

import com.valrezo.ringtone.ActivitySelectMusic;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/**
 * Every role uses the same stored target, cast to a different type per method, so only the role
 * matching the stored object may be called.
 */
public final class NoPermissionDialogOrFinish implements PermissionCallbacks.DeniedCallback, TaskRunner.TaskCallback {
    public final Object target;

    public NoPermissionDialogOrFinish(Object target) {
        this.target = target;
    }

    @Override
    public void call() {
        FragmentManager fragmentManager = (FragmentManager) target;
        // "no_rp_dialog" is the tag the dialog is shown under in the fragment manager.
        new Screen.NoPermissionDialog().show(fragmentManager, "no_rp_dialog");
    }

    @Override
    public void onDenied(Object requester, Object result) {
        // Any denial closes the activity. The grant map is not examined.
        ((ActivitySelectMusic) target).finish();
    }
}
