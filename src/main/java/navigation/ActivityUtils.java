package navigation;

import android.app.Activity;
import android.content.Intent;

import com.valrezo.tools.App;

/**
 * Closing activities from any thread.
 */
public final class ActivityUtils {

    /** After the delay, sets the activity's result and closes it, unless it is closing already. */
    public static void finishWithResult(Activity activity, int resultCode, int delayMs, Intent data) {
        App.handler.postDelayed(() -> {
            if (!activity.isFinishing()) {
                activity.setResult(resultCode, data);
                activity.finish();
            }
        }, delayMs);
    }
}
