package host.provider;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's media store (authority "media"), which Robolectric does not have.
 * Only the audio table (MediaStore.Audio.Media) of any volume: content://media/VOLUME/audio/media
 * and .../ID. "external" names every volume but "internal"; a row inserted through "external" lands
 * on "external_primary". Rows live in an in-memory SQLite database; a row inserted without _data
 * gets a file under the context's files dir (media/VOLUME/RELATIVE_PATH/DISPLAY_NAME), which
 * openFile reads and writes. Deleting a row deletes its file, as the media store does.
 * MediaStore.createDeleteRequest is the provider call "create_delete_request" (extras "clip_data":
 * the uris); it answers a PendingIntent in "result". The system would show a confirmation screen
 * there and delete on consent: under the host the caller plays the user (deletes the uris and
 * delivers the activity result).
 * Tests and the launcher register it: Robolectric.buildContentProvider(MediaStoreProvider.class)
 * .create("media").
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, _size INTEGER, mime_type TEXT, title TEXT, artist TEXT,"
                        + " album TEXT, year INTEGER, duration INTEGER, is_ringtone INTEGER DEFAULT 0,"
                        + " is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                        + " is_music INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, relative_path TEXT,"
                        + " volume_name TEXT, date_added INTEGER, date_modified INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** The volume a uri of the audio table names, or null for any other uri. */
    private static String volume(Uri uri) {
        List<String> s = uri.getPathSegments();
        return s.size() >= 3 && "audio".equals(s.get(1)) && "media".equals(s.get(2)) ? s.get(0) : null;
    }

    /** The caller's selection narrowed to the uri's volume and row; its arguments go to args. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        StringBuilder where = new StringBuilder(selection == null || selection.isEmpty() ? "1" : "(" + selection + ")");
        if (selectionArgs != null) {
            args.addAll(java.util.Arrays.asList(selectionArgs));
        }
        String volume = volume(uri);
        if ("external".equals(volume)) {
            where.append(" AND volume_name != 'internal'");
        } else {
            where.append(" AND volume_name = ?");
            args.add(volume);
        }
        if (uri.getPathSegments().size() > 3) {
            where.append(" AND _id = ?");
            args.add(String.valueOf(ContentUris.parseId(uri)));
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (volume(uri) == null) {
            return null;
        }
        List<String> args = new ArrayList<>();
        Cursor cursor = db.query("audio", projection, where(uri, selection, selectionArgs, args),
                args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String volume = volume(uri);
        if (volume == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues row = new ContentValues(values);
        row.put("volume_name", "external".equals(volume) ? "external_primary" : volume);
        if (!row.containsKey("_data")) {
            String name = row.getAsString("_display_name");
            File dir = new File(getContext().getFilesDir(), "media/" + row.getAsString("volume_name"));
            if (row.getAsString("relative_path") != null) {
                dir = new File(dir, row.getAsString("relative_path"));
            }
            row.put("_data", new File(dir, name != null ? name : String.valueOf(row.getAsString("title"))).getPath());
        }
        if (!row.containsKey("mime_type")) {
            // As the media store does, the type follows the file name's extension.
            String ext = row.getAsString("_data").replaceAll(".*\\.", "").toLowerCase();
            row.put("mime_type", "mp3".equals(ext) ? "audio/mpeg" : "wav".equals(ext) ? "audio/x-wav" : "audio/" + ext);
        }
        row.put("date_added", System.currentTimeMillis() / 1000);
        long id = db.insertOrThrow("audio", null, row);
        Uri inserted = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(inserted, null);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (volume(uri) == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<String> args = new ArrayList<>();
        int count = db.update("audio", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> files = new ArrayList<>();
        try (Cursor cursor = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor == null) {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
            while (cursor.moveToNext()) {
                files.add(cursor.getString(0));
            }
        }
        List<String> args = new ArrayList<>();
        int count = db.delete("audio", where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
        for (String path : files) {
            if (path != null) {
                new File(path).delete();
            }
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        if (uri.getPathSegments().size() > 3) {
            try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        if (path == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        File file = new File(path);
        if (mode.contains("w")) {
            file.getParentFile().mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The names MediaStore uses (its CREATE_DELETE_REQUEST_CALL, EXTRA_CLIP_DATA, EXTRA_RESULT).
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        Intent confirm = new Intent("host.provider.DELETE_REQUEST");
        confirm.setClipData(extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** A row answers its mime_type, as the media store does (RingtoneManager accepts only audio types). */
    @Override
    public String getType(Uri uri) {
        if (uri.getPathSegments().size() <= 3) {
            return "vnd.android.cursor.dir/audio";
        }
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
