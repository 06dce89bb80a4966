package navigation;

import android.app.Activity;
import android.content.Intent;

import result.ResultHelper;

public final class ActivityUtils {
    public static void finishWithResult(Activity activity, int resultCode, int delayMs, Intent data) {
        ResultHelper.send(activity, resultCode, delayMs, data);
    }
}
