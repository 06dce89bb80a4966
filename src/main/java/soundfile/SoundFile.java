package soundfile;

import android.net.Uri;

import com.valrezo.tools.App;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * An audio file cut into frames for the editor: per frame a gain for the waveform, and the means to
 * write a range of frames back in the source's own format. One subclass per format, chosen by the
 * file's extension through {@link #BY_EXTENSION}.
 */
public abstract class SoundFile {

    /** Told the loaded fraction (0..1) during {@link #load}; returning false stops the load. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    public interface Factory {
        SoundFile create();
    }

    public static final Factory[] FACTORIES = {WavSoundFile::new, Mp3SoundFile::new, M4aSoundFile::new};

    /** The factory for a file extension without the dot, in lower case: "wav", "mp3", "m4a". */
    public static final Map<String, Factory> BY_EXTENSION = new HashMap<>();

    static {
        BY_EXTENSION.put("wav", FACTORIES[0]);
        BY_EXTENSION.put("mp3", FACTORIES[1]);
        BY_EXTENSION.put("m4a", FACTORIES[2]);
    }

    public ProgressListener progressListener;

    Uri uri;
    int numFrames;
    int[] frameGains = new int[64];
    int sampleRate;
    int samplesPerFrame;
    int channels;
    /** Where each frame's bytes lie in the source, for the formats stored as separate frames. */
    long[] frameOffsets = new long[64];
    int[] frameSizes = new int[64];

    /**
     * Reads the file at {@code uri} (content:// or file://) through the app's ContentResolver. A
     * stop asked by the progress listener returns normally with the frames read so far; a file that
     * is not of this format, truncated, or without audio frames throws an IOException.
     */
    public void load(Uri uri) throws IOException {
        this.uri = uri;
        try (Input in = open()) {
            read(in);
        }
    }

    abstract void read(Input in) throws IOException;

    /** Writes frames [startFrame, startFrame + numFrames) to {@code out}, in the source's format. */
    public abstract void writeFile(File out, int startFrame, int numFrames) throws IOException;

    /** The byte in the source where {@code frame} starts, or -1 when playing from there cannot work. */
    public int frameToByteOffset(int frame) {
        return -1;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getChannels() {
        return channels;
    }

    final boolean progress(double fraction) {
        return progressListener == null || progressListener.reportProgress(fraction);
    }

    /** Appends a frame; offset and size are used by the formats that copy frames. */
    final void addFrame(long offset, int size, int gain) {
        if (numFrames == frameGains.length) {
            frameGains = Arrays.copyOf(frameGains, numFrames * 2);
            frameOffsets = Arrays.copyOf(frameOffsets, numFrames * 2);
            frameSizes = Arrays.copyOf(frameSizes, numFrames * 2);
        }
        frameOffsets[numFrames] = offset;
        frameSizes[numFrames] = size;
        frameGains[numFrames++] = gain;
    }

    final Input open() throws IOException {
        InputStream in = App.instance.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return new Input(in);
    }

    /** Receives the bytes of one frame; returns false to stop. */
    interface FrameSink {
        boolean frame(int index, byte[] data, int size) throws IOException;
    }

    /** Reads the bytes of frames [from, to) from the source, in order. */
    final void readFrames(int from, int to, FrameSink sink) throws IOException {
        Input in = open();
        try {
            byte[] buf = new byte[4096];
            for (int i = from; i < to; i++) {
                if (frameOffsets[i] < in.pos) {
                    in.close();
                    in = open();
                }
                in.skipTo(frameOffsets[i]);
                if (frameSizes[i] > buf.length) {
                    buf = new byte[frameSizes[i]];
                }
                in.readFully(buf, 0, frameSizes[i]);
                if (!sink.frame(i, buf, frameSizes[i])) {
                    return;
                }
            }
        } finally {
            in.close();
        }
    }

    /** The {@code n} bits (n <= 31) of {@code b} that start at bit {@code bit}, most significant first. */
    static int bits(byte[] b, int bit, int n) {
        int v = 0;
        for (int end = bit + n; bit < end; bit++) {
            v = (v << 1) | ((b[bit >> 3] >> (7 - (bit & 7))) & 1);
        }
        return v;
    }

    /** A buffered source stream that counts its position. */
    static final class Input implements Closeable {
        private final InputStream in;
        /** The stream's length as far as it tells it (0 if it does not), for progress only. */
        final long size;
        long pos;
        private long markPos;

        Input(InputStream in) throws IOException {
            this.in = new BufferedInputStream(in, 1 << 16);
            size = in.available();
        }

        int read() throws IOException {
            int b = in.read();
            if (b >= 0) {
                pos++;
            }
            return b;
        }

        void readFully(byte[] b, int off, int len) throws IOException {
            while (len > 0) {
                int n = in.read(b, off, len);
                if (n < 0) {
                    throw new EOFException("File ends early at byte " + pos);
                }
                pos += n;
                off += n;
                len -= n;
            }
        }

        /** Skips to {@code target}; the byte before it must exist. */
        void skipTo(long target) throws IOException {
            if (target <= pos) {
                return;
            }
            while (pos < target - 1) {
                long k = in.skip(target - 1 - pos);
                if (k > 0) {
                    pos += k;
                } else if (read() < 0) {
                    break;
                }
            }
            if (pos < target - 1 || read() < 0) {
                throw new EOFException("File ends early at byte " + pos);
            }
        }

        void mark(int limit) {
            in.mark(limit);
            markPos = pos;
        }

        void reset() throws IOException {
            in.reset();
            pos = markPos;
        }

        double fraction() {
            return size > 0 ? Math.min(1d, (double) pos / size) : 0d;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}
