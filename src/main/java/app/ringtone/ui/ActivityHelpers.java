/*
 * Static helpers for activities. One forces the dark theme across the app, and two hand
 * interstitial ads to the premium manager's singleton, either showing one now or leaving it for
 * the next activity.
 */
package app.ringtone.ui;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import premium.PremiumManager;

public final class ActivityHelpers {
    public static void enableDarkMode() {
        // Forces the night theme across the whole app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static void loadAdIfNeeded(@NonNull Activity activity) {
        PremiumManager.Companion companion = PremiumManager.Companion;
        // Premium users skip both the ad and the null check on activity.
        if (!companion.getInstance().isPremium()) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            companion.getInstance().showInterstitialAd(activity, null, false, true);
        }
    }

    public static void scheduleInterstitialAd(Activity activity) {
        PremiumManager.Companion.getInstance().showInterstitialAdOnNextActivity(activity);
    }
}
