package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.RingtoneEditor;
import com.telriro.permissions.BasePermissionRequester;

/**
 * Same two-way dialog handler as ContactPermissionDialogClick, for the editor.
 */
public final class PermissionDialogClick implements DialogInterface.OnClickListener {
    public final RingtoneEditor editor;
    public final boolean openSettings;
    public final BasePermissionRequester requester;

    public PermissionDialogClick(RingtoneEditor ringtoneEditor, boolean openSettings, BasePermissionRequester basePermissionRequester) {
        this.editor = ringtoneEditor;
        this.openSettings = openSettings;
        this.requester = basePermissionRequester;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        RingtoneEditor ringtoneEditor = this.editor;
        boolean openSettings = this.openSettings;
        BasePermissionRequester basePermissionRequester = this.requester;
        // When true, only the editor is used. When false, `request()` is called on the requester, so the
        // requester may be null only when this is true.
        if (openSettings) {
            app.permissions.PermissionHelper.openAppSettings(ringtoneEditor);
        } else {
            basePermissionRequester.request();
        }
    }
}
