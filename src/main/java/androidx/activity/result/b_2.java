package androidx.activity.result;

import app.ringtone.ui.ShowResultDialog;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/**
 * Kind 4: writing the ringtone failed; the editor shows the error, and its dialog closes the editor.
 */
public final class b_2 implements TaskRunner.TaskCallback {
    public final Object target;
    public final int kind;
    public final Exception error;
    public final String message;

    public b_2(Object target, int kind, Exception error, String message) {
        this.target = target;
        this.kind = kind;
        this.error = error;
        this.message = message;
    }

    @Override
    public void call() {
        new ShowResultDialog((RingtoneEditor) target, error, message).call();
    }
}
