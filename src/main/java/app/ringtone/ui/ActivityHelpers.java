package app.ringtone.ui;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

public final class ActivityHelpers {
    public static void enableDarkMode() {
        // Value 2 is MODE_NIGHT_YES, which forces the night theme across the whole app.
        AppCompatDelegate.setDefaultNightMode(2);
    }

    public static void loadAdIfNeeded(@NonNull Activity activity) {
        w9.h_2.a_2 companion = w9.h_2.w;
        companion.getClass();
        if (!w9.h_2.a_2.a().e()) {
            ab.l_2.f(activity, "activity");
            companion.getClass();
            w9.h_2.a_2.a().k(activity, null, false, true);
        }
    }

    public static void scheduleInterstitialAd(Activity activity) {
        qc.a_2.a("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", activity.getClass().getSimpleName());
        w9.h_2.w.getClass();
        w9.h_2 premiumHelper = w9.h_2.a_2.a();
        w9.o_2 tracker = new w9.o_2(premiumHelper);
        String activityName = ab.z_2.a(activity.getClass()).c();
        // Each call registers one more lifecycle callback on the application. Repeated calls add
        // repeated registrations.
        activity.getApplication().registerActivityLifecycleCallbacks(new na.d_2(activity, activityName, tracker));
    }
}
