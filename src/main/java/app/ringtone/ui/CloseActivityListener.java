/*
 * Dialog click listener that finishes the RingtoneEditor it was built with, whichever button was
 * pressed.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.RingtoneEditor;

public final class CloseActivityListener implements DialogInterface.OnClickListener {
    public final RingtoneEditor activity;

    public CloseActivityListener(RingtoneEditor activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike FinishActivityListener, this calls finish with no null or isFinishing check.
        activity.finish();
    }
}
