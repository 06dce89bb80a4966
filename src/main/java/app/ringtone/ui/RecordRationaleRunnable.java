package app.ringtone.ui;

import com.telriro.permissions.PermissionRequester;
import com.valrezo.ringtone.RingtoneEditor;

/**
 * Posted by RecordRationalePoster: the editor explains why it needs the microphone and
 * asks again on OK.
 */
public final class RecordRationaleRunnable implements Runnable {
    public final int kind;
    public final RingtoneEditor editor;
    public final PermissionRequester requester;

    public RecordRationaleRunnable(int kind, RingtoneEditor editor, PermissionRequester requester) {
        this.kind = kind;
        this.editor = editor;
        this.requester = requester;
    }

    @Override
    public void run() {
        editor.showRecordPermissionDialog(requester, false);
    }
}
