package com.applovin.exoplayer2.a;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;

public final class u0_2 implements TaskRunner.TaskCallback {
    public final Object c;

    public u0_2(Object target) {
        c = target;
    }

    @Override
    public final void call() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) c;
        // The end marker is marked visible before its alpha is set to 255.
        ringtoneEditor.endVisible = true;
        ringtoneEditor.endMarker.setAlpha(255);
    }
}
