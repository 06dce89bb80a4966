package app.ringtone.ui;

import android.net.Uri;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.valrezo.tools.App;
import com.valrezo.tools.Logger2;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.k52;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

import ringtone.maker.R;
import app.model.MediaItem;
import app.media.MediaStoreHelper;

/**
 * runTask reads owner and data as a RingtoneFragment and a MediaItem, but invoke reads them as a
 * different pair. Each instance works only for the method that matches its constructor arguments.
 */
public final class ShowDefaultRingtoneTask implements TaskRunner.Task, dt0.a_2 {
    public final Object owner;
    public final Object data;

    public ShowDefaultRingtoneTask(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void runTask() {
        RingtoneFragment fragment = (RingtoneFragment) owner;
        MediaItem item = (MediaItem) data;
        Uri defaultUri = RingtoneFragment.defaultUri;
        fragment.getClass();
        try {
            FragmentActivity activity = fragment.getActivity();
            // Passes false as the last argument, where the notification task passes true. The
            // toast shows only when the activity is live and setAsRingtone returns non-null.
            if (activity != null && !activity.isFinishing() && MediaStoreHelper.setAsRingtone(activity, item.flag, item.mediaId, false) != null) {
                Handler handler = App.mainHandler;
                PackageChecker.showToast(0, Strings.getString(R.string.default_ringtone_success_message));
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Forwards p1 with the stored pair, and the casts fail if this instance was built for runTask.
     */
    @Override
    public final void invoke(Object p1) {
        mo.Q((l8_2.a_2) owner, (k52) data, (l8_2) p1);
    }
}
