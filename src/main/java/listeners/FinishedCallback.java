package listeners;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivitySelectRingtoneForContact;

import permissions.PermissionCallbacks;

/** Ringtone for a contact: storage denied for good, so the dialog offers the settings page. */
public final class FinishedCallback implements PermissionCallbacks.PermanentlyDeniedCallback {
    public final ActivitySelectRingtoneForContact activity;

    public FinishedCallback(ActivitySelectRingtoneForContact activity) {
        this.activity = activity;
    }

    @Override
    public void onPermanentlyDenied(Object requester, Object result, Boolean rationaleNotShown) {
        activity.showStoragePermissionDialog((MultiplePermissionsRequester) requester, true);
    }
}
