package app.ringtone.ui;

import storage.DeleteFailedTask;

import app.media.MediaStoreHelper;
import app.ui.Prefs;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;

import permissions.PermissionCallbacks;

/**
 * Each method casts the one stored target to the type its own role expects, so an instance may
 * only be called through the role that matches the object it was built with.
 */
public final class StorageDeniedOrReadyCallback implements PermissionCallbacks.PermanentlyDeniedCallback, PermissionCallbacks.DeniedCallback, TaskRunner.TaskCallback, MediaStoreHelper.Callback {
    public final Object target;

    public StorageDeniedOrReadyCallback(Object target) {
        this.target = target;
    }

    @Override
    public void call() {
        String eventName = (String) target;
        PackageChecker.trackEvent(0, eventName);
        // A missing "zc" counter reads as 0, so the first call stores 1. The new value is saved at
        // once.
        long count = Prefs.get().getLong("zc", 0) + 1L;
        Prefs.get().putLong("zc", count);
        Prefs.save();
    }

    @Override
    public void onPermanentlyDenied(Object requester, Object result, Boolean rationaleNotShown) {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) target;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        // Both permission outcomes go to showStoragePermissionDialog and differ only in the
        // boolean. The grant map and the denied list are not passed on.
        ringtoneEditor.showStoragePermissionDialog(permissionsRequester, true);
    }

    @Override
    public void onDenied(Object requester, Object result) {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) target;
        MultiplePermissionsRequester permissionsRequester = (MultiplePermissionsRequester) requester;
        ringtoneEditor.showStoragePermissionDialog(permissionsRequester, false);
    }

    @Override
    public void onResult(boolean ready) {
        Screen screen = (Screen) target;
        // When not ready, resuming is posted as a task instead of proceeding inline.
        if (ready) {
            screen.proceed();
        } else {
            TaskRunner.post(new DeleteFailedTask(screen));
        }
    }
}
