/*
 * Dialog button listener shared by two dialogs and chosen by kind. Kind 0 finishes a contact
 * chooser activity, and any other kind closes the open-source notices dialog through that dialog's
 * activity.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.tools.PackageChecker;

public final class FinishChooserOrCloseNoticesListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The target's type must match kind, because onClick casts it. A mismatch fails with
     * ClassCastException only when the button is clicked.
     */
    public final Object target;

    public FinishChooserOrCloseNoticesListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ActivityChooseContact activityChooseContact = (ActivityChooseContact) this.target;
                activityChooseContact.finish();
                return;
            default:
                PackageChecker.dismissDialog(((OpenSourceNoticesDialog) this.target).activity, dialogInterface);
                return;
        }
    }
}
