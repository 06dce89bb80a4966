package com.valrezo.tools;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Media store URIs.
 */
public final class MediaStoreUris {

    /** The audio collection of the volume that holds the item, e.g. content://media/external/audio/media/5 gives content://media/external/audio/media. */
    public static Uri toVolumeUri(Uri itemUri) {
        return MediaStore.Audio.Media.getContentUri(itemUri.getPathSegments().get(0));
    }
}
