/*
 * Holds one string, zzf, which starts empty. x stores a value there and sets bit 1 of zze. One
 * instance is made and passed to xf2.p when the class loads, and w() returns it.
 */
package h3;

public final class ej2 extends xf2 implements eh2 {
    private static final ej2 zzb;
    private int zze;
    private String zzf = "";

    static {
        ej2 instance = new ej2();
        zzb = instance;
        xf2.p(ej2.class, instance);
    }

    public static dj2 v() {
        return (dj2) zzb.s();
    }

    @Override
    public final Object t(int method, xf2 argument) {
        // Codes are shifted down by one. Code 1 returns the byte 1, code 3 an nh2 on the default
        // instance, code 4 a new ej2, code 5 a new dj2, code 6 the default instance, and code 2 or
        // any other code null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new nh2(zzb, "", new Object[]{"", ""});
            case 3:
                return new ej2();
            case 4:
                return new dj2(0);
            case 5:
                return zzb;
        }
    }

    public static ej2 w() {
        return zzb;
    }

    public static void x(ej2 message, String value) {
        message.zze |= 1;
        message.zzf = value;
    }
}
