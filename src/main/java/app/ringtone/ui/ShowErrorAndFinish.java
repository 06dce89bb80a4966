/*
 * Task callback that shows its stored message as a long toast through PackageChecker and then
 * finishes the editor activity, in that order.
 */
package app.ringtone.ui;

import android.widget.Toast;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.TaskRunner;

public final class ShowErrorAndFinish implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;
    public final String message;

    public ShowErrorAndFinish(RingtoneEditor ringtoneEditor, String message) {
        this.editor = ringtoneEditor;
        this.message = message;
    }

    @Override // com.valrezo.tools.TaskRunner.TaskCallback
    public final void call() {
        RingtoneEditor ringtoneEditor = this.editor;
        String message = this.message;
        PackageChecker.showMessage(Toast.LENGTH_LONG, message);
        ringtoneEditor.finish();
    }
}
