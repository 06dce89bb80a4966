/*
 * Shows one contact as a row of an ItemAdapter, using the row_contact layout with the contact's
 * name as its title. The name is also the label the row is sorted and found by. ListItem.bind
 * routes taps and long presses to the listener.
 */
package rows;

import android.view.View;
import android.widget.TextView;

import adapters.ItemAdapter;
import listing.ListItem;
import model.ContactInfo;
import ringtone.maker.R;

public final class ContactItem extends ListItem {
    public final ContactInfo contact;

    public ContactItem(ContactInfo contact, ItemAdapter adapter, ItemAdapter.ItemClickListener listener) {
        super(adapter, listener);
        this.contact = contact;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_contact;
    }

    @Override
    public String getLabel() {
        // A null or empty name gives the row an empty section name in ListItem.getSectionName.
        return contact.name;
    }

    @Override
    protected void bindView(View row) {
        ((TextView) row.findViewById(R.id.row_title)).setText(contact.name);
    }
}
