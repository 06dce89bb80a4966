package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Opens the system's folder picker, so the user can grant access to the storage that holds the
 * file; the result comes back with the request code.
 */
public final class GrantAccessListener implements DialogInterface.OnClickListener {
    public final WeakReference<Activity> activity;
    public final Activity parent;
    public final File file;
    public final String label;
    public final int requestCode;

    public GrantAccessListener(WeakReference<Activity> activity, Activity parent, File file, String label, int requestCode) {
        this.activity = activity;
        this.parent = parent;
        this.file = file;
        this.label = label;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity live = activity.get();
        if (live != null && !live.isFinishing()) {
            live.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), requestCode);
        }
    }
}
