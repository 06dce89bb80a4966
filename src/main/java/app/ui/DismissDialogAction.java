/*
 * Task callback that dismisses a dialog unless its activity is finishing, logging any error rather
 * than propagating it.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import com.valrezo.tools.Logger;


public final class DismissDialogAction implements com.valrezo.tools.TaskRunner.TaskCallback {
    public final Activity activity;
    public final DialogInterface dialog;

    public DismissDialogAction(Activity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void call() {
        Activity activity = this.activity;
        DialogInterface dialog = this.dialog;
        try {
            // A null activity throws inside the try, so the dialog stays open and the error is
            // only logged.
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
