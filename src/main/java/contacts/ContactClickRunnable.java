package contacts;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.valrezo.ringtone.ActivitySelectRingtoneForContact;
import com.valrezo.tools.App;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import app.ringtone.ui.ContactChooserFragment;
import app.ringtone.ui.FinishActivityAction;
import model.ContactInfo;
import ringtone.maker.R;
import rows.ContactItem;

/**
 * A contact was tapped. If the chooser was started with a ringtone, the contact gets it and the
 * chooser closes; otherwise the user picks the ringtone next.
 */
public final class ContactClickRunnable implements TaskRunner.Task {
    public final ContactChooserFragment fragment;
    public final ContactItem item;

    public ContactClickRunnable(ContactChooserFragment fragment, ContactItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        ContactInfo contact = item.contact;
        if (fragment.data != null) {
            setContactRingtone(contact.id, contact.name, fragment.data);
            TaskRunner.post(new FinishActivityAction(fragment)::invoke);
        } else {
            ActivitySelectRingtoneForContact.launch(fragment.getActivity(), contact.id, contact.name);
        }
    }

    /** Gives the contact its own ringtone and tells the user. */
    public static void setContactRingtone(String contactId, String displayName, Uri ringtone) {
        ContentValues values = new ContentValues(1);
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtone.toString());
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
        if (App.context.getContentResolver().update(contactUri, values, null, null) > 0) {
            PackageChecker.showToast(Toast.LENGTH_SHORT, String.format(Strings.get(R.string.ringtone_assigned), displayName));
        }
    }
}
