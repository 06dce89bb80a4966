// Stand-in for the notice that MediaStoreHelper.setAsRingtone shows after a default sound was
// set; its code is not in the tree. The tasks that call setAsRingtone tell the user themselves.
package app.widget;

import android.app.Activity;
import android.content.Intent;

public final class UserNotice {
    public static void show(Activity activity, int kind, int delayMs, Intent data) {
    }
}
