package app.ringtone.ui;

import android.content.DialogInterface;

import app.permissions.PermissionHelper;

import com.valrezo.ringtone.ActivitySelectRingtoneForContact;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Dialog button handler for the storage permission prompt of the contact screen. The
 * openSettings flag is fixed when the listener is built, not read at click time.
 */
public final class ContactPermissionListener implements DialogInterface.OnClickListener
{
    public final boolean openSettings;
    public final ActivitySelectRingtoneForContact activity;
    public final BasePermissionRequester permissionRequester;

    public ContactPermissionListener(ActivitySelectRingtoneForContact activity, boolean openSettings, BasePermissionRequester permissionRequester)
    {
        this.activity = activity;
        this.openSettings = openSettings;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // If openSettings is true, this opens the app's system settings page. Otherwise it defers
        // to the permission requester.
        if (openSettings)
        {
            PermissionHelper.openAppSettings(activity);
        } else
        {
            permissionRequester.request();
        }
    }
}
