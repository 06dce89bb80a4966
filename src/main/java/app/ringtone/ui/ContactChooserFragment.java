/*
 * Contact list screen driven by a search box. Every edit of the box calls the inherited
 * resumeReload, and onReload builds an SQL selection from the box text, queries the contacts
 * provider when READ_CONTACTS is granted, wraps each row in a ContactItem and hands the list to
 * loadItems. A row click submits a ContactClickRunnable carrying this fragment and the clicked
 * item. onCreateView sets searchFilter, which onReload reads, and onCreate keeps the data Uri of
 * the hosting activity's intent.
 */
package app.ringtone.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reload.ListFragment;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import android.Manifest;
import app.ringtone.util.PermissionUtils;
import com.valrezo.tools.App;
import com.valrezo.tools.TaskRunner;

import listing.ListItem;
import adapters.ItemAdapter;
import adapters.ItemAdapter.ItemClickListener;
import contacts.ContactClickRunnable;
import rows.ContactItem;
import model.ContactInfo;

import java.util.ArrayList;

import ringtone.maker.R;

public class ContactChooserFragment extends ListFragment implements TextWatcher, ItemClickListener 
{
    /**
     * Assigned in onCreateView from the search_filter view; onReload reads its text on every
     * reload.
     */
    public TextView searchFilter;
    /**
     * Data Uri of the hosting activity's intent, captured in onCreate; null when the intent
     * carries none.
     */
    public Uri data;

    @Override
    public final void afterTextChanged(Editable editable) 
    {
        // Each finished edit of the search text starts a reload, so the list is queried again with
        // the new filter.
        resumeReload();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int flag, int modFlag, int trueEnd) 
    {
    }
    @Override
    public final boolean onItemLongClick(View view, int animationId, int viewIndex, ListItem listItem, ItemAdapter itemAdapter) 
    {
        // Returning false leaves long clicks unhandled.
        return false;
    }
    @Override
    public final void onItemClick(View view, int flag, int potentialFlag, ListItem baseItemView, ItemAdapter adapter) 
    {
        ContactItem contactItemView = (ContactItem) baseItemView;
        // The click runnable is submitted only while the fragment is attached to an activity.
        if (getActivity() != null) 
        {
            TaskRunner.submit(new ContactClickRunnable(this, contactItemView));
        }
    }
    @Override
    public final int getPopupColor() 
    {
        return getResources().getColor(R.color.action_bar_color_assign);
    }
    @Override
    public final void onReload() 
    {
        String selection;
        Cursor cursor;
        ArrayList items = new ArrayList();
        ArrayList<ContactInfo> contacts = new ArrayList<>();
        String filterText = this.searchFilter.getText().toString();
        // Empty text lists only contacts with a phone number; any text instead matches names
        // containing it anywhere, with no phone-number condition.
        if (filterText == null || filterText.length() <= 0) 
        {
            selection = "has_phone_number = '1'";
        }
        else 
        {
            StringBuilder sb = new StringBuilder();
            sb.append("%");
            sb.append(filterText);
            sb.append("%");
            // sqlEscapeString wraps the pattern in single quotes and doubles any quote inside, so
            // typing ann gives (DISPLAY_NAME LIKE '%ann%' ) and O'Neil gives '%O''Neil%'.
            selection = "(DISPLAY_NAME LIKE " + DatabaseUtils.sqlEscapeString(sb.toString()) + " )";
        }
        // Column order sets the indexes read below: 0 is _id and 2 is display_name; the other
        // columns are fetched but not read here.
        String[] projection = {"_id", "custom_ringtone", "display_name", "last_time_contacted", "starred", "times_contacted"};
        // Contacts are only queried once the permission has been granted
        if (PermissionUtils.isGranted(App.context, Manifest.permission.READ_CONTACTS)) 
        {
            // Starred contacts come first, then the most contacted, then the most recently
            // contacted, then names A to Z.
            cursor = App.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, null, "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
        } 
        else 
        {
            // Without the permission the cursor stays null and an empty list is loaded instead of
            // failing.
            cursor = null;
        }
        if (cursor != null) 
        {
            try 
            {
                // moveToFirst is false for an empty result, so no rows are added.
                if (cursor.moveToFirst()) 
                {
                    do 
                    {
                        String displayName = cursor.getString(2);
                        // The numeric _id is kept as a string, e.g. 42 becomes "42".
                        String contactId = String.valueOf(cursor.getLong(0));
                        ContactInfo contactInfo = new ContactInfo();
                        if (displayName == null) 
                        {
                            // A missing display name becomes an empty string, so ContactInfo.name
                            // is never null.
                            displayName = "";
                        }
                        contactInfo.name = displayName;
                        contactInfo.id = contactId;
                        contacts.add(contactInfo);
                    } while (cursor.moveToNext());
                }
            } 
            finally 
            {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
            }
        }
        for (ContactInfo contact : contacts) 
        {
            items.add(new ContactItem(contact, this.adapter, this));
        }
        // The list is handed to loadItems even when no contact matched.
        loadItems(items);
    }
    @Override
    public final String[] getPermissions()
    {
        // Asks for write access as well as read, while onReload checks only READ_CONTACTS.
        return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    }

    @Override
    public final String getKey()
    {
        return "chocont";
    }
    @Override
    public final void onCreate(Bundle bundle) 
    {
        super.onCreate(bundle);
        Intent intent = getActivity().getIntent();
        if (intent != null) 
        {
            this.data = intent.getData();
        }
    }
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) 
    {
        View view = layoutInflater.inflate(R.layout.choose_contact, viewGroup, false);
        FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) view.findViewById(R.id.recyclerView);
        setupRecycler(recyclerView);
        TextView textView = (TextView) view.findViewById(R.id.search_filter);
        this.searchFilter = textView;
        if (textView != null) 
        {
            // Registering this fragment as watcher is what routes text edits to afterTextChanged
            // and so to reloads.
            textView.addTextChangedListener(this);
        }
        return view;
    }
    @Override
    public final void onResume() 
    {
        super.onResume();
        // Reapplied on each resume so the keyboard stays hidden whenever the screen regains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int flag, int modFlag, int trueEnd) 
    {
    }
}
