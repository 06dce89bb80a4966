package android.support.v4.media;

/** String building: appends two strings to a builder and returns its text. */
public final class f_2 {
    public static String a(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
