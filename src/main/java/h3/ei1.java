/*
 * Converts a zzam input into an hi1 wrapping its zza field, passing null through when the input is
 * null.
 */
package h3;

import com.google.android.gms.ads.nonagon.signalgeneration.zzam;

public final class ei1 implements xw1 {
    public static final ei1 a = new ei1();

    @Override
    public final Object apply(Object input) {
        zzam signalInfo = (zzam) input;
        return new hi1(signalInfo != null ? signalInfo.zza : null);
    }
}
