/*
 * Runs on the main looper and asks the editor to show its microphone-permission dialog, passing
 * the requester it was given and true as the second argument.
 */
package app.ringtone.ui;

import com.telriro.permissions.PermissionRequester;
import com.valrezo.ringtone.RingtoneEditor;

/**
 * Posted by RecordPermanentlyDeniedPoster: the editor's dialog for a microphone permission denied
 * for good.
 */
public final class RecordPermanentlyDeniedRunnable implements Runnable {
    public final int kind;
    public final RingtoneEditor editor;
    public final PermissionRequester requester;

    public RecordPermanentlyDeniedRunnable(int kind, RingtoneEditor editor, PermissionRequester requester) {
        this.kind = kind;
        this.editor = editor;
        this.requester = requester;
    }

    @Override
    public final void run() {
        // Only kind 0 does anything; any other kind returns without a dialog.
        // RecordPermanentlyDeniedPoster always passes 0.
        switch (kind) {
            case 0:
                editor.showRecordPermissionDialog(requester, true);
                return;
        }
    }
}
