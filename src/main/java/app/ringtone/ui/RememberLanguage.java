package app.ringtone.ui;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivitySelectMusic;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/**
 * Two roles: as a task, a screen remembers the language it was created in; as the music picker's
 * storage-denied-for-good callback, the dialog offers the settings page.
 */
public final class RememberLanguage implements PermissionCallbacks.PermanentlyDeniedCallback, TaskRunner.Task {
    public final Object target;

    public RememberLanguage(Object target) {
        this.target = target;
    }

    @Override
    public void onPermanentlyDenied(Object requester, Object result, Boolean rationaleNotShown) {
        ((ActivitySelectMusic) target).showPermissionDialog((MultiplePermissionsRequester) requester, true);
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity) target;
        activity.settings = LanguageResolver.resolveLocale(activity);
    }
}
