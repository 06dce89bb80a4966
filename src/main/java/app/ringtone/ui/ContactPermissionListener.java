package app.ringtone.ui;

import android.content.DialogInterface;

import app.permissions.PermissionHelper;

import com.valrezo.ringtone.ActivitySelectRingtoneForContact;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Dialog button handler for the contacts permission prompt. The granted flag is fixed when the
 * listener is built, not read at click time.
 */
public final class ContactPermissionListener implements DialogInterface.OnClickListener
{
    public final boolean granted;
    public final ActivitySelectRingtoneForContact activity;
    public final BasePermissionRequester permissionRequester;

    public ContactPermissionListener(ActivitySelectRingtoneForContact activity, boolean granted, BasePermissionRequester permissionRequester)
    {
        this.activity = activity;
        this.granted = granted;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ActivitySelectRingtoneForContact contactActivity = activity;
        boolean isGranted = granted;
        BasePermissionRequester permissionRequester = this.permissionRequester;

        // If granted is true, this opens the app's system settings page. Otherwise it defers to
        // the permission requester.
        if (isGranted)
        {
            PermissionHelper.openAppSettings(contactActivity);
        } else
        {
            permissionRequester.request();
        }
    }
}
