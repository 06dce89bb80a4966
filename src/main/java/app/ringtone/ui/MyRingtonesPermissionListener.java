package app.ringtone.ui;

import android.content.DialogInterface;

import app.permissions.PermissionHelper;

import com.valrezo.ringtone.ActivityMyRingtones;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Dialog button handler for the My Ringtones permission prompt. The openSettings flag is fixed
 * when the listener is built.
 */
public final class MyRingtonesPermissionListener implements DialogInterface.OnClickListener
{
    public final ActivityMyRingtones activity;
    public final boolean openSettings;
    public final BasePermissionRequester permissionRequester;

    public MyRingtonesPermissionListener(ActivityMyRingtones activity, boolean openSettings, BasePermissionRequester permissionRequester)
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
