/*
 * Task that schedules a delayed check and then builds the provider's helper from the context and
 * the provider's authority.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ProviderInfo;

import com.valrezo.tools.DelayedCheck;
import com.valrezo.tools.JRTProvider;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;

/**
 * Attaches the file provider's helper once the provider is attached: run() casts the fields to a
 * provider, context and provider info.
 */
public final class ProviderCallback implements com.valrezo.tools.TaskRunner.Task {
    public final Object provider;
    public final Object context;
    public final Object providerInfo;

    public ProviderCallback(Object provider, Object context, Object providerInfo) {
        this.provider = provider;
        this.context = context;
        this.providerInfo = providerInfo;
    }

    @Override
    public void run() {
        // These casts sit outside the try, so a field of another type throws ClassCastException to
        // the caller; callers must pass exactly these types.
        JRTProvider provider = (JRTProvider) this.provider;
        Context context = (Context) this.context;
        ProviderInfo providerInfo = (ProviderInfo) this.providerInfo;
        // Scheduled before helper creation, so the check is queued even if creating the helper
        // fails.
        PackageChecker.runDelayed(10000, new DelayedCheck());
        try {
            // On failure helper keeps its prior value and the error is only logged.
            provider.helper = JRTProvider.createHelper(context, providerInfo.authority);
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
