/*
 * Class whose static initializer builds File objects for a set of mount-point paths and parses a
 * content Uri, keeping none of them, and sets cachedState to null.
 */
package app.ui;

import android.net.Uri;

import java.io.File;

public final class StorageLocations {
    /**
     * A Boolean rather than a boolean, so null is a third state beside true and false; it starts
     * as null.
     */
    public static Boolean cachedState;

    // Known external storage mount points
    static {
        new File("/mnt/sdcard-ext");
        new File("/mnt/sdcard1");
        new File("/mnt/sdcard2");
        new File("/mnt/Removable/MicroSD");
        new File("/mnt/Removable/SD");
        new File("/mnt/external_sd");
        new File("/mnt/external");
        new File("/mnt/external1");
        new File("/mnt/storage");
        new File("/mnt/extsd");
        new File("/sdcard-ext");
        new File("/sdcard2");
        new File("/Removable/MicroSD");
        new File("/Removable/SD");
        new File("/external_sd");
        new File("/mnt/extSdCard");
        new File("/mnt/nand");
        new File("/mnt/external_sdcard");
        Uri.parse("content://media/external/audio/music_playlists/");
        new File("/mnt/emmc");
        new File("/emmc");
        new File("/media");
        cachedState = null;
    }
}
