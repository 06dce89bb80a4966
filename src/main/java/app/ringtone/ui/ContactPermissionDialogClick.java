package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.ActivityChooseContact;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Dialog button handler. `openSettings` is fixed at construction and chooses one of two actions
 * for every click.
 */
public final class ContactPermissionDialogClick implements DialogInterface.OnClickListener {
    public final ActivityChooseContact activity;
    public final boolean openSettings;
    public final BasePermissionRequester requester;

    public ContactPermissionDialogClick(ActivityChooseContact activityChooseContact, boolean openSettings, BasePermissionRequester basePermissionRequester) {
        this.activity = activityChooseContact;
        this.openSettings = openSettings;
        this.requester = basePermissionRequester;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityChooseContact activityChooseContact = this.activity;
        boolean openSettings = this.openSettings;
        BasePermissionRequester basePermissionRequester = this.requester;
        // When true, only the activity is used. When false, `request()` is called on the requester, so
        // the requester may be null only when `openSettings` is true.
        if (openSettings) {
            app.permissions.PermissionHelper.openAppSettings(activityChooseContact);
        } else {
            basePermissionRequester.request();
        }
    }
}
