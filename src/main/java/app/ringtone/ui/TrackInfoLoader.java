/*
 * Reads display metadata for one media-store audio item at construction time, querying genres and
 * then the item's own row for title and artist. Results end up in the public title and artist
 * fields, which start as empty strings. Any exception during loading is caught by the constructor,
 * leaving whatever values were set so far.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.valrezo.ringtone.RingtoneEditor;

import java.util.HashMap;
import java.util.Iterator;

public final class TrackInfoLoader
{
    public final Uri ringtoneUri;
    public Activity activity;
    public String artist;
    public String title;
    public Uri genreUri;

    public TrackInfoLoader(RingtoneEditor ctx, Uri outUri)
    {
        genreUri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        artist = "";
        title = "";

        activity = ctx;
        ringtoneUri = outUri;

        try
        {
            // Runs inside the constructor, so the fields are filled once the object exists. A
            // failure part way keeps the earlier values.
            loadTrackInfo();
        } catch (Exception ex)
        {

        }
    }

    /**
     * Returns null for both a missing and an empty value, so callers test only for null.
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
     * projection.
     */
    public static String getStringOrNull(Cursor cursor, String s)
    {
        String s1 = cursor.getString(cursor.getColumnIndexOrThrow(s));
        if (s1 != null && s1.length() > 0)
            return s1;
        else
            return null;
    }

    public final void loadTrackInfo()
    {
        String trackTitle;
        java.util.HashMap genreMap = new HashMap();
        ContentResolver resolver = activity.getContentResolver();
        Cursor genreCursor = resolver.query(genreUri, new String[]
                {
                        "_id", "name"
                }, null, null, null);
        try
        {
            // Walks from the first row until past the last; an empty result leaves genreMap empty.
            // A null cursor throws here and ends loading through the constructor's catch.
            genreCursor.moveToFirst();
            while (!genreCursor.isAfterLast())
            {
                genreMap.put(genreCursor.getString(0), genreCursor.getString(1));
                genreCursor.moveToNext();
            }
        }
        finally
        {
            genreCursor.close();
        }

        // Find the first genre that lists this track as a member
        java.util.Iterator iterator = genreMap.keySet().iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            String genreId = (String) iterator.next();
            // The members Uri is the genre Uri, "/", the genre id and "/members". The item's id is
            // the last path segment of ringtoneUri, quoted with sqlEscapeString for the selection.
            Cursor genreMemberCursor = resolver.query(Uri.parse(genreUri.toString() + "/" + genreId + "/members"), new String[]{"_data"}, "_id = " + DatabaseUtils.sqlEscapeString(ringtoneUri.getLastPathSegment()), null, null);
            try
            {
                if (genreMemberCursor.getCount() != 0)
                {
                    String name = (String) genreMap.get(genreId);
                    break;
                }
            } finally
            {
                genreMemberCursor.close();
            }
        } while (true);

        Cursor cursor = resolver.query(ringtoneUri, new String[]
                {
                        "_id", "title", "artist", "album", "year"
                }, null, null, null);
        try
        {
            // No row for the Uri gives title "Unknown" and an empty artist.
            if (cursor.getCount() == 0)
            {
                title = "Unknown";
                artist = "";
            } else
            {
                if (cursor.moveToFirst())
                {
                    trackTitle = getStringOrNull(cursor, "title");
                    title = trackTitle;
                    // A missing or empty title falls back to "Unknown", while artist can be left
                    // null here rather than empty.
                    if (title == null || title.length() == 0)
                        title = "Unknown";
                    artist = getStringOrNull(cursor, "artist");
                    String album = getStringOrNull(cursor, "album");
                    int index = cursor.getColumnIndexOrThrow("year");
                    cursor.getInt(index);
                }
            }
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
    }
}
