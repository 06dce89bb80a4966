/*
 * Calls MediaStoreHelper.setAsRingtone for the Screen's MediaItem with its last argument false,
 * then shows the default-ringtone success toast on a non-null result.
 */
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
 * Makes the list item the default ringtone.
 */
public final class SetDefaultRingtoneTask implements TaskRunner.Task {
    public final Screen fragment;
    public final MediaItem item;

    public SetDefaultRingtoneTask(Screen fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            FragmentActivity activity = fragment.getActivity();
            // Nothing is set when the Screen is detached or its activity is finishing, and no
            // toast follows a null result.
            if (activity != null && !activity.isFinishing() && MediaStoreHelper.setAsRingtone(activity, item.internal, item.mediaId, false) != null) {
                PackageChecker.showToast(Toast.LENGTH_SHORT, Strings.getString(R.string.default_ringtone_success_message));
            }
        } catch (Exception e) {
            // Failures are logged and swallowed; the user sees no error message.
            Logger.logError(e);
        }
    }
}
