/*
 * Callback that shows a final alert for the editor and closes it through CloseActivityListener on
 * OK. A non-null error is logged, picks the failure title and sets RESULT_CANCELED with an empty
 * intent; a null error picks the success title and leaves the result untouched. The message is
 * shown either way.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import ringtone.maker.R;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Logger;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

public final class ShowResultDialog implements TaskRunner.TaskCallback 
{
    public final RingtoneEditor activity;
    public final Exception error;
    public final CharSequence message;
    public ShowResultDialog(RingtoneEditor activity, Exception error, String message) 
    {
        this.activity = activity;
        this.error = error;
        this.message = message;
    }
    @Override
    public final void call()
    {
        RingtoneEditor editor = this.activity;
        Exception error = this.error;
        CharSequence message = this.message;
        try 
        {
            String title;
            if (error != null) 
            {
                Logger.log(error);
                title = Strings.get(R.string.alert_title_failure);
                editor.setResult(Activity.RESULT_CANCELED, new Intent());
            } 
            else 
            {
                title = Strings.get(R.string.alert_title_success);
            }
            // setCancelable(false) leaves OK as the only way out of the dialog, so the close
            // listener always runs.
            new AlertDialog.Builder(editor).setTitle(title).setMessage(message).setPositiveButton(Strings.get(R.string.ok), new CloseActivityListener(editor)).setCancelable(false).show();
        } 
        catch (Throwable ex) 
        {
            // Any failure while building or showing the dialog is logged instead of thrown.
            Logger.log(ex);
        }
    }
}
