/*
 * Callback that keeps an activity and ignores the completion result, doing nothing when called.
 */
package app.media;

import android.app.Activity;

import com.valrezo.tools.FileUtils;

public final class ActivityCallback implements FileUtils.Callback {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(boolean z) {
    }
}
