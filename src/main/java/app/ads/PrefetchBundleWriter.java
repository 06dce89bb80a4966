/*
 * Marks any Bundle it receives with sdk_prefetch set to true; the stateless shared INSTANCE
 * suffices.
 */
package app.ads;

import android.os.Bundle;

public final class PrefetchBundleWriter implements BundleConsumer {

    public static final PrefetchBundleWriter INSTANCE = new PrefetchBundleWriter();

    @Override
    public final void writeBundle(Object bundle) {
        ((Bundle)bundle).putBoolean("sdk_prefetch", true);
    }
}
