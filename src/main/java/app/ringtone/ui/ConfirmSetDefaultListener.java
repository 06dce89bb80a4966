package app.ringtone.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import navigation.ActivityUtils;
import ringtone.maker.R;

/**
 * "Yes" to making the saved sound the default notification sound: once the app may write system
 * settings, sets it in the background, tells the user and closes the editor with RESULT_OK.
 */
public final class ConfirmSetDefaultListener implements DialogInterface.OnClickListener {
    public final RingtoneEditor editor;
    public final Uri uri;

    public ConfirmSetDefaultListener(RingtoneEditor editor, Uri uri) {
        this.editor = editor;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (editor.isFinishing() || !PackageChecker.canWriteSettings(editor)) {
            return;
        }
        TaskRunner.runInBackground(() -> {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_NOTIFICATION, uri);
                PackageChecker.showToast(Toast.LENGTH_SHORT, Strings.get(R.string.default_notification_success_message));
                ActivityUtils.finishWithResult(editor, Activity.RESULT_OK, 800, null);
            } catch (SecurityException | IllegalArgumentException e) {
                Logger.logException(e);
            }
        });
    }
}
