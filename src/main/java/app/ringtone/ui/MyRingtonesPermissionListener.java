package app.ringtone.ui;

import android.content.DialogInterface;

import app.permissions.PermissionHelper;

import com.valrezo.ringtone.ActivityMyRingtones;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Dialog button handler for the My Ringtones permission prompt. The granted flag is fixed when the
 * listener is built.
 */
public final class MyRingtonesPermissionListener implements DialogInterface.OnClickListener
{
    public final ActivityMyRingtones activity;
    public final boolean granted;
    public final BasePermissionRequester permissionRequester;

    public MyRingtonesPermissionListener(ActivityMyRingtones activity, boolean granted, BasePermissionRequester permissionRequester)
    {
        this.activity = activity;
        this.granted = granted;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ActivityMyRingtones myRingtones = activity;
        boolean isGranted = granted;
        BasePermissionRequester permissionRequester = this.permissionRequester;
        // If granted is true, this opens the app's system settings page. Otherwise it defers to
        // the permission requester.
        if (isGranted)
        {
            PermissionHelper.openAppSettings(myRingtones);
        } else
        {
            permissionRequester.request();
        }
    }
}
