/*
 * Deletes a batch of media-store items for an activity and reports success or failure through a
 * callback. When the SDK is R or later, the whole batch goes to the system's delete-confirmation
 * request, and a pending record in MediaStoreHelper lets the activity's result finish the job.
 * Below R, it builds an _id selection from the uris and queries the volume for paths. It then
 * deletes each item as a document on Q, or as a file otherwise, before removing the rows and
 * notifying observers. A SecurityException when SdkChecks.isROrLater holds stores a pending access
 * request and posts an access dialog instead.
 */
package app.media;

import app.ui.AccessDialogAction;
import app.ui.SdkChecks;
import com.valrezo.tools.App;
import com.valrezo.tools.FileUtils;
import com.valrezo.tools.Logger;
import com.valrezo.tools.MediaStoreUris;
import com.valrezo.tools.TaskRunner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A one-shot task for TaskRunner; all three fields are set once in the constructor and only read
 * in run.
 */
public final class DeleteMediaTask implements TaskRunner.Task {
    public final Activity activity;
    public final Collection<Uri> uris;
    public final MediaStoreHelper.Callback callback;

    public DeleteMediaTask(Activity activity, Collection<Uri> uris, MediaStoreHelper.Callback callback) {
        this.activity = activity;
        this.uris = uris;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Activity activity = this.activity;
        final Collection<Uri> uris = this.uris;
        final MediaStoreHelper.Callback callback = this.callback;

        try {
            // A finishing activity or an empty batch reports false without touching the media
            // store; a null uris collection throws here and ends in the outer catch, which also
            // reports false.
            if (activity == null || activity.isFinishing() || uris.size() <= 0) {
                callback.onResult(false);
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The system asks the user to confirm; the result arrives in the activity.
                PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
                // The pending record is stored before the intent is launched, so the activity
                // result, tagged with request code 2201, can find the uris and callback.
                MediaStoreHelper.pendingDelete = new MediaStoreHelper.PendingDelete(activity, uris, callback);
                activity.startIntentSenderForResult(request.getIntentSender(), 2201, null, 0, 0, 0, null);
                return;
            }

            // Only the first uri decides the volume queried, so every id is looked up on that one
            // volume; a uri whose last segment is not a number makes parseId throw into the outer
            // catch.
            ArrayList<Long> ids = new ArrayList<>(uris.size());
            Uri volumeUri = null;
            Iterator<Uri> iterator = uris.iterator();
            while (iterator.hasNext()) {
                Uri uri = iterator.next();
                if (volumeUri == null) {
                    volumeUri = MediaStoreUris.toVolumeUri(uri);
                }
                ids.add(ContentUris.parseId(uri));
            }

            // Column positions matter: 0 is _id, 1 is _data and, on Q and later, 2 is volume_name,
            // which the loops read by index.
            String[] FILE_PATH_PROJECTION = new String[]{"_id", "_data"};
            if (SdkChecks.isAtLeastQ()) {
                FILE_PATH_PROJECTION = new String[]{"_id", "_data", "volume_name"};
            }

            StringBuilder where = new StringBuilder();
            // For ids 5, 9 and 12 this builds "_id IN (5,9,12)"; for the single id 7 it builds
            // "_id = 7". The list is never empty because an empty batch returned earlier.
            if (ids.size() != 1) {
                where.append("_id IN (");

                for (int index = 0; index < ids.size(); ++index) {
                    where.append(ids.get(index));
                    if (index < ids.size() - 1) {
                        where.append(",");
                    }
                }

                where.append(")");
            } else {
                where.append("_id");
                where.append(" = ");
                where.append(ids.get(0));
            }

            // A null cursor skips all deletion, leaving deletedCount at 0 so the callback gets
            // false.
            Cursor cursor = activity.getContentResolver().query(volumeUri, FILE_PATH_PROJECTION, where.toString(), null, null);
            int deletedCount = 0;
            if (cursor != null) {
                // These live outside the try so the SecurityException handler can pass the last
                // row's file and volume to the access dialog.
                String volumeName = null;
                File file = null;
                try {
                    if (cursor.moveToFirst()) {
                        // On Q and later each item is deleted as a document; if no document
                        // uri can be obtained, the files themselves are deleted instead.
                        boolean deleteFiles;
                        if (SdkChecks.isAtLeastQ()) {
                            deleteFiles = false;
                            do {
                                long id = cursor.getLong(0);
                                volumeName = cursor.getString(2);
                                // For id 42 this gives the volume uri with "/42" appended, which
                                // is then mapped to a document uri.
                                Uri uri = Uri.withAppendedPath(volumeUri, "" + id);

                                Uri trueUri;
                                try {
                                    trueUri = MediaStore.getDocumentUri(App.context, uri);
                                } catch (Throwable t) {
                                    Logger.logError(t);
                                    // If any document uri cannot be obtained, the document loop
                                    // stops and file deletion restarts from the first row.
                                    deleteFiles = true;
                                    break;
                                }

                                // A missing document throws FileNotFoundException, handled below;
                                // a permission failure throws SecurityException to the outer
                                // handler.
                                if (DocumentsContract.deleteDocument(activity.getContentResolver(), trueUri)) {
                                    ArrayList<Long> itemsToDelete = new ArrayList<>();
                                    itemsToDelete.add(id);
                                    ListConverter.toLongArray(itemsToDelete);
                                    deletedCount++;
                                }
                            } while (cursor.moveToNext());
                        } else {
                            deleteFiles = true;
                        }

                        if (deleteFiles) {
                            if (cursor.moveToFirst()) {
                                do {
                                    String f_path = cursor.getString(1);

                                    try {
                                        file = new File(f_path);
                                        // A file that no longer exists is counted as deleted,
                                        // since only an existing file that fails to delete throws.
                                        if (file.exists() && !file.delete()) {
                                            throw new SecurityException("Unable to delete file, try with permission");
                                        }

                                        deletedCount++;
                                    } catch (SecurityException securityException) {
                                        boolean result;
                                        if (SdkChecks.isROrLater()) {
                                            long id = cursor.getLong(0);
                                            Uri uri = Uri.withAppendedPath(volumeUri, "" + id);

                                            Uri fileUri;
                                            try {
                                                // Below O the file is deleted directly; from O on, a
                                                // document uri is fetched so deletion can go through
                                                // DocumentsContract instead.
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                                    result = FileUtils.deleteFile(file);
                                                    fileUri = null;
                                                } else {
                                                    fileUri = MediaStore.getDocumentUri(App.context, uri);
                                                    result = false;
                                                }
                                            } catch (Throwable t) {
                                                Logger.logError(t);
                                                // A failure on a /system/ path leaves the whole row
                                                // loop, not just this row.
                                                if (f_path != null && f_path.startsWith("/system/")) {
                                                    break;
                                                }

                                                if (t instanceof SecurityException) {
                                                    // An exception thrown inside this catch block is not
                                                    // caught by the sibling catch for Exception, so it
                                                    // leaves the row loop and reaches the outer
                                                    // SecurityException handler.
                                                    throw (SecurityException) t;
                                                }

                                                fileUri = null;
                                                result = false;
                                            }

                                            if (!result && fileUri != null) {
                                                result = DocumentsContract.deleteDocument(activity.getContentResolver(), fileUri);
                                                if (result) {
                                                    ArrayList<Long> itemsToDelete = new ArrayList<>();
                                                    itemsToDelete.add(id);
                                                    ListConverter.toLongArray(itemsToDelete);
                                                }
                                            }
                                        } else {
                                            result = false;
                                        }

                                        if (!result) {
                                            // Rethrowing the original exception likewise escapes
                                            // the row loop to the outer handler.
                                            throw securityException;
                                        }

                                        deletedCount++;
                                    } catch (Exception e) {
                                        // The loop's own moveToNext goes on to the next row.
                                    }
                                } while (cursor.moveToNext());
                            }

                            // The row delete reuses the full selection, so it covers every queried
                            // id, not just those counted as deleted.
                            if (deletedCount > 0) {
                                activity.getContentResolver().delete(volumeUri, where.toString(), null);
                                ListConverter.toLongArray(ids);
                            }
                        }
                    }
                } catch (SecurityException e) {
                    Logger.logError(e);
                    // When SdkChecks.isROrLater holds, the uris and callback are parked in
                    // MediaStoreHelper and an access dialog is posted; the callback is not called
                    // here. Otherwise it falls through and reports on whatever was counted.
                    if (SdkChecks.isROrLater()) {
                        MediaStoreHelper.PendingRequest state = new MediaStoreHelper.PendingRequest(0);
                        state.uris = uris;
                        state.callback = callback;
                        MediaStoreHelper.pendingAccessRequest = state;
                        WeakReference<Activity> act = new WeakReference<>(activity);
                        TaskRunner.post(new AccessDialogAction(act, activity, file, volumeName));
                        return;
                    }
                } catch (FileNotFoundException e) {
                    Logger.logError(e);
                } finally {
                    // Runs even on the early return above, so the cursor is closed on every path.
                    cursor.close();
                }
            }

            MediaStoreHelper.pendingDelete = null;
            if (deletedCount > 0) {
                // The broad media authority uri notifies observers of any media collection.
                activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);
                callback.onResult(true);
                return;
            }
            callback.onResult(false);
        } catch (Exception e) {
            // Any unexpected failure clears the pending delete and reports false, so the callback
            // is still answered.
            Logger.logError(e);
            MediaStoreHelper.pendingDelete = null;
            callback.onResult(false);
        }
    }
}
