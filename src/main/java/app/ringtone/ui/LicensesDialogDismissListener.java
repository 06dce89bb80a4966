/*
 * Dismiss listener that the notices dialog's show() attaches to its AlertDialog. It keeps that
 * dialog object, and its onDismiss runs no code.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

public final class LicensesDialogDismissListener implements DialogInterface.OnDismissListener {
    public final OpenSourceNoticesDialog dialog;

    public LicensesDialogDismissListener(OpenSourceNoticesDialog openSourceNoticesDialog) {
        this.dialog = openSourceNoticesDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
