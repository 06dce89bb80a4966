package app.ui;

import android.content.Context;
import android.content.pm.ProviderInfo;

import com.valrezo.tools.DelayedCheck;
import com.valrezo.tools.JRTProvider;
import com.valrezo.tools.Logger2;
import com.valrezo.tools.PackageChecker;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.ht0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;
import com.yandex.mobile.ads.impl.yw0;

/**
 * One object serves two callbacks. execute() casts the fields to a provider, context and provider
 * info, while invoke() casts the same fields to other types.
 */
public final class ProviderCallback implements com.valrezo.tools.TaskRunner.Task, dt0.a_2 {
    public final Object provider;
    public final Object context;
    public final Object providerInfo;

    public ProviderCallback(Object provider, Object context, Object providerInfo) {
        this.provider = provider;
        this.context = context;
        this.providerInfo = providerInfo;
    }

    @Override
    public void execute() {
        JRTProvider provider = (JRTProvider) this.provider;
        Context context = (Context) this.context;
        ProviderInfo providerInfo = (ProviderInfo) this.providerInfo;
        // Scheduled first, so the delayed check runs even if helper creation throws.
        PackageChecker.runDelayed(10000, new DelayedCheck());
        try {
            provider.helper = JRTProvider.createHelper(context, providerInfo.authority);
        } catch (Throwable th) {
            Logger2.logError(th);
        }
    }

    @Override
    public void invoke(Object result) {
        mo.P((l8_2.a_2) provider, (ht0) context, (yw0) providerInfo, (l8_2) result);
    }
}
