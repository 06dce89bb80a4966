/*
 * Holds one mutable, process-wide log level that starts at 0.
 */
package app.ui;

public final class AppConstants {
    public static int logLevel = 0;
}
