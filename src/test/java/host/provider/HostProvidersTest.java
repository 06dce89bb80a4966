package host.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the providers need no app
public class HostProvidersTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void contactsAreFilteredSortedAndGetARingtone() {
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        for (String name : new String[]{"Daniel", "Anna", "Bob"}) {
            ContentValues values = new ContentValues();
            values.put("display_name", name);
            resolver.insert(ContactsContract.Contacts.CONTENT_URI, values);
        }
        // The chooser's query: a LIKE filter and its sort order.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "custom_ringtone", "display_name"},
                "(DISPLAY_NAME LIKE '%an%' )", null, "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Anna", cursor.getString(2));
        Uri anna = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, cursor.getString(0));
        cursor.close();

        ContentValues ringtone = new ContentValues();
        ringtone.put(ContactsContract.Contacts.CUSTOM_RINGTONE, "content://media/external/audio/media/7");
        assertEquals(1, resolver.update(anna, ringtone, null, null));
        cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"display_name"}, "custom_ringtone IS NOT NULL", null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Anna", cursor.getString(0));
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void mediaRowKeepsItsFileUntilDeleted() throws Exception {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        // The way the app saves on Q and later: a pending row, then its bytes through the resolver.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, "Bell");
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "bell.mp3");
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Ringtones");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_PENDING, 1);
        Uri row = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values);
        byte[] bytes = {1, 2, 3, 4};
        try (OutputStream out = resolver.openOutputStream(row, "w")) {
            out.write(bytes);
        }
        ContentValues done = new ContentValues();
        done.put(MediaStore.Audio.Media.IS_PENDING, 0);
        assertEquals(1, resolver.update(row, done, null, null));

        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"},
                "is_ringtone != 0 AND title = ?", new String[]{"Bell"}, "title");
        assertTrue(cursor.moveToFirst());
        assertEquals(Long.parseLong(row.getLastPathSegment()), cursor.getLong(0));
        File file = new File(cursor.getString(1));
        cursor.close();
        byte[] read = new byte[4];
        try (InputStream in = resolver.openInputStream(row)) {
            assertEquals(4, in.read(read));
        }
        assertArrayEquals(bytes, read);

        assertEquals(1, resolver.delete(row, null, null));
        assertFalse(file.exists());
        cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }
}
