/*
 * Finds MediaStore audio entries for file paths, runs MediaStore queries behind a
 * storage-permission check, sets a track as the default ringtone or notification sound, and passes
 * consent-screen results back to waiting callbacks. findMediaUriForPath and setAsRingtone both
 * read through queryMediaStore, which returns null instead of throwing. Requests that need user
 * consent leave their state in the static pendingDelete or pendingAccessRequest fields.
 * handleActivityResult later reads that state by request code and reports the outcome through a
 * Callback. Each field holds at most one request, shared by all callers.
 */
package app.media;

import app.ui.SdkChecks;
import app.ringtone.util.PermissionUtils;
import app.widget.UserNotice;

import android.Manifest;
import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.valrezo.tools.App;
import com.valrezo.tools.FileUtils;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.TaskRunner;

import java.io.File;
import java.util.Collection;

public final class MediaStoreHelper
{
    /**
     * Read when the result for request code 2200 or 2201 arrives, and replaced or cleared on a
     * background thread by the retry lambda in handleActivityResult.
     */
    public static PendingDelete pendingDelete;
    /**
     * Read only for request code 2204. If it is null when that result arrives, nothing happens.
     */
    public static PendingRequest pendingAccessRequest;


    /**
     * Returns the content Uri for a file path, or null when none is found, the permission is
     * missing or the query fails. It tries an exact _data match first, then falls back to a best
     * match on trailing path segments.
     */
    public static Uri findMediaUriForPath(String path) {
        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);

        // The path is escaped as an SQL literal, but it still goes through LIKE, so any % or _
        // characters in it act as wildcards.
        final Cursor cursor = queryMediaStore(
                uri,
                new String[] {MediaStore.Audio.Media._ID},
                "_data LIKE " + DatabaseUtils.sqlEscapeString(path)
        );

        Uri foundUri = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 1)
                    Logger.log("Why are there two entries for one file?");
                // With several rows, the id of the last row with an id other than -1 wins.
                do {
                    long lastId = cursor.getLong(0);

                    if (lastId != -1L) {
                        foundUri = ContentUris.withAppendedId(uri, lastId);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        if (foundUri == null) {
            // Fall back to entries with the same file name and pick the one whose
            // trailing path segments match the requested path best.
            File f = new File(path);
            String partialPath = f.getName();
            Uri bestUri = null;
            // Starting at 1 means a candidate must match at least two trailing segments, not just
            // the file name, before it is chosen.
            int bestCount = 1;

            String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION};
            // The fallback searches only external storage, for any entry whose path ends with a
            // separator followed by the same file name.
            final Cursor cursor2 = queryMediaStore(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    "_data LIKE " + DatabaseUtils.sqlEscapeString("%" + File.separator + partialPath)
            );

            try {
                if (cursor2 != null && cursor2.moveToFirst()) {
                    do {
                        String checkPath = cursor2.getString(1);
                        //determine accuracy of match to db entry
                        int count = 0;
                        // Both indexes start at the string ends and move left one segment at a
                        // time. '/' and '\\' both count as separators, and segments are compared
                        // without regard to case.
                        int afterSlash0 = checkPath.length();
                        int afterSlash1 = path.length();

                        // Example: path /storage/emulated/0/Music/song.mp3 against checkPath
                        // /sdcard/Music/song.mp3. song.mp3 matches, then Music matches, then
                        // sdcard and 0 differ in length, so count is 2. That beats bestCount 1, so
                        // this row becomes bestUri.
                        while (afterSlash0 > 0 && afterSlash1 > 0) {
                            int slashIndex0 = Math.max(checkPath.lastIndexOf('/', afterSlash0 - 1), checkPath.lastIndexOf('\\', afterSlash0 - 1));
                            int slashIndex1 = Math.max(path.lastIndexOf('/', afterSlash1 - 1), path.lastIndexOf('\\', afterSlash1 - 1));

                            if (slashIndex0 < 0)
                                slashIndex0 = 0;
                            else
                                slashIndex0++;
                            if (slashIndex1 < 0)
                                slashIndex1 = 0;
                            else
                                slashIndex1++;
                            int length = afterSlash0 - slashIndex0;
                            if (afterSlash1 - slashIndex1 != length || !checkPath.regionMatches(true, slashIndex0, path, slashIndex1, length))
                                break;
                            count++;
                            // Stepping to one before the segment start lands on the separator. The
                            // next lastIndexOf then searches to its left.
                            afterSlash0 = slashIndex0 - 1;
                            afterSlash1 = slashIndex1 - 1;
                        }
                        // Strictly greater, so on a tie the earlier row is kept.
                        if (count > bestCount) {
                            bestCount = count;
                            long lastId = cursor2.getLong(0);
                            bestUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, lastId);
                        }
                    } while (cursor2.moveToNext());
                    // Stays null when no row matched two or more segments.
                    foundUri = bestUri;

                }
            } finally {
                if (cursor2 != null)
                    cursor2.close();
            }
        }

        return foundUri;
    }

    // Handles the results of consent requests started for deleting media or setting ringtones.
    // Returns whether the request code belongs to this helper.
    public static boolean handleActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent resultData) {
        // Set to false only for request codes this helper does not own.
        boolean handled = true;
        if (requestCode == 2200) {
            final PendingDelete pending = pendingDelete;
            if (pending != null) {
                if (pending.callback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (activity != null) {
                            final Uri uri = pending.uri;
                            final String selection = pending.selection;
                            final Callback callback = pending.callback;
                            // The delete runs off the calling thread. The callback then fires from
                            // that background thread.
                            TaskRunner.execute(() -> {
                                // Cleared first, so only a retry started below leaves one pending.
                                pendingDelete = null;
                                try {
                                    // If the activity is finishing, no delete happens and the
                                    // check at the end reports false.
                                    if (activity != null && !activity.isFinishing()) {
                                        final int cnt = activity.getContentResolver().delete(uri, selection, null);
                                        if (callback != null)
                                            callback.onResult(cnt > 0);
                                        return;
                                    }
                                } catch (SecurityException securityException) {
                                    if (SdkChecks.isAtLeastQ()) {
                                        if (securityException instanceof RecoverableSecurityException) {
                                            try {
                                                final RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                                                // pendingDelete is stored before the consent screen
                                                // starts. When the user answers, a result with code
                                                // 2200 retries this same delete.
                                                pendingDelete = new PendingDelete(activity, uri, selection, callback);
                                                activity.startIntentSenderForResult(
                                                        recoverableSecurityException.getUserAction().getActionIntent().getIntentSender(),
                                                        2200,
                                                        null, 0, 0, 0, null);
                                            } catch (Throwable th) {
                                                // pendingDelete is already set here, so only this
                                                // line reports the failure. The final check then
                                                // skips because pendingDelete is non-null.
                                                Logger.logException(th);
                                                if (callback != null)
                                                    callback.onResult(false);
                                            }
                                        } else {
                                            pendingDelete = null;
                                        }
                                    } else {
                                        pendingDelete = null;
                                    }
                                } catch (Exception th) {
                                    // other failures are ignored
                                }

                                // Reports false for a finished activity, a non-recoverable
                                // security failure or any other exception. It stays silent while a
                                // retry is waiting for consent.
                                if (pendingDelete == null && callback != null)
                                    callback.onResult(false);
                            });
                        }
                    } else {
                        // Declined consent reports false at once, on the calling thread, without
                        // touching pendingDelete.
                        pending.callback.onResult(false);
                    }
                }
            }
        } else if (requestCode == 2201) {
            // Unlike code 2200, this code only reports the user's choice. It neither deletes
            // anything nor clears pendingDelete.
            final PendingDelete pending = pendingDelete;
            if (pending != null) {
                if (pending.callback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        pending.callback.onResult(true);
                    } else {
                        pending.callback.onResult(false);
                    }
                }
            }
        } else if (requestCode == 2202) {
            // Deletion results under this code go to an ActivityCallback bound to the activity,
            // not to pendingDelete.
            final FileUtils.DeleteResultCallback callback = new ActivityCallback(activity);
            TaskRunner.post(() -> FileUtils.handleActivityResult(activity, resultCode, resultData, callback));
        } else if (requestCode == 2203) {
            // handled without further action
        } else if (requestCode == 2204) {
            final PendingRequest pending = pendingAccessRequest;
            if (pending != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // The results reach the waiting request through a ReadyCallback only when the
                    // user accepted.
                    final FileUtils.DeleteResultCallback callback = new ReadyCallback(pending, activity);
                    TaskRunner.post(() -> FileUtils.handleActivityResult(activity, resultCode, resultData, callback));
                } else {
                    // A declined request reports false directly, and pendingAccessRequest is left
                    // as it was.
                    pending.callback.onResult(false);
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns null when the read permission is missing, no ContentResolver is available or the
     * query throws. A non-null Cursor must be closed by the caller.
     */
    public static Cursor queryMediaStore(Uri uri, String[] projection, String where) {
        boolean canRead = true;
        // Below M the permission is granted at install, so the check only runs from M on. From 33
        // on WRITE_EXTERNAL_STORAGE is never granted and READ_MEDIA_AUDIO gives the access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            canRead = PermissionUtils.isGranted(App.instance, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (canRead) {
            try {
                ContentResolver resolver = App.instance.getContentResolver();
                if (resolver != null)
                    return resolver.query(uri, projection, where, null, null);
            } catch (Throwable t) {
                Logger.logException(t);
            }
        }
        return null;
    }

    /**
     * Returns the track title after setting it as default, or null when PackageChecker.isAllowed
     * refuses, the row is missing or setting the default fails. The id is looked up in internal or
     * external audio depending on internal.
     */
    public static String setAsRingtone(final FragmentActivity activity, boolean internal, long id, boolean asNotification) {
        if (PackageChecker.isAllowed(activity)) {
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            if (internal)
                uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            Uri itemUri = ContentUris.withAppendedId(uri, id);

            try {
                // Mark the track as usable for notifications and alarms
                ContentValues values = new ContentValues(2);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, "1");
                values.put(MediaStore.Audio.Media.IS_ALARM, "1");
                // A failure to set these flags is only logged. The ringtone is still set
                // afterwards.
                resolver.update(itemUri, values, null, null);
            } catch (UnsupportedOperationException ex) {
                Logger.log("couldn't set ringtone flag for id " + id);
            } catch (Exception e) {
                Logger.logException(e);
            }

            // Queries only to confirm the row exists before changing the system default. Column 2
            // of this projection is the title that gets returned.
            Cursor cursor = queryMediaStore(
                    uri,
                    new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE},
                    MediaStore.Audio.Media._ID + '=' + id
            );

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // asNotification selects the notification sound; otherwise the phone
                        // ringtone is set.
                        RingtoneManager.setActualDefaultRingtoneUri(
                                activity,
                                asNotification
                                        ? RingtoneManager.TYPE_NOTIFICATION
                                        : RingtoneManager.TYPE_RINGTONE,
                                itemUri);

                        if (activity instanceof AppCompatActivity) {
                            final AppCompatActivity compatActivity = (AppCompatActivity) activity;
                            UserNotice.show(compatActivity, 0, 800, null);
                        }
                        return cursor.getString(2);
                    }
                } catch (Throwable th) {
                    // Any failure while setting the default or showing the notice is reported to
                    // the App instance as well as logged, and the method returns null.
                    App.instance.onFailure();
                    Logger.logException(th);
                } finally {
                    cursor.close();
                }
            }

        }
        return null;
    }

    /**
     * Receives true on success and false on refusal or failure. It can be called on a background
     * thread.
     */
    public interface Callback {
        void onResult(boolean ok);
    }

    /**
     * Holds the state kept in pendingAccessRequest. Only requestCode is set by the constructor,
     * and the other fields are filled by whoever creates it.
     */
    public static final class PendingRequest {
        public Collection<Uri> uris;
        public long id;
        public MediaStoreHelper.Callback callback;
        public int requestCode;

        public PendingRequest(int requestCode) {
            this.requestCode = requestCode;
        }
    }

    public static final class PendingDelete {
        public Uri uri;
        public String selection;
        public Callback callback;
        public Collection<Uri> uris;

        /**
         * The activity argument is not kept. This form deletes by uri plus selection, which the
         * code 2200 handler uses.
         */
        public PendingDelete(Activity activity, Uri uri, String selection, Callback callback) {
            this.uri = uri;
            this.selection = selection;
            this.callback = callback;
        }

        /**
         * This form fills uris and leaves uri and selection null, so the code 2200 handler would
         * pass a null uri to delete.
         */
        public PendingDelete(Activity activity, Collection<Uri> uris, Callback callback) {
            this.uris = uris;
            this.callback = callback;
        }
    }
}
