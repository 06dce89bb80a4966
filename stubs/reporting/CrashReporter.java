package reporting;

import com.valrezo.tools.Logger2;

/**
 * Stands in for the crash reporting service (Firebase Crashlytics), which is not served here:
 * recorded exceptions go to the app's log.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Logger2.logException(throwable);
    }
}
