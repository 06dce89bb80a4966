/*
 * Dialog cancel listener that clears the editor's isLoading flag when the dialog is cancelled.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.RingtoneEditor;

public final class RingtoneCancelListener implements DialogInterface.OnCancelListener 
{
    public final RingtoneEditor activity;
    public RingtoneCancelListener(RingtoneEditor activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onCancel(DialogInterface dialog) 
    {
        activity.isLoading = false;
    }
}
