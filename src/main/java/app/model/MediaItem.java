/*
 * A media-store audio row shown in the list. It builds its content URI from the volume flag and
 * media id, uses row_media as its layout, and fills the title and artist views when bound.
 */
package app.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import adapters.ItemAdapter;
import listing.ListItem;
import ringtone.maker.R;

/**
 * An audio file of the media store. internal is true when it lives on the internal volume.
 */
public final class MediaItem extends ListItem {
    public final boolean internal;
    public final long mediaId;
    public final String title;
    public final String artist;
    public final String fileName;

    public MediaItem(boolean internal, long mediaId, String title, String artist, String fileName,
                     ItemAdapter adapter, ItemAdapter.ItemClickListener listener) {
        super(adapter, listener);
        this.internal = internal;
        this.mediaId = mediaId;
        this.title = title;
        this.artist = artist;
        this.fileName = fileName;
    }

    public Uri toUri() {
        // The id is appended to the chosen volume's base audio URI. For example, internal false
        // and id 42 give the external audio URI ending in /42.
        return ContentUris.withAppendedId(internal ? MediaStore.Audio.Media.INTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_media;
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    protected void bindView(View row) {
        ((TextView) row.findViewById(R.id.row_title)).setText(title);
        ((TextView) row.findViewById(R.id.row_artist)).setText(artist);
    }
}
