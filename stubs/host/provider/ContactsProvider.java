package host.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stands in for the device's contacts provider (authority "com.android.contacts"), which
 * Robolectric does not have. Only the aggregated contacts table (ContactsContract.Contacts):
 * content://com.android.contacts/contacts and .../ID, with the columns the app reads and writes
 * (_id, display_name, has_phone_number, custom_ringtone, starred, times_contacted, last_time_contacted), kept in an
 * in-memory SQLite database. The real table takes new rows only through raw contacts; here insert
 * is how tests and the launcher seed contacts. Registered with
 * Robolectric.buildContentProvider(ContactsProvider.class).create("com.android.contacts").
 */
public class ContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " has_phone_number INTEGER DEFAULT 0, custom_ringtone TEXT, starred INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0,"
                        + " last_time_contacted INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** The caller's selection, narrowed to the row when the uri names one; null for other tables. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().isEmpty() || !"contacts".equals(uri.getPathSegments().get(0))) {
            return null;
        }
        String where = selection == null ? "1" : "(" + selection + ")";
        return uri.getPathSegments().size() > 1 ? where + " AND _id = " + ContentUris.parseId(uri) : where;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = where(uri, selection);
        if (where == null) {
            return null;
        }
        Cursor cursor = db.query("contacts", projection, where, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (where(uri, null) == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Uri inserted = ContentUris.withAppendedId(uri, db.insertOrThrow("contacts", null, values));
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        if (where == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int count = db.update("contacts", values, where, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Contacts are not deleted by the app");
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().size() > 1 ? "vnd.android.cursor.item/contact" : "vnd.android.cursor.dir/contact";
    }
}
