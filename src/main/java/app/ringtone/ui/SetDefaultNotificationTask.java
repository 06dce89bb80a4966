/*
 * As a Task, run calls MediaStoreHelper.setAsRingtone for a Screen's MediaItem with its last
 * argument true and shows the default-notification success toast on a non-null result. As a
 * TaskCallback, call shows RingtoneEditor's after-save dialog for a saved Uri.
 */
package app.ringtone.ui;

import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;
import com.valrezo.ringtone.RingtoneEditor;

import ringtone.maker.R;
import app.ui.SdkChecks;
import app.model.MediaItem;
import app.media.MediaStoreHelper;

/**
 * run and call read owner and data as different types, so each instance suits only one of
 * them. A mismatch throws ClassCastException.
 */
public final class SetDefaultNotificationTask implements TaskRunner.TaskCallback, TaskRunner.Task {
    public final Object owner;
    public final Object data;

    public SetDefaultNotificationTask(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        Screen fragment = (Screen) owner;
        MediaItem item = (MediaItem) data;
        try {
            FragmentActivity activity = fragment.getActivity();
            // The && order means setAsRingtone runs only for an attached, non-finishing activity;
            // SetDefaultRingtoneTask passes false where this passes true.
            if (activity != null && !activity.isFinishing() && MediaStoreHelper.setAsRingtone(activity, item.internal, item.mediaId, true) != null) {
                PackageChecker.showToast(Toast.LENGTH_SHORT, Strings.getString(R.string.default_notification_success_message));
            }
        } catch (Exception e) {
            // Any Exception is logged and swallowed, so the caller sees no failure and no toast
            // appears.
            Logger.logError(e);
        }
    }

    @Override
    public final void call() {
        RingtoneEditor editor = (RingtoneEditor) owner;
        Uri uri = (Uri) data;
        // The default theme, replaced only when editor.recorded and SdkChecks.isLollipopOrLater()
        // are both true.
        int theme = R.style.Theme_CreateRingtone_Dialog;
        try {
            if (editor.recorded && SdkChecks.isLollipopOrLater()) {
                theme = R.style.Theme_EditRecording_Dialog;
            }
            new RingtoneEditor.AfterSaveDialog(editor, theme, uri).show();
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }
}
