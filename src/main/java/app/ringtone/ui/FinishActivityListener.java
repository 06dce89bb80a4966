package app.ringtone.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

/**
 * Closes the fragment's host activity, whichever dialog button was pressed.
 */
public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final RingtoneFragment owner;

    public FinishActivityListener(RingtoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RingtoneFragment fragment = owner;
        Uri defaultUri = RingtoneFragment.defaultUri;
        Activity a = fragment.getActivity();
        // getActivity() is null once the fragment is detached. Skipping an activity that is
        // already finishing avoids a second finish().
        if (a != null && !a.isFinishing()) {
            a.finish();
        }
    }
}
