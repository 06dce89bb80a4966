/*
 * Reads a RIFF/WAVE file chunk by chunk until the data chunk, checking that the fmt chunk
 * describes 16-bit PCM, then reads the samples once to store one gain per 1024-sample block.
 * Frames keep no source offsets: writeFile locates the bytes from dataOffset and totalSamples and
 * puts a new 44-byte header in front of a straight copy.
 */
package soundfile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 16-bit PCM RIFF/WAVE. A frame is a block of 1024 samples (the last one may be shorter); its gain
 * is the block's RMS amplitude over all channels (0..32767). PCM read from a byte offset has no
 * header, so {@link #frameToByteOffset} stays -1.
 */
final class WavSoundFile extends SoundFile {
    private static final int SAMPLES = 1024;
    private static final int WAVE_FORMAT_PCM = 1;
    private static final int WAVE_FORMAT_EXTENSIBLE = 0xFFFE;

    private long dataOffset;
    private long totalSamples;

    @Override
    void read(Input in) throws IOException {
        // 16384 bytes: one block at the most channels accepted (1024 × 8 × 2), and also the
        // largest fmt chunk accepted.
        byte[] b = new byte[SAMPLES * 2 * 8];
        in.readFully(b, 0, 12);
        if (!is(b, 0, "RIFF") || !is(b, 8, "WAVE")) {
            throw new IOException("Not a RIFF/WAVE file");
        }
        long dataSize = -1;
        // Stops at the data chunk; odd-sized chunks carry one pad byte, which is read or skipped
        // with them.
        while (dataSize < 0) {
            in.readFully(b, 0, 8);
            long size = le(b, 4, 4);
            if (is(b, 0, "fmt ")) {
                if (size < 16 || size > b.length) {
                    throw new IOException("Bad WAV fmt chunk");
                }
                in.readFully(b, 0, (int) (size + (size & 1)));
                int format = (int) le(b, 0, 2);
                channels = (int) le(b, 2, 2);
                sampleRate = (int) le(b, 4, 4);
                // WAVE_FORMAT_EXTENSIBLE keeps the actual format code in the first two bytes of
                // its SubFormat at offset 24.
                if (format == WAVE_FORMAT_EXTENSIBLE && size >= 26) {
                    format = (int) le(b, 24, 2);
                }
                // Offset 14 holds bits per sample.
                if (format != WAVE_FORMAT_PCM || le(b, 14, 2) != 16 || channels < 1 || channels > 8 || sampleRate <= 0) {
                    throw new IOException("Only 16-bit PCM WAV files are supported");
                }
            } else if (is(b, 0, "data")) {
                // Channels still 0 means no fmt chunk came first, and blockAlign below needs it.
                if (channels == 0) {
                    throw new IOException("WAV data before its fmt chunk");
                }
                dataSize = size;
            } else {
                in.skipTo(in.pos + size + (size & 1));
            }
        }
        // The data payload starts here; writeFile later skips to this position in a new read.
        dataOffset = in.pos;
        int blockAlign = channels * 2;
        // Samples per channel; a trailing incomplete sample frame is dropped.
        totalSamples = dataSize / blockAlign;
        // Rounds up. Example: 2500 samples give 3 frames, the last of 452 samples.
        int frames = (int) ((totalSamples + SAMPLES - 1) / SAMPLES);
        if (frames == 0) {
            throw new IOException("No audio frames in the WAV file");
        }
        samplesPerFrame = SAMPLES;
        for (int i = 0; i < frames; i++) {
            int values = (int) Math.min(SAMPLES, totalSamples - (long) i * SAMPLES) * channels;
            in.readFully(b, 0, values * 2);
            double sum = 0;
            for (int j = 0; j < values; j++) {
                // Little-endian signed 16-bit: low byte unsigned, high byte sign-extended by the
                // shift.
                double v = (short) ((b[2 * j] & 0xFF) | (b[2 * j + 1] << 8));
                sum += v * v;
            }
            // RMS of the block; samples all at ±1000 give 1000. Offset -1 and size 0 because WAV
            // frames are never copied one by one.
            addFrame(-1, 0, (int) Math.sqrt(sum / values));
            // A stop from the listener keeps the frames read so far.
            if (!progress((double) (i + 1) / frames)) {
                return;
            }
        }
    }

    @Override
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        int blockAlign = channels * 2;
        long first = (long) startFrame * SAMPLES;
        // Example: startFrame 2, 5 frames, totalSamples 2500 give first 2048 and count min(7168,
        // 2500) - 2048 = 452.
        long count = Math.max(0, Math.min((long) (startFrame + numFrames) * SAMPLES, totalSamples) - first);
        long dataSize = count * blockAlign;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size counts from WAVE on: 4 bytes, the 24-byte fmt chunk, the 8-byte data
        // header and the data.
        le(h, 4, 36 + dataSize, 4);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        le(h, 16, 16, 4);
        le(h, 20, WAVE_FORMAT_PCM, 2);
        le(h, 22, channels, 2);
        le(h, 24, sampleRate, 4);
        // Byte rate: sample rate times bytes per sample frame.
        le(h, 28, (long) sampleRate * blockAlign, 4);
        le(h, 32, blockAlign, 2);
        le(h, 34, 16, 2);
        put(h, 36, "data");
        le(h, 40, dataSize, 4);
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out)); Input in = open()) {
            os.write(h);
            // Positions the source at the first requested sample.
            in.skipTo(dataOffset + first * blockAlign);
            byte[] buf = new byte[1 << 16];
            for (long left = dataSize; left > 0; ) {
                int n = (int) Math.min(buf.length, left);
                in.readFully(buf, 0, n);
                os.write(buf, 0, n);
                left -= n;
            }
        }
    }

    private static boolean is(byte[] b, int off, String tag) {
        for (int i = 0; i < 4; i++) {
            if (b[off + i] != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static void put(byte[] b, int off, String tag) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) tag.charAt(i);
        }
    }

    private static long le(byte[] b, int off, int len) {
        long v = 0;
        // Little-endian: the highest byte is taken first so each earlier byte shifts into a lower
        // place.
        for (int i = len - 1; i >= 0; i--) {
            v = (v << 8) | (b[off + i] & 0xFF);
        }
        return v;
    }

    private static void le(byte[] b, int off, long v, int len) {
        for (int i = 0; i < len; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }
}
