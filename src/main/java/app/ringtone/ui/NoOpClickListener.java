package app.ringtone.ui;

import android.content.DialogInterface;
import android.net.Uri;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the static field, so clicking a button does nothing beyond the dialog's own
        // dismissal.
        Uri defaultUri = Screen.defaultUri;
    }
}
