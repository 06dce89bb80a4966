package app.ringtone.ui;

import app.ui.AppSettings;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivitySelectMusic;
import com.valrezo.tools.App;
import com.valrezo.tools.TaskRunner;

import permissions.PermissionCallbacks;

/**
 * Two roles: as a task, a resumed screen whose language changed
 * since it was created is re-created; as the music picker's rationale, explain and ask again on OK.
 */
public final class RecreateOnLanguageChange implements PermissionCallbacks.DeniedCallback, TaskRunner.Task {
    public final Object target;

    public RecreateOnLanguageChange(Object target) {
        this.target = target;
    }

    @Override
    public void onDenied(Object requester, Object result) {
        ((ActivitySelectMusic) target).showPermissionDialog((MultiplePermissionsRequester) requester, false);
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity) target;
        AppSettings language = LanguageResolver.resolveLocale(activity);
        if (activity.settings != null && !language.equals(activity.settings)) {
            activity.settings = language;
            App.handler.post(activity::recreate);
        }
    }
}
