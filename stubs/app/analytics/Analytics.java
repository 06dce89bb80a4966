// Stand-in for the analytics service: counts nothing.
package app.analytics;

public final class Analytics {
    /** A ringtone was opened in the music player. */
    public static void trackOpen() {
    }
}
