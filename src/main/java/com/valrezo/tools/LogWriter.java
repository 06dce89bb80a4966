package com.valrezo.tools;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes lines to a log file: a fresh file when startFresh, else appended.
 */
public final class LogWriter {

    private final Writer out;

    public LogWriter(Context context, File file, boolean startFresh) throws IOException {
        out = new FileWriter(file, !startFresh);
    }

    public synchronized void write(String line) {
        try {
            out.write(line);
            out.write('\n');
            out.flush();
        } catch (IOException ignored) {
        }
    }
}
