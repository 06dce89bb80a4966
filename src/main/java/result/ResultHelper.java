package result;

import android.app.Activity;
import android.content.Intent;

import com.valrezo.tools.App;

/**
 * Ends an activity with a result.
 */
public final class ResultHelper {
    /** Sets the result and finishes the activity after delayMs on the main thread. */
    public static void send(Activity activity, int resultCode, int delayMs, Intent data) {
        App.handler.postDelayed(() -> {
            activity.setResult(resultCode, data);
            activity.finish();
        }, delayMs);
    }
}
