/*
 * Dialog click handler that finishes the contact ringtone selection activity for whichever button
 * it is attached to, ignoring the dialog and button index.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.ActivitySelectRingtoneForContact;

public final class ContactCancelListener implements DialogInterface.OnClickListener
{
    public final ActivitySelectRingtoneForContact activity;

    public ContactCancelListener(ActivitySelectRingtoneForContact activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int whichButton)
    {
        ActivitySelectRingtoneForContact ringtoneActivity = activity;
        ringtoneActivity.finish();
    }
}
