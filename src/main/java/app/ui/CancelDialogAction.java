/*
 * Task callback that cancels a dialog unless its activity is finishing, logging any failure
 * instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import com.valrezo.tools.Logger;


public final class CancelDialogAction implements com.valrezo.tools.TaskRunner.TaskCallback {
    public final Activity activity;
    public final DialogInterface dialog;

    public CancelDialogAction(FragmentActivity fragmentActivity, DialogInterface dialog) {
        this.activity = fragmentActivity;
        this.dialog = dialog;
    }

    @Override
    public void call() {
        Activity activity = this.activity;
        DialogInterface dialog = this.dialog;
        try {
            // A finishing activity's dialog is left alone; cancel, unlike dismiss, also triggers
            // any cancel listener set on the dialog.
            if (!activity.isFinishing()) {
                dialog.cancel();
            }
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
