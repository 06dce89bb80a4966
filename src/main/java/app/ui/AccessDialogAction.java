/*
 * Task callback that shows a dialog about a file, built from string resources, whose positive
 * button is handled by GrantAccessListener and negative button by MoreInfoListener. The dialog
 * attaches to the weakly held activity, and nothing is shown once that activity has been collected
 * or is finishing. Any failure while building or showing it is swallowed.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.valrezo.tools.App;

import java.io.File;
import java.lang.ref.WeakReference;

import ringtone.maker.R;

public final class AccessDialogAction implements com.valrezo.tools.TaskRunner.TaskCallback {
    /**
     * Held weakly so a pending callback does not keep the activity alive; parent is held strongly
     * and passed on to both listeners.
     */
    public final WeakReference<Activity> activity;
    public final Activity parent;
    public final File file;
    public final String label;
    public final int requestCode;

    @Override
    public void call() {
        WeakReference<Activity> activityRef = this.activity;
        Activity parent = this.parent;
        File file = this.file;
        String label = this.label;
        int requestCode = this.requestCode;
        try {
            Activity activity1 = activityRef.get();
            if (activity1 != null && !activity1.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity1).setTitle(App.loadString(R.string.lollipop_access_title)).setMessage(App.loadString(R.string.lollipop_access_message)).setPositiveButton(App.loadString(R.string.grant_access),
                        new GrantAccessListener(activityRef, parent, file, label, requestCode));
                builder.setNegativeButton(App.loadString(R.string.more_info),
                        new MoreInfoListener(activityRef, parent)).create().show();
            }
        } catch (Throwable ignore) {
        }
    }

    public AccessDialogAction(WeakReference weakReference, Activity activity, File file, String str) {
        this.activity = weakReference;
        this.parent = activity;
        this.file = file;
        this.label = str;
        // Every instance uses this same request code, which is handed to the grant listener along
        // with the file and label.
        this.requestCode = 2202;
    }
}
