package android.support.v4.media;

/** String building: a builder that starts with the given text. */
public final class h_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
