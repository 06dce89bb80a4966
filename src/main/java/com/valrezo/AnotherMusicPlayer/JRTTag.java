/*
 * Reads and writes an audio file's tag data through the native library "native-lib". Each
 * constructor hands a file path or an open descriptor to a native scan method. The getters return
 * the fields as they stand; the Java code itself assigns the tag fields only through the setters.
 * Each setter also raises a per-field changed flag, and save() uses those flags to decide whether
 * to write anything back. The write goes through commit for path-based tags or commitFD for
 * descriptor-based ones, and finalize() releases the native side through close().
 */
package com.valrezo.AnotherMusicPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;

public class JRTTag {

    static {
        // Every native method below needs this library, so it is loaded once when the class is
        // first initialized, before any constructor can call scan or scanFD.
        System.loadLibrary("native-lib");
    }

    public static final int AUDIO_CODEC_UNKNOWN = -1;
    public static final int AUDIO_CODEC_AAC = 0;
    public static final int AUDIO_CODEC_ALAC = 1;

    private static final String TAG = "Tag";
    private String mFilename = "";
    private String mArtist = "";
    private String mAlbum = "";
    private String mTrackName = "";
    private String mGenre = "";
    private String mAlbumArtist = "";
    /**
     * Kept as raw text because tags can hold forms like "3/12"; getTrackNumber and getDiscNumber
     * parse only the part before the slash.
     */
    private String mTrackNumber;
    private String mDiscNumber;
    private String mComment = "";
    private int mYear;
    private int mLength;
    private int mBitrate;
    private int mSampleRate;
    private int mChannels;
    private boolean mIsValid = false;
    /**
     * Null marks a path-based tag; save() picks commit or commitFD based on this.
     */
    private Integer mFileDescriptor;
    private String mLyrics = "";
    private int mRating;
    private String mComposer = "";
    private boolean mHasAlbumArt;
    @SuppressWarnings("unused")
    private int mTagContext;
    @SuppressWarnings("unused")
    private int mStreamContext;
    private String mFileType;
    /**
     * The setters raise these flags, and save() skips the native write while all of them are
     * false.
     */
    private boolean mArtistChanged;
    private boolean mAlbumChanged;
    private boolean mTrackNameChanged;
    private boolean mAlbumArtistChanged;
    private boolean mCommentChanged;
    private boolean mGenreChanged;
    private boolean mYearChanged;
    private boolean mComposerChanged;
    private boolean mDiscNumberChanged;
    private boolean mTrackNumberChanged;

    /**
     * Return the audio codec for the file.
     */
    public static int getAudioCodec(String file) {
        return getAudioCodecType(file);
    }

    /**
     * Constructs new tag.
     */
    public JRTTag(Context context, String fileName) {
        // Delegates with simple set to false.
        this(context, fileName, false);
    }

    public void setRating(int rating) {
    }

    /**
     * Constructs new tag.
     */
    public JRTTag(Context context,
                  String filename,
                  boolean simple) {
        //file was null
        if (filename == null) throw new NullPointerException("Filename is null");
        // The name is stored even when the file is missing; in that case no scan runs and every
        // field keeps its initial value.
        mFilename = filename;
        // Path-based tag, so save() will write through commit(mFilename).
        mFileDescriptor = null;
        File f = new File(filename);
        //If file exists, try to scan it.
        if (f.exists()) {
            scan(context, filename, simple);
        }
    }

    /**
     * Constructs new tag from file descriptor.
     */
    public JRTTag(int fd, String fileType) {
        this(fd, fileType, false);
    }

    /**
     * Constructs new tag from file descriptor.
     */
    public JRTTag(int fd, String fileType, boolean simple) {
        // Keeping the descriptor and type lets save() write back through commitFD with the same
        // pair.
        mFileDescriptor = fd;
        mFileType = fileType;
        scanFD(fd, fileType, simple);
    }

    /**
     * Called native to clean tag object after use.
     */
    public native void close();

    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable ignored) {
        }
        // Runs after super.finalize(), whose failure is ignored, so the native close still
        // happens.
        close();
    }

    public String getAlbum() {
        return mAlbum;
    }

    public Bitmap getAlbumArt() {
        Bitmap bitmap = null;
        try {
            byte[] bytes = getAlbumArt(mFilename);
            if (bytes != null) {
                // A null result from the native call leaves bitmap null. Decode failures and
                // OutOfMemoryError are logged and also give null, so callers must handle a null
                // bitmap.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error extracting album art from tag");
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error: Album art cannot be extracted from tags");
        }
        return bitmap;
    }

    public byte[] getAlbumArtRaw() {
        return getAlbumArt(mFilename);
    }

    public String getAlbumArtist() {
        return mAlbumArtist;
    }

    public String getArtist() {
        return mArtist;
    }

    public int getBitrate() {
        return mBitrate;
    }

    public int getChannelCount() {
        return mChannels;
    }

    public String getComment() {
        return mComment;
    }

    public String getComposer() {
        return mComposer;
    }

    public Integer getDiscNumber() {
        // Unlike getTrackNumber, this returns null rather than 0 when the value is missing or
        // unparsable; "2/3" gives 2, "abc" gives null, and "-4" gives 0.
        Integer ret_disc_number = null;
        if (mDiscNumber != null && mDiscNumber.length() > 0) {

            try {
                String slashedString = mDiscNumber.split("/")[0];
                ret_disc_number = Integer.valueOf(slashedString);
            } catch (Exception ignore) {
                return ret_disc_number;
            }

            try {
                // Here ret_disc_number is non-null, because a failed parse has already returned,
                // so the unboxing cannot throw.
                if (ret_disc_number < 0)
                    ret_disc_number = 0;
            } catch (Exception e) {
                return ret_disc_number;
            }

        } else {
            return ret_disc_number;
        }

        return ret_disc_number;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getGenre() {
        return mGenre;
    }

    public int getLength() {
        return mLength;
    }

    public String getLyrics() {
        return mLyrics;
    }

    public int getRating() {
        // Negative stored ratings are reported as 0.
        return Math.max(mRating, 0);
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public String getTrackName() {
        return mTrackName;
    }

    public int getTrackNumber() {
        // Missing or unparsable values give 0; "5/12" gives 5, and negatives are not clamped.
        int ret_track_number = 0;
        if (mTrackNumber != null && mTrackNumber.length() > 0) {
            try {
                String slashedString = mTrackNumber.split("/")[0];
                ret_track_number = Integer.valueOf(slashedString);
            } catch (Exception ignore) {
            }
        }
        return ret_track_number;
    }

    public int getYear() {
        return mYear;
    }

    public boolean hasAlbumArt() {
        return mHasAlbumArt;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void setAlbum(String album) {
        mAlbum = album;
        mAlbumChanged = true;
    }

    public void setArtist(String artist) {
        mArtist = artist;
        mArtistChanged = true;
    }

    public void setAlbumArtist(String albumArtist) {
        mAlbumArtist = albumArtist;
        mAlbumArtistChanged = true;
    }

    public void setComment(String comment) {
        mComment = comment;
        mCommentChanged = true;
    }

    public void setGenre(String genre) {
        mGenre = genre;
        mGenreChanged = true;
    }

    public void setComposer(String composer) {
        mComposer = composer;
        mComposerChanged = true;
    }

    public void setDiscNumber(int discNumber) {
        // Stored as a decimal string so getDiscNumber can parse it back, for example 2 becomes
        // "2".
        mDiscNumber = String.valueOf(discNumber);
        mDiscNumberChanged = true;
    }

    public void setTrackName(String trackName) {
        mTrackName = trackName;
        mTrackNameChanged = true;
    }

    public void setTrackNumber(int trackNumber) {
        mTrackNumber = String.valueOf(trackNumber);
        mTrackNumberChanged = true;
    }

    public void setYear(int year) {
        mYear = year;
        mYearChanged = true;
    }

    public boolean save() {
        // Returns false without touching the file when no setter has been called since
        // construction.
        if (!mTrackNameChanged && !mArtistChanged && !mAlbumArtistChanged && !mAlbumChanged && !mCommentChanged
                && !mGenreChanged && !mYearChanged && !mDiscNumberChanged && !mTrackNumberChanged && !mComposerChanged)
            // meta data didn't change
            return false;

        // The same tag always writes back the way it was read: by path, or by descriptor and file
        // type.
        return mFileDescriptor == null ? commit(mFilename) : commitFD(mFileDescriptor, mFileType);
    }

    private native static int getAudioCodecType(String file);

    private native void scan(Context context, String filename, boolean simple);

    private native void scanFD(int fd, String fileType, boolean simple);

    private native boolean commit(String filename);

    private native boolean commitFD(int fd, String fileType);

    private native byte[] getAlbumArt(String filename);

    @SuppressWarnings("unused")
    private native boolean hasAlbumArt(String filename);
}
