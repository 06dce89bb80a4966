/*
 * Casts each received value to an Android Bundle, through one shared singleton instance.
 */
package app.ads;

import android.os.Bundle;

public final class BundleListener implements BundleConsumer {
    public static final BundleListener INSTANCE = new BundleListener();

    @Override
    public final void onBundleReceived(Object value) {
        Bundle bundle = (Bundle) value;
    }
}
