/*
 * Robolectric tests of the contact chooser and its ringtone picker. setUp registers test content
 * providers under the contacts and media store authorities and inserts three contacts and one
 * ringtone. The tests drive the activities with the ScreensTesting helpers, then check the
 * contact's CUSTOM_RINGTONE column, the latest toast and whether the activity finished.
 */
package com.valrezo.ringtone;

import static com.valrezo.ringtone.ScreensTesting.denyPermissions;
import static com.valrezo.ringtone.ScreensTesting.pressOk;
import static com.valrezo.ringtone.ScreensTesting.tapRow;
import static com.valrezo.ringtone.EditorTestSupport.waitUntil;
import static com.valrezo.ringtone.ScreensTesting.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.provider.ContactsProvider;
import host.provider.MediaStoreProvider;
import ringtone.maker.R;

/** Issue 7: "Assign to contact" gives a contact its own ringtone. */
@RunWith(RobolectricTestRunner.class)
public class ChooseContactTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Uri anna;
    private Uri ringtone;

    @Before
    public void setUp() {
        // Registered under the platform authorities so the activities' queries and updates on
        // those URIs reach these providers.
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        // Only Anna's URI is kept; the tests that tap row 0 then check her ringtone.
        anna = contact("Anna");
        contact("Bob");
        contact("Daniel");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, "Bell");
        // Marked as a ringtone; the picker test waits for exactly one row.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
        ringtone = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    private Uri contact(String name) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        values.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
        return app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    private String customRingtone(Uri contact) {
        // Reads the contact's CUSTOM_RINGTONE, which the assignment writes as the ringtone's URI
        // string.
        try (Cursor cursor = app.getContentResolver().query(contact, new String[]{ContactsContract.Contacts.CUSTOM_RINGTONE}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private static String rowText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives a holder only for rows laid out, so this is
        // called after waitForRows.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_title)).getText().toString();
    }

    @Test
    public void listsTheContactsAndTheSearchFilters() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ActivityChooseContact activity = Robolectric.buildActivity(ActivityChooseContact.class).setup().get();
        // All three contacts are listed before any filtering.
        waitForRows(activity, 3);

        ((EditText) activity.findViewById(R.id.search_filter)).setText("an");
        // "an" keeps Anna and Daniel but not Bob; Anna's match shows the filter ignores case.
        RecyclerView list = waitForRows(activity, 2);
        assertEquals("Anna", rowText(list, 0));
        assertEquals("Daniel", rowText(list, 1));
    }

    @Test
    public void aContactThenARingtoneGivesTheContactThatRingtone() {
        // READ_MEDIA_AUDIO as well, so the picker can list the ringtone.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_MEDIA_AUDIO);
        ActivityChooseContact chooser = Robolectric.buildActivity(ActivityChooseContact.class).setup().get();
        // Without a ringtone in the intent, tapping Anna starts the picker instead of assigning
        // anything.
        tapRow(waitForRows(chooser, 3), 0);
        waitUntil(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ActivitySelectRingtoneForContact.class.getName(), pick.getComponent().getClassName());

        // The picker is built with the very intent the chooser started, which tells it which
        // contact was picked.
        ActivitySelectRingtoneForContact picker = Robolectric.buildActivity(ActivitySelectRingtoneForContact.class, pick).setup().get();
        tapRow(waitForRows(picker, 1), 0);
        waitUntil(picker::isFinishing);
        // Picking the ringtone stores its URI as Anna's custom ringtone and confirms with a toast
        // naming her.
        assertEquals(ringtone.toString(), customRingtone(anna));
        assertEquals("Ringtone set for Anna", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startedWithARingtoneATapGivesItAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // ACTION_EDIT with the ringtone's URI as data: tapping a contact assigns it at once, with
        // no picker, and the chooser finishes.
        Intent intent = new Intent(Intent.ACTION_EDIT, ringtone).setClass(app, ActivityChooseContact.class);
        ActivityChooseContact chooser = Robolectric.buildActivity(ActivityChooseContact.class, intent).setup().get();
        tapRow(waitForRows(chooser, 3), 0);
        waitUntil(chooser::isFinishing);
        assertEquals(ringtone.toString(), customRingtone(anna));
    }

    @Test
    public void deniedContactsCloseTheChooser() {
        // No permission is granted here. With the rationale flag set, an explanation comes first;
        // pressOk accepts it, denyPermissions refuses the request, and the chooser must then
        // close.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        ActivityChooseContact chooser = Robolectric.buildActivity(ActivityChooseContact.class).setup().get();
        pressOk();
        denyPermissions(chooser);
        assertTrue(chooser.isFinishing());
    }
}
