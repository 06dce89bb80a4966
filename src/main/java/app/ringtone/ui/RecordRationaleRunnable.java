package app.ringtone.ui;

import com.telriro.permissions.PermissionRequester;
import com.valrezo.ringtone.RingtoneEditor;

/**
 * Posted by RecordRationalePoster: the editor explains why it needs the microphone and
 * asks again on OK.
 */
public final class RecordRationaleRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RecordRationaleRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((RingtoneEditor) target).showRecordPermissionDialog((PermissionRequester) argument, false);
    }
}
