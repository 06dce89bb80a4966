package androidx.appcompat.graphics.drawable;

/** String building: four strings joined. */
public final class d_2 {
    public static String c(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
