package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.ActivitySelectMusic;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Same two-way dialog handler as ContactPermissionDialogClick, for music selection.
 */
public final class SelectMusicPermissionClick implements DialogInterface.OnClickListener {
    public final ActivitySelectMusic activity;
    public final boolean openSettings;
    public final BasePermissionRequester requester;

    public SelectMusicPermissionClick(ActivitySelectMusic activitySelectMusic, boolean openSettings, BasePermissionRequester basePermissionRequester) {
        this.activity = activitySelectMusic;
        this.openSettings = openSettings;
        this.requester = basePermissionRequester;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivitySelectMusic activitySelectMusic = this.activity;
        boolean openSettings = this.openSettings;
        BasePermissionRequester basePermissionRequester = this.requester;
        // When true, only the activity is used. When false, `request()` is called on the requester, so
        // the requester may be null only when this is true.
        if (openSettings) {
            app.permissions.PermissionHelper.openAppSettings(activitySelectMusic);
        } else {
            basePermissionRequester.request();
        }
    }
}
