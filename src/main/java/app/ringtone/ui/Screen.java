/*
 * On each reload, audio rows are read from MediaStore and handed to loadItems as MediaItem rows
 * that carry this fragment. The boolean arguments choose the volumes and selection, and the same
 * mode check later routes a row click. In assign mode the contact update runs off the UI thread
 * and then finishes the host. The saved-ringtones mode opens an action menu whose entries run the
 * play, default and delete tasks, and music mode starts the editor activity. refresh, reload and
 * proceed all end in resumeReload, with proceed posting first.
 */
package app.ringtone.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.ringtone.ActivityRingtoneEditMusic;
import com.valrezo.tools.App;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import java.util.ArrayList;

import adapters.ItemAdapter;
import app.model.MediaItem;
import app.reload.ListFragment;
import app.ringtone.util.PermissionUtils;
import contacts.ContactClickRunnable;
import listing.ListItem;
import ringtone.maker.R;

/**
 * The audio list. By its arguments it lists the device's music, whose rows open the editor
 * (none), the ringtones this app saved, each with its actions ("ringtones"), or the device's
 * ringtones, one of which is given to a contact ("assign" with "contact" and "displayName").
 */
public class Screen extends ListFragment implements ItemAdapter.ItemClickListener {

    /**
     * query reads these columns by index, 0 to 3, as id, title, artist and display name, so their
     * order must stay as it is.
     */
    private static final String[] COLUMNS = {"_id", "title", "artist", "_display_name"};

    /**
     * onCreateView looks this name up as a layout through getIdentifier, and getKey returns the
     * same string.
     */
    public String getLayoutName() {
        return "ringtoneselectp";
    }

    @Override
    public String getKey() {
        return getLayoutName();
    }

    @Override
    public String[] getPermissions() {
        // From Android 13 (TIRAMISU) audio needs the media permission; earlier releases ask for
        // the storage read and write pair.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public void refresh() {
        resumeReload();
    }

    public void reload() {
        refresh();
    }

    /** A delete went through: the list is read again. May be called from any thread. */
    public void proceed() {
        // Posting refresh, rather than calling it here, keeps resumeReload off the caller's
        // thread.
        TaskRunner.post(this::refresh);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResources().getIdentifier(getLayoutName(), "layout", requireContext().getPackageName()), container, false);
        setupRecycler(view.findViewById(R.id.recyclerView));
        return view;
    }

    /**
     * Missing arguments or a missing key count as false, so a Screen with no arguments lists
     * music.
     */
    private boolean isMode(String mode) {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(mode);
    }

    @Override
    public void onReload() {
        ArrayList<ListItem> items = new ArrayList<>();
        // Only the read permission gates listing, even on older releases where getPermissions also
        // names the write permission.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!PermissionUtils.isGranted(App.context, permission)) {
            // Without read access the list stays empty: the host asks for it and tells the user.
            loadItems(items);
            return;
        }
        // Internal ringtones come first, then external ones. Each query sorts by title, so the two
        // volumes are not merged into one order.
        if (isMode("assign")) {
            query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, true, "is_ringtone != 0", null, items);
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, "is_ringtone != 0", null, items);
        } else if (isMode("ringtones")) {
            // SaveRingtoneTask tags every file it saves with this artist.
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, "artist = ?",
                    new String[]{Strings.get(R.string.app_name) + " - Example Apps"}, items);
        } else {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, false, "is_music != 0", null, items);
        }
        loadItems(items);
    }

    /**
     * internal is stored on each MediaItem, and setAsRingtone later reads it to pick the volume. A
     * null cursor adds nothing, and try-with-resources closes the cursor even if building a row
     * throws.
     */
    private void query(Uri volume, boolean internal, String selection, String[] selectionArgs, ArrayList<ListItem> items) {
        try (Cursor cursor = App.context.getContentResolver().query(volume, COLUMNS, selection, selectionArgs, "title")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new MediaItem(internal, cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), adapter, this));
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position, int viewId, ListItem item, ItemAdapter adapter) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position, int viewId, ListItem listItem, ItemAdapter adapter) {
        MediaItem item = (MediaItem) listItem;
        if (isMode("assign")) {
            // The activity and the arguments are captured on the UI thread, so the background
            // lambda never calls requireActivity or requireArguments itself.
            FragmentActivity activity = requireActivity();
            String contact = requireArguments().getString("contact");
            String displayName = requireArguments().getString("displayName");
            // setContactRingtone runs through TaskRunner.execute, and finishing the activity is
            // posted back with TaskRunner.post once it returns.
            TaskRunner.execute(() -> {
                ContactClickRunnable.setContactRingtone(contact, displayName, item.toUri());
                TaskRunner.post(activity::finish);
            });
        } else if (isMode("ringtones")) {
            showActions(item);
        } else {
            edit(item);
        }
    }

    private void edit(MediaItem item) {
        // setClass makes the Intent explicit, so ACTION_EDIT only labels it and no chooser is
        // shown.
        Intent intent = new Intent(Intent.ACTION_EDIT, item.toUri());
        intent.setClass(requireContext(), ActivityRingtoneEditMusic.class);
        intent.putExtra("uri", item.toUri().toString());
        intent.putExtra("id", item.mediaId);
        intent.putExtra("title", item.title);
        intent.putExtra("artist", item.artist);
        intent.putExtra("fileName", item.fileName);
        startActivity(intent);
    }

    private void showActions(MediaItem item) {
        String[] actions = {Strings.get(R.string.play), Strings.get(R.string.make_default_ringtone_button),
                Strings.get(R.string.make_default_notification_button), Strings.get(R.string.edit),
                Strings.get(R.string.context_menu_contact), Strings.get(R.string.delete)};
        // which is the index into actions: 0 play, 1 default ringtone, 2 default notification, 3
        // edit, 4 contact, and any other value, that is 5 for delete, first asks for confirmation.
        new AlertDialog.Builder(requireContext()).setTitle(item.title).setItems(actions, (dialog, which) -> {
            if (which == 0) {
                // Executed as tasks, these three use their run method, which reads the owner as
                // this Screen and the data as the MediaItem.
                TaskRunner.execute(new PlayOrOfferDefaultNotificationTask(this, item));
            } else if (which == 1) {
                TaskRunner.execute(new SetDefaultRingtoneTask(this, item));
            } else if (which == 2) {
                TaskRunner.execute(new SetDefaultNotificationTask(this, item));
            } else if (which == 3) {
                edit(item);
            } else if (which == 4) {
                startActivity(new Intent(Intent.ACTION_EDIT, item.toUri()).setClass(requireContext(), ActivityChooseContact.class));
            } else {
                // Only the positive button's DeleteRingtoneListener deletes; cancel does nothing.
                new AlertDialog.Builder(requireContext()).setMessage(String.format(Strings.get(R.string.delete_confirm), item.title))
                        .setPositiveButton(Strings.get(R.string.delete), new DeleteRingtoneListener(this, item))
                        .setNegativeButton(Strings.get(R.string.cancel), new NoOpClickListener()).show();
            }
        }).show();
    }

    /**
     * Tells the user that the audio files cannot be read; OK closes the host. Shown by NoPermissionDialogOrFinish in
     * the list's child fragment manager.
     */
    public static class NoPermissionDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The cast needs the parent fragment to be a Screen, and requireParentFragment throws
            // if the dialog has no parent fragment.
            return new AlertDialog.Builder(requireContext()).setTitle(Strings.get(R.string.permission_dialog_title))
                    .setMessage(Strings.get(R.string.premission_storage_message))
                    .setPositiveButton(Strings.get(R.string.ok), new FinishActivityListener((Screen) requireParentFragment())).create();
        }
    }
}
