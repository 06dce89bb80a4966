package rationale;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivityMyRingtones;

import permissions.PermissionCallbacks;

/** My ringtones: before asking again, explain why the list needs to read audio. */
public final class RationaleListener implements PermissionCallbacks.DeniedCallback {
    public final ActivityMyRingtones activity;

    public RationaleListener(ActivityMyRingtones activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(Object requester, Object result) {
        activity.showPermissionDialog((MultiplePermissionsRequester) requester, false);
    }
}
