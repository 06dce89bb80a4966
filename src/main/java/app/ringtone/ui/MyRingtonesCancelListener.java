/*
 * Dialog button handler that finishes the My Ringtones activity for any button it is attached to,
 * ignoring the dialog and the button index it receives.
 */
package app.ringtone.ui;

import android.app.Activity;

import com.valrezo.ringtone.ActivityMyRingtones;

public final class MyRingtonesCancelListener implements android.content.DialogInterface.OnClickListener
{
    public final ActivityMyRingtones activity;

    public MyRingtonesCancelListener(ActivityMyRingtones activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int whichButton)
    {
        Activity myRingtones = activity;
        myRingtones.finish();
    }
}
