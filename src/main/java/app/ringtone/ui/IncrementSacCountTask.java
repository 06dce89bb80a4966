package app.ringtone.ui;

import com.valrezo.tools.TaskRunner;

/**
 * Run on each return to the main screen: counts the visits in the "sac" counter.
 */
public final class IncrementSacCountTask implements TaskRunner.Task {
    @Override
    public void run() {
        RingtonePrefs.incrementSacCount();
    }
}
