package com.valrezo.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * The app's log: each line goes to logcat and, once a provider has supplied a writer, to the day's
 * log file.
 */
public final class Logger {

    private static final String TAG = "Ringtone";

    /** Supplies the writer of the current log file, and the first lines of a new one. */
    public interface LogProvider {
        LogWriter createWriter();

        void logDeviceInfo();
    }

    private static LogProvider provider;
    private static LogWriter writer;

    public static synchronized void setProvider(LogProvider logProvider) {
        provider = logProvider;
        writer = null;
        if (provider != null) {
            writer = provider.createWriter();
            if (writer != null) {
                provider.logDeviceInfo();
            }
        }
    }

    public static File getLogFile(Context context) throws IOException {
        File dir = new File(context.getFilesDir(), "logs");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return new File(dir, "log.txt");
    }

    public static void log(String message) {
        Log.i(TAG, message);
        write(message);
    }

    public static void log(Throwable th) {
        Log.w(TAG, th);
        write(Log.getStackTraceString(th));
    }

    public static void logError(Throwable th) {
        log(th);
    }

    public static void logException(Throwable th) {
        log(th);
    }

    private static synchronized void write(String line) {
        if (writer != null) {
            writer.write(line);
        }
    }
}
