/*
 * Task callback that writes an exception's text into the editor's error text view and then calls
 * the editor's showErrorView.
 */
package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

public final class ExceptionShowAction implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;
    public final Exception exception;

    public ExceptionShowAction(RingtoneEditor ringtoneEditor, Exception exception) {
        this.editor = ringtoneEditor;
        this.exception = exception;
    }

    @Override // com.valrezo.tools.TaskRunner.TaskCallback
    public final void execute() {
        RingtoneEditor ringtoneEditor = this.editor;
        Exception exc = this.exception;
        // Throwable.toString gives the class name, followed by a colon and the message when a
        // message is set.
        ringtoneEditor.errorText.setText(exc.toString());
        ringtoneEditor.showErrorView();
    }
}
