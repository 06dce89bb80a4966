package storage;

import android.widget.Toast;

import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import app.ringtone.ui.Screen;
import ringtone.maker.R;

/**
 * A delete from the list did not go through: tells the user and reads the list again.
 */
public final class DeleteFailedTask implements TaskRunner.TaskCallback {
    public final Screen screen;

    public DeleteFailedTask(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void call() {
        PackageChecker.showToast(Toast.LENGTH_SHORT, Strings.get(R.string.delete_failed));
        screen.refresh();
    }
}
