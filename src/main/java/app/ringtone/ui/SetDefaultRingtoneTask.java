package app.ringtone.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import ringtone.maker.R;
import app.model.MediaItem;
import app.media.MediaStoreHelper;

/**
 * run reads owner and data as a Screen and a MediaItem.
 */
public final class SetDefaultRingtoneTask implements TaskRunner.Task {
    public final Object owner;
    public final Object data;

    public SetDefaultRingtoneTask(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        Screen fragment = (Screen) owner;
        MediaItem item = (MediaItem) data;
        try {
            FragmentActivity activity = fragment.getActivity();
            // Passes false as the last argument, where the notification task passes true. The
            // toast shows only when the activity is live and setAsRingtone returns non-null.
            if (activity != null && !activity.isFinishing() && MediaStoreHelper.setAsRingtone(activity, item.flag, item.mediaId, false) != null) {
                PackageChecker.showToast(Toast.LENGTH_SHORT, Strings.getString(R.string.default_ringtone_success_message));
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
