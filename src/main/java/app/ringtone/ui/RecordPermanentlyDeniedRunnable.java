package app.ringtone.ui;

import com.telriro.permissions.PermissionRequester;
import com.valrezo.ringtone.RingtoneEditor;

/**
 * Posted by RecordPermanentlyDeniedPoster: the editor's dialog for a microphone permission denied
 * for good. target and argument are cast to the types that call expects.
 */
public final class RecordPermanentlyDeniedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RecordPermanentlyDeniedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            // A target or argument of the wrong type for its kind is not caught at construction.
            // It fails with ClassCastException only when run() executes.
            case 0:
                ((RingtoneEditor) target).showRecordPermissionDialog((PermissionRequester) argument, true);
                return;
        }
    }
}
