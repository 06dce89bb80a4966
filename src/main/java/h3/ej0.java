/*
 * Returns a value chosen by the kind fixed at construction: a new xl, the APP_OPEN um, a random
 * number as text, or, for any other kind, the ra0.b executor.
 */
package h3;

import com.google.android.gms.ads.internal.client.zzaw;

public final class ej0 implements uk2 {
    public final int a;

    public ej0(int kind) {
        this.a = kind;
    }

    @Override
    public final Object zzb() {
        switch (this.a) {
            case 0:
                return new xl();
            case 1: {
                um format = um.APP_OPEN;
                q32.d(format);
                return format;
            }
            case 2: {
                // Clearing the sign bit keeps a minus sign out of the text. For example, -5
                // becomes 2147483643.
                String randomValue = String.valueOf(zzaw.zze().nextInt() & Integer.MAX_VALUE);
                q32.d(randomValue);
                return randomValue;
            }
            default: {
                qa0 executor = ra0.b;
                q32.d(executor);
                return executor;
            }
        }
    }
}
