/*
 * Compares the device's SDK_INT with Lollipop, Q and R; each check is also true on every later
 * version.
 */
package app.ui;

import android.os.Build;

/**
 * Android version checks.
 */
public final class SdkChecks {

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
