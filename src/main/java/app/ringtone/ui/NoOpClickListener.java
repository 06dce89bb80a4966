package app.ringtone.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clicking a button does nothing beyond the dialog's own dismissal.
    }
}
