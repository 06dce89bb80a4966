package app.ui;

import android.os.Build;

/**
 * Android version checks.
 */
public final class SdkChecks {

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isROrLater() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
