/*
 * Removes a playlist from the MediaStore on a background thread and reports the outcome through a
 * callback. On Android R or later, for an app targeting SDK 30, it either asks the user to approve
 * a delete request or deletes only the MediaStore row. Otherwise it looks up the playlist's file
 * path, deletes the file and any .plb companion, then deletes the row. If the file delete failed
 * and deleteFile is set, it parks a request in MediaStoreHelper and shows an access dialog
 * instead.
 */
package app.media;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.ui.AccessDialogAction;
import app.ui.SdkChecks;

import com.valrezo.tools.App;
import com.valrezo.tools.Logger;
import com.valrezo.tools.TaskRunner;
import com.valrezo.tools.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public final class DeletePlaylistTask
        implements TaskRunner.Task {
    public final Activity activity;
    /**
     * When true, a file that cannot be removed leads to a user-approved delete or an access dialog
     * rather than a plain row delete; the constructor shown sets it to false.
     */
    public final boolean deleteFile;
    public final long playlistId;
    /**
     * Receives the outcome; the finishing-activity exit and the error exits call it without a null
     * check, so it must be non-null there.
     */
    public final MediaStoreHelper.Callback callback;

    @Override
    public final void run() {
        Activity activity = this.activity;
        boolean deleteFile = this.deleteFile;
        long playlistId = this.playlistId;
        MediaStoreHelper.Callback callback = this.callback;
        mediaStoreDelete: {
            Uri uri;
            boolean fileDeleted;
            try {
                // A missing or finishing activity ends the task at once with failure, before any
                // MediaStore work.
                if (activity == null || activity.isFinishing()) {
                    callback.onResult(false);
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    App app = App.instance;
                    boolean targetsSdk30;
                    checkTarget: {
                        // The target SDK check is cached on the application object
                        if (app.targetsSdk30 == null) {
                            try {
                                app.targetsSdk30 = app.getApplicationInfo().targetSdkVersion >= 30;
                            } catch (Throwable throwable) {
                                // If reading the application info fails, the value falls back to
                                // the SDK check, which is true here because this block runs only
                                // on R or later; nothing is cached in that case.
                                targetsSdk30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
                                break checkTarget;
                            }
                        }
                        targetsSdk30 = app.targetsSdk30;
                    }
                    // Apps targeting 30 never read the playlist's file path; without deleteFile
                    // they jump past the label and delete only the row.
                    if (targetsSdk30) {
                        if (deleteFile) {
                            // Scoped storage: the user has to approve the delete request
                            Uri playlistUri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistId);
                            ArrayList<Uri> arrayList = new ArrayList<Uri>(1);
                            arrayList.add(playlistUri);
                            PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), arrayList);
                            MediaStoreHelper.pendingDelete = new MediaStoreHelper.PendingDelete(activity, arrayList, callback);
                            // The task returns without calling the callback; the parked
                            // pendingDelete holds the activity, URI list and callback alongside
                            // the request sent with code 2201.
                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 2201, null, 0, 0, 0, null);
                            return;
                        }
                        break mediaStoreDelete;
                    }
                }
                String[] strArray = new String[]{"_data"};
                uri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistId);
                // The _data column holds the playlist's file path; a null cursor, no row, or a
                // null or empty path leaves file null.
                Cursor cursor = App.instance.getContentResolver().query(uri, strArray, null, null, null);
                File file;
                if (cursor != null) {
                    try {
                        String path;
                        if (cursor.moveToFirst() && (path = cursor.getString(0)) != null && path.length() > 0) {
                            file = new File(path);
                        } else {
                            file = null;
                        }
                    } finally {
                        cursor.close();
                    }
                } else {
                    file = null;
                }
                if (file != null) {
                    try {
                        fileDeleted = FileUtils.delete(file);
                        if (fileDeleted) {
                            // A playlist file may have a companion .plb file
                            String absolutePath = file.getAbsolutePath();
                            // For example, /music/Mix.M3U becomes /music/Mix.plb. The check
                            // ignores case, and only the extension at the end is replaced.
                            String companionPath = absolutePath.toLowerCase(Locale.US).endsWith("m3u")
                                    ? absolutePath.replaceAll("\\.[Mm]3[Uu]$", ".plb") : absolutePath;
                            File companionFile = new File(companionPath);
                            if (FileUtils.exists(companionFile)) {
                                // The companion's result replaces fileDeleted, so a failed .plb
                                // delete counts as a failure even though the playlist file is
                                // gone.
                                fileDeleted = FileUtils.delete(companionFile);
                            }
                        }
                    } catch (SecurityException | IllegalStateException throwable) {
                        fileDeleted = false;
                    } catch (Exception exception) {
                        // A FileNotFoundException counts as deleted; any other exception is
                        // rethrown to the outer catch, which logs it and reports false.
                        if (!(exception instanceof FileNotFoundException)) {
                            throw exception;
                        }
                        fileDeleted = true;
                    }
                } else {
                    // With no file path there is nothing on disk to delete, so the callback later
                    // gets true even if no row is removed.
                    fileDeleted = true;
                }
                // With deleteFile set and the file delete failed, the row is left alone: a
                // request-code-2 PendingRequest with the id and callback is parked in
                // MediaStoreHelper.pendingAccessRequest and an access dialog is posted to the main
                // thread. DefaultRingtoneOrDeleteTask's code 2 branch starts a new
                // DeletePlaylistTask for such a request.
                if (deleteFile && !fileDeleted && SdkChecks.isLollipopOrLater()) {
                    MediaStoreHelper.PendingRequest pendingRequest = new MediaStoreHelper.PendingRequest(2);
                    pendingRequest.id = playlistId;
                    pendingRequest.callback = callback;
                    MediaStoreHelper.pendingAccessRequest = pendingRequest;
                    WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
                    TaskRunner.runOnUiThread(new AccessDialogAction(weakReference, activity, file, null));
                    return;
                }
            } catch (Exception exception) {
                Logger.logError(exception);
                MediaStoreHelper.pendingDelete = null;
                callback.onResult(false);
                return;
            }
            // Starts at 0, so a swallowed SecurityException or IllegalStateException from delete
            // counts as the row not being removed.
            int deletedRows = 0;
            try {
                try {
                    deletedRows = App.instance.getContentResolver().delete(uri, null, null);
                } catch (SecurityException | IllegalStateException throwable) {
                }
                MediaStoreHelper.pendingDelete = null;
                // Success needs either a removed row or a removed file; for example, 0 rows with
                // the file deleted still reports true.
                if (deletedRows <= 0 && !fileDeleted) {
                    callback.onResult(false);
                    return;
                }
                activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);
                callback.onResult(true);
                return;
            } catch (Exception exception) {
                Logger.logError(exception);
                MediaStoreHelper.pendingDelete = null;
                callback.onResult(false);
                return;
            }
        }
        // Reached only through the break from the SDK 30 branch: the row alone is deleted, and
        // success needs at least one removed row.
        Exception error;
        // As above, a swallowed delete exception leaves this at 0 and reports failure.
        int deletedRows = 0;
        try {
            try {
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlistId);
                deletedRows = App.instance.getContentResolver().delete(uri, null, null);
            } catch (SecurityException | IllegalStateException throwable) {
            }
            MediaStoreHelper.pendingDelete = null;
            if (deletedRows > 0) {
                activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);
                if (callback != null) {
                    callback.onResult(true);
                }
                return;
            }
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        } catch (Exception exception) {
            error = exception;
        }
        Logger.logError(error);
        MediaStoreHelper.pendingDelete = null;
        callback.onResult(false);
    }

    /**
     * With deleteFile false, SDK 30 targets delete the row directly and the other path never parks
     * an access request.
     */
    public DeletePlaylistTask(long playlistId, Activity activity, MediaStoreHelper.Callback callback) {
        this.activity = activity;
        this.deleteFile = false;
        this.playlistId = playlistId;
        this.callback = callback;
    }
}
