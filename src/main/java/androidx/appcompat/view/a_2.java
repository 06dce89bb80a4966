package androidx.appcompat.view;

/** String building: two strings joined. */
public final class a_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}
