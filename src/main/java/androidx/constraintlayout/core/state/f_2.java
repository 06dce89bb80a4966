package androidx.constraintlayout.core.state;

import app.ringtone.ui.RingtonePrefs;

import com.valrezo.tools.TaskRunner;

/**
 * Run on each return to the main screen: counts the visits in the "sac" counter.
 */
public final class f_2 implements TaskRunner.Task {
    @Override
    public void run() {
        RingtonePrefs.incrementSacCount();
    }
}
