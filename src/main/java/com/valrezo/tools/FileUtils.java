/*
 * Keeps the folder access the user grants in the system folder picker, and wraps a few java.io
 * file calls. handleActivityResult takes a persistable read and write grant on the returned tree
 * uri and stores the uri string in Prefs under tree_uri, both while holding the shared lock. It
 * then reports the outcome to the callback. The remaining methods pass straight through to File
 * and FileInputStream.
 */
package com.valrezo.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ui.Prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

/**
 * File helpers, and the storage access that the user grants through the system's folder picker.
 */
public final class FileUtils {

    /** The result of an access request. */
    public interface DeleteResultCallback {
        /**
         * ok is true only when the grant was taken and the uri was stored.
         */
        void onComplete(boolean ok);
    }

    public interface Callback extends DeleteResultCallback {
    }

    /**
     * It is held around taking the grant and storing the uri, so both steps run under one lock.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    /** Keeps the folder access that the picker returned, then reports whether it was granted. */
    public static void handleActivityResult(Activity activity, int resultCode, Intent data, DeleteResultCallback callback) {
        // This stays false for a cancelled picker, a missing uri or a SecurityException, and the
        // callback hears false in each of these cases.
        boolean ok = false;
        Uri tree = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && tree != null) {
            lock.lock();
            try {
                activity.getContentResolver().takePersistableUriPermission(tree,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // This line is reached only if the grant did not throw, so a failed grant never
                // leaves a uri in Prefs.
                Prefs.get().putString("tree_uri", tree.toString());
                ok = true;
            } catch (SecurityException e) {
                Logger.logError(e);
            } finally {
                lock.unlock();
            }
        }
        // This runs on every path, outside the lock.
        callback.onComplete(ok);
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean exists(File file) {
        return file.exists();
    }

    public static InputStream openInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }
}
