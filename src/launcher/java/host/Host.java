package host;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import host.provider.ContactsProvider;
import host.provider.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device the app starts on: its media store and contacts (the stand-ins in stubs/host),
 * seeded with three songs and three contacts, and a microphone.
 */
public final class Host {

    /**
     * Each row holds file name, title, artist, MIME type and duration. The duration is a string
     * passed to Long.parseLong, so a non-numeric value throws NumberFormatException inside
     * prepare.
     */
    public static final String[][] SONGS = {
            {"tone.wav", "Evening Tone", "Test Band", "audio/x-wav", "20000"},
            {"tone.mp3", "Morning Tone", "Test Band", "audio/mpeg", "6050"},
            {"tone.m4a", "Noon Tone", "Other Band", "audio/mp4", "6000"},
    };
    public static final String[] CONTACTS = {"Anna", "Bob", "Daniel"};

    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // The providers are registered first because the inserts below reach them through the
        // resolver by authority.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        for (String[] song : SONGS) {
            addSong(song[0], song[1], song[2], song[3], Long.parseLong(song[4]));
        }
        for (String name : CONTACTS) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            values.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
            app.getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
        }
    }

    /** Adds a song of the seed folder to the media store, as the device's scanner would. */
    public static Uri addSong(String file, String title, String artist, String mime, long duration) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, file);
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.MIME_TYPE, mime);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // A missing resource gives a null stream. Any failure while opening, reading or writing is
        // rethrown as IllegalStateException, so one bad seed row stops prepare.
        try (InputStream in = Host.class.getResourceAsStream("/seed/" + file);
             OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return uri;
    }
}
