/*
 * Dialog click listener that finishes the Screen's host activity, looked up only when the click
 * arrives.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final Screen owner;

    public FinishActivityListener(Screen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Screen fragment = owner;
        Activity a = fragment.getActivity();
        // Skips a detached Screen, whose activity is null, and an activity already finishing.
        if (a != null && !a.isFinishing()) {
            a.finish();
        }
    }
}
