package com.valrezo.ringtone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import host.provider.MediaStoreProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Seeds songs into the media store stand-in and opens them in the editor as the music list does. */
final class EditorTestSupport {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the media store stand-in, lets the player know every source, grants the permissions. */
    static void setUp() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        // A shared storage volume, so that the save finds the app's media folder on it.
        ShadowEnvironment.addExternalDir(new File(context().getCacheDir(), "storage").getPath());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Copies a seed file into the app's music folder under {@code name} and adds its media store row. */
    static Uri seedSong(String seed, String name, String title) throws Exception {
        File file = new File(context().getFilesDir(), "music/" + name);
        file.getParentFile().mkdirs();
        try (InputStream in = EditorTestSupport.class.getResourceAsStream("/seed/" + seed)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("title", title);
        values.put("artist", "Seed");
        values.put("is_music", 1);
        return context().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The intent the music list starts the editor with. */
    static Intent listIntent(Uri uri, String name, String title) {
        Intent intent = new Intent(Intent.ACTION_EDIT, uri);
        intent.setClass(context(), ActivityRingtoneEditMusic.class);
        intent.putExtra("uri", uri.toString());
        intent.putExtra("id", Long.parseLong(uri.getLastPathSegment()));
        intent.putExtra("title", title);
        intent.putExtra("artist", "Seed");
        intent.putExtra("fileName", name);
        return intent;
    }

    /** Opens the song in the editor and waits until its waveform is shown. */
    static RingtoneEditor open(Intent intent) {
        ActivityController<ActivityRingtoneEditMusic> controller = Robolectric.buildActivity(ActivityRingtoneEditMusic.class, intent).setup();
        RingtoneEditor editor = controller.get();
        waitUntil(() -> editor.isLoaded && editor.waveformView.initialized);
        return editor;
    }

    /** Runs the main looper until the condition holds, while the background tasks work. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The clock moves on with the waiting, so that delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One frame of the waveform: its draw callback drives the editor's display loop. */
    static void drawFrame(RingtoneEditor editor) {
        editor.waveformView.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
