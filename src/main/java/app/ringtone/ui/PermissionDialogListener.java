package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.RingtoneEditor;
import com.telriro.permissions.PermissionRequester;

import app.permissions.PermissionHelper;

/**
 * Whether a click opens the app's settings page or asks the requester is fixed when the listener
 * is built, not at click time.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final RingtoneEditor activity;
    public final boolean useSystemSettings;
    public final PermissionRequester requester;

    public PermissionDialogListener(RingtoneEditor activity, boolean useSystemSettings, PermissionRequester requester) {
        this.activity = activity;
        this.useSystemSettings = useSystemSettings;
        this.requester = requester;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RingtoneEditor editor = activity;
        boolean useSettings = useSystemSettings;
        PermissionRequester permissionRequester = requester;
        // When true, the settings page opens and the requester is left untouched. When false,
        // only the requester is asked.
        if (useSettings) {
            PermissionHelper.openAppSettings(editor);
        } else {
            permissionRequester.request();
        }
    }
}
