package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

public final class ShowEndMarker implements TaskRunner.TaskCallback {
    public final Object target;

    public ShowEndMarker(Object target) {
        this.target = target;
    }

    @Override
    public final void call() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) target;
        // The end marker is marked visible before its alpha is set to 255.
        ringtoneEditor.endVisible = true;
        ringtoneEditor.endMarker.setAlpha(255);
    }
}
