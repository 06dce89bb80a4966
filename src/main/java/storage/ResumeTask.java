package storage;

import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import app.ringtone.ui.Screen;
import ringtone.maker.R;

/**
 * A delete from the list did not go through: tells the user and reads the list again.
 */
public final class ResumeTask implements TaskRunner.TaskCallback {
    public final Screen screen;

    public ResumeTask(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void call() {
        PackageChecker.showToast(0, Strings.get(R.string.delete_failed));
        screen.refresh();
    }
}
