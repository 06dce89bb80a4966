/*
 * Task callback that shows a message through one toast stored in PackageChecker.toast, created
 * lazily on the first call and reused afterwards. Each call overwrites the shared toast's text and
 * duration and shows it again.
 */
package app.ui;

import android.os.Build;
import android.widget.Toast;

import com.valrezo.tools.App;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;

public final class ShowToastAction implements com.valrezo.tools.TaskRunner.TaskCallback {
    public final String message;
    public final int duration;

    public ShowToastAction(String str, int duration) {
        this.message = str;
        this.duration = duration;
    }

    @Override
    public void call() {
        String str = message;
        int duration = this.duration;
        try {
            App appVar = App.instance;
            int i = 0;
            if (PackageChecker.toast == null) {
                try {
                    // Creation can throw, for example on a thread without a looper; the toast then
                    // stays null and nothing is shown on this call.
                    PackageChecker.toast = Toast.makeText(appVar, "", Toast.LENGTH_SHORT);
                } catch (RuntimeException ignore) {
                }
            }
            if (PackageChecker.toast != null) {
                // i acts as a flag, set to 1 only on API 28 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    i = 1;
                }
                // On those versions, if the shared toast has a view that is on screen, it is
                // cancelled before being reshown; a null view is checked first.
                if (i != 0 && PackageChecker.toast.getView() != null && PackageChecker.toast.getView().isShown()) {
                    PackageChecker.toast.cancel();
                }
                PackageChecker.toast.setText(str);
                PackageChecker.toast.setDuration(duration);
                PackageChecker.toast.show();
            }
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
