/*
 * Runs one of two jobs chosen by kind: setting a URI as the default ringtone from a ringtone
 * editor, or resuming a parked media delete request. On the ringtone path it shows a success toast
 * and finishes the editor; on the delete path it starts a background task that matches the
 * request's code.
 */
package app.media;

import android.app.Activity;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;

import java.util.Collection;

import ringtone.maker.R;

/**
 * kind picks the job. 0 handles a pending delete request, and any other value sets the default
 * ringtone.
 */
public final class DefaultRingtoneOrDeleteTask implements com.valrezo.tools.TaskRunner.Task {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public DefaultRingtoneOrDeleteTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // The casts sit outside the try: the ringtone job needs a RingtoneEditor payload
                // and a Uri extra, and the delete job needs a PendingRequest payload and an
                // Activity extra.
                RingtoneEditor ringtoneEditor = (RingtoneEditor)this.payload;
                Uri uri = (Uri)this.extra;
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(ringtoneEditor, RingtoneManager.TYPE_RINGTONE, uri);
                    PackageChecker.showMessage(Toast.LENGTH_SHORT, Strings.getString(R.string.default_ringtone_success_message));
                    // Reached only on success. The editor closes with RESULT_OK.
                    navigation.ActivityUtils.finishWithResult(ringtoneEditor, Activity.RESULT_OK, 800, null);
                }
                catch (SecurityException | IllegalArgumentException throwable) {
                    // On a SecurityException or IllegalArgumentException the toast and finish are
                    // skipped, so the editor stays open; the error is printed and logged.
                    throwable.printStackTrace();
                    Logger.logException(throwable);
                }
                break;
            }
            case 0: {
                MediaStoreHelper.PendingRequest pendingRequest = (MediaStoreHelper.PendingRequest)this.payload;
                Activity activity = (Activity)this.extra;
                try {
                    // Code 0 deletes a collection of media URIs, code 2 deletes one playlist by
                    // id, and any other code does nothing.
                    switch (pendingRequest.requestCode) {
                        default: {
                            break;
                        }
                        case 0: {
                            Collection<Uri> collection = pendingRequest.uris;
                            MediaStoreHelper.Callback callback = pendingRequest.callback;
                            DeleteMediaTask deleteMediaTask = new DeleteMediaTask(activity, collection, callback);
                            com.valrezo.tools.TaskRunner.runInBackground(deleteMediaTask);
                            break;
                        }
                        case 2: {
                            long id = pendingRequest.id;
                            MediaStoreHelper.Callback callback = pendingRequest.callback;
                            // An id of -1 starts no task; a non-null callback is told true at
                            // once.
                            if (id != -1L) {
                                // This constructor sets deleteFile false, so this retry never
                                // parks another access request.
                                DeletePlaylistTask deletePlaylistTask = new DeletePlaylistTask(id, activity, callback);
                                com.valrezo.tools.TaskRunner.runInBackground(deletePlaylistTask);
                            }
                            else if (callback != null) {
                                callback.onResult(true);
                            }
                            break;
                        }
                    }
                }
                catch (Throwable throwable) {
                    // Anything thrown while starting a task or calling the callback is logged here
                    // and not passed on.
                    Logger.logError(throwable);
                }
            }
        }
    }
}
