/*
 * Dialog button handler that closes the ringtone editor activity on click. The dialog and the
 * which-button arguments are not read.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.RingtoneEditor;

public final class RingtoneEditorCancelListener implements DialogInterface.OnClickListener
{
    public final RingtoneEditor editor;

    public RingtoneEditorCancelListener(RingtoneEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which)
    {
        editor.finish();
    }
}
