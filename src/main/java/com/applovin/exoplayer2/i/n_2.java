package com.applovin.exoplayer2.i;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

/** The start marker is back in view: shown again. */
public final class n_2 implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;

    public n_2(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void call() {
        editor.startVisible = true;
        editor.startMarker.setAlpha(255);
    }
}
