/*
 * Writes the int 0 under "native_version" into the Bundle it is given; any other argument type
 * fails the cast.
 */
package app.ads;

import android.os.Bundle;

public final class NativeVersionWriter implements SignalWriter {
    public static final NativeVersionWriter INSTANCE = new NativeVersionWriter();

    @Override
    public final void putNativeVersion(Object obj) {
        ((Bundle) obj).putInt("native_version", 0);
    }
}
