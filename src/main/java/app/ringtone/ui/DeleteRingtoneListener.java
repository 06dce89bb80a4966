/*
 * Turns a dialog click into the removal of one MediaItem: the item becomes a Uri in a one-element
 * set, which goes to DeleteMediaTask with the Screen's activity and a callback built from that
 * Screen.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import app.media.DeleteMediaTask;
import app.media.MediaStoreHelper;
import com.valrezo.tools.TaskRunner;
import app.model.MediaItem;

/**
 * A click schedules a DeleteMediaTask for the item's single URI.
 */
public final class DeleteRingtoneListener implements DialogInterface.OnClickListener {
    public final Screen owner;
    public final MediaItem item;

    public DeleteRingtoneListener(Screen owner, MediaItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * The dialog and which arguments are ignored, so every button this listener is attached to
     * starts the same deletion.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Screen fragment = owner;
        MediaItem item = this.item;
        Uri uri = item.toUri();
        HashSet uriSet = new HashSet(1);
        uriSet.add(uri);
        FragmentActivity activity = fragment.getActivity();
        StorageDeniedOrReadyCallback callback = new StorageDeniedOrReadyCallback(fragment);
        MediaStoreHelper.PendingDelete pendingDelete = MediaStoreHelper.pendingDelete;
        // This set, not uriSet, is the one handed to the task; it holds exactly the one Uri.
        HashSet uris = new HashSet(1);
        uris.add(uri);
        TaskRunner.execute(new DeleteMediaTask(activity, uris, callback));
    }
}
