package app.ringtone.ui;

import com.yandex.mobile.ads.common.AdImpressionData;
import com.yandex.mobile.ads.impl.ao0;
import com.yandex.mobile.ads.video.playback.model.VideoAd;
import com.telriro.permissions.PermissionRequester;
import com.valrezo.ringtone.RingtoneEditor;

import java.util.Set;

/**
 * One Runnable shared by four call sites. kind picks the call, and target and argument are cast to
 * the types that call expects.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // kind selects which of the shared call sites runs
        switch (kind) {
            // A target or argument of the wrong type for its kind is not caught at construction.
            // It fails with ClassCastException only when run() executes.
            case 0:
                ((RingtoneEditor) target).handlePermissionResult((PermissionRequester) argument, true);
                return;
            case 1:
                com.yandex.mobile.ads.banner.b_2.A((com.yandex.mobile.ads.banner.g) target,
                        (com.yandex.mobile.ads.banner.e_2) argument);
                return;
            case 2:
                ao0.k((Set) target, (VideoAd) argument);
                return;
            // Any kind other than 0, 1 or 2 lands here, so a new kind needs its own case or it
            // will run this call.
            default:
                com.yandex.mobile.ads.rewarded.a_2.c((com.yandex.mobile.ads.rewarded.a_2) target, (AdImpressionData) argument);
                return;
        }
    }
}
