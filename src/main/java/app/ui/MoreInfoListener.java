/*
 * Handles a dialog button by opening a second dialog with the access explanation, whose grant
 * button uses GrantAccessListener with request code 2202 and no file or label.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valrezo.tools.App;

import java.lang.ref.WeakReference;

import ringtone.maker.R;

/**
 * Explains again why access is needed, with the way to grant it.
 */
public final class MoreInfoListener implements DialogInterface.OnClickListener {
    public final WeakReference<Activity> activity;
    public final Activity parent;

    public MoreInfoListener(WeakReference<Activity> activity, Activity parent) {
        this.activity = activity;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity live = activity.get();
        // Nothing is shown once the weakly held activity has been collected or is finishing.
        if (live != null && !live.isFinishing()) {
            new AlertDialog.Builder(live).setMessage(App.loadString(R.string.lollipop_access_message))
                    .setPositiveButton(App.loadString(R.string.grant_access), new GrantAccessListener(activity, parent, null, null, 2202))
                    .show();
        }
    }
}
