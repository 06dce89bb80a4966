package common;

/**
 * Limits on the names of the files the app writes.
 */
public final class FileNameLimits {
    /** The longest file name most file systems accept, in characters. */
    public static final int MAX_LENGTH = 255;
}
