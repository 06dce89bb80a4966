package soundfile;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * MPEG-1, MPEG-2 and MPEG-2.5 Layer III (ISO/IEC 11172-3, 13818-3). A frame is an MPEG audio frame;
 * its gain is the largest global_gain of its granules and channels in the side information
 * (0..255, a step of 1.5 dB). An ID3v2 tag and a leading Xing/Info/VBRI frame are not audio frames.
 */
final class Mp3SoundFile extends SoundFile {
    private static final int[] KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] RATES = {44100, 48000, 32000};

    /** The header bits that must stay the same in every frame: version, layer and sample rate. */
    private int fixedBits;

    @Override
    void read(Input in) throws IOException {
        byte[] frame = new byte[2048];
        in.mark(10);
        in.readFully(frame, 0, 10);
        if (frame[0] == 'I' && frame[1] == 'D' && frame[2] == '3') {
            int size = ((frame[6] & 0x7F) << 21) | ((frame[7] & 0x7F) << 14) | ((frame[8] & 0x7F) << 7) | (frame[9] & 0x7F);
            in.skipTo(10 + size + ((frame[5] & 0x10) != 0 ? 10 : 0));
        } else {
            in.reset();
        }
        int h = 0;
        int have = 0;
        for (int b = in.read(); b >= 0; b = in.read()) {
            h = (h << 8) | b;
            int length = ++have < 4 ? 0 : frameLength(h);
            if (length == 0) {
                continue;
            }
            long start = in.pos - 4;
            for (int i = 0; i < 4; i++) {
                frame[i] = (byte) (h >> (24 - 8 * i));
            }
            try {
                in.readFully(frame, 4, length - 4);
            } catch (EOFException cutLastFrame) {
                break;
            }
            have = 0;
            boolean v1 = ((h >> 19) & 3) == 3;
            boolean mono = ((h >> 6) & 3) == 3;
            int side = ((h >> 16) & 1) == 0 ? 6 : 4;
            int info = side + (v1 ? (mono ? 17 : 32) : (mono ? 9 : 17));
            if (fixedBits == 0 && (is(frame, info, "Xing") || is(frame, info, "Info") || is(frame, 36, "VBRI"))) {
                fixedBits = h & 0xFFFE0C00;
                continue;
            }
            if (sampleRate == 0) {
                fixedBits = h & 0xFFFE0C00;
                sampleRate = RATES[(h >> 10) & 3] >> (v1 ? 0 : ((h >> 19) & 3) == 2 ? 1 : 2);
                samplesPerFrame = v1 ? 1152 : 576;
                channels = mono ? 1 : 2;
            }
            // side info: main_data_begin, private_bits, scfsi; then per granule and channel
            // part2_3_length(12) big_values(9) global_gain(8) and 30 (MPEG-1) or 34 more bits
            int bit = side * 8 + (v1 ? (mono ? 18 : 20) : (mono ? 9 : 10));
            int gain = 0;
            for (int i = (v1 ? 2 : 1) * (mono ? 1 : 2); i > 0; i--) {
                gain = Math.max(gain, bits(frame, bit + 21, 8));
                bit += v1 ? 59 : 63;
            }
            addFrame(start, length, gain);
            if (!progress(in.fraction())) {
                return;
            }
        }
        if (numFrames == 0) {
            throw new IOException("No MP3 audio frames");
        }
    }

    private static boolean is(byte[] b, int off, String tag) {
        return b[off] == tag.charAt(0) && b[off + 1] == tag.charAt(1) && b[off + 2] == tag.charAt(2) && b[off + 3] == tag.charAt(3);
    }

    @Override
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        int end = Math.min(startFrame + numFrames, this.numFrames);
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
            readFrames(startFrame, end, (index, data, size) -> {
                os.write(data, 0, size);
                return true;
            });
        }
    }

    @Override
    public int frameToByteOffset(int frame) {
        if (frame < numFrames) {
            return (int) frameOffsets[frame];
        }
        return (int) (frameOffsets[numFrames - 1] + frameSizes[numFrames - 1]);
    }

    /** The length in bytes of the frame that {@code h} heads, or 0 if h is no Layer III header of this stream. */
    private int frameLength(int h) {
        int version = (h >> 19) & 3;
        int bitrate = (h >> 12) & 15;
        int rate = (h >> 10) & 3;
        if ((h & 0xFFE00000) != 0xFFE00000 || version == 1 || ((h >> 17) & 3) != 1 || bitrate == 0 || bitrate == 15 || rate == 3) {
            return 0;
        }
        if (fixedBits != 0 && (h & 0xFFFE0C00) != fixedBits) {
            return 0;
        }
        int hz = RATES[rate] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int padding = (h >> 9) & 1;
        return version == 3 ? 144000 * KBPS_V1[bitrate] / hz + padding : 72000 * KBPS_V2[bitrate] / hz + padding;
    }
}
