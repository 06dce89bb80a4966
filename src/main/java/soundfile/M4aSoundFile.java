/*
 * Parses an MP4 container by reading top-level boxes until it holds the first moov in memory,
 * picking the first track with a sound handler, and listing each of its samples' offset and size
 * from the sample table as a frame. It then reads every sample back through readFrames and takes
 * its gain from the AAC bitstream. writeFile builds a new ftyp and moov around the chosen samples,
 * reusing the source's stsd, and copies their bytes into a single mdat chunk. Box lookups go
 * through child, next and find over the in-memory moov, and because u32 gives 0 outside the array,
 * missing fields read as 0.
 */
package soundfile;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * AAC in an MP4/M4A file (ISO/IEC 14496-12 boxes, 14496-3 raw data blocks). A frame is one sample
 * (access unit) of the first sound track; its gain is the global_gain (0..255, a step of 1.5 dB) of
 * the first channel of its first element. A block whose first element is neither a single channel,
 * LFE nor channel pair element, or that uses prediction data, keeps the gain of the block before.
 * Playing from a byte offset cannot work here, so {@link #frameToByteOffset} stays -1.
 */
final class M4aSoundFile extends SoundFile {
    /**
     * Rates by the 4-bit samplingFrequencyIndex of an AudioSpecificConfig. Index 15 means an
     * explicit 24-bit rate follows, and indexes 13 and 14 have no entry, so they keep the sample
     * entry's rate.
     */
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    /** The source's sample description box, copied as it is into written files. */
    private byte[] stsd;
    /**
     * Units per second of the sound track's times, taken from its mdhd and written back into the
     * new mvhd and mdhd.
     */
    private int timescale;
    /**
     * The first stts entry's duration per sample, in timescale units; writeFile uses it as every
     * sample's duration.
     */
    private int sampleDelta;
    /**
     * Count of frames whose gain has been read, so a load stopped by the listener keeps only
     * those.
     */
    private int loaded;

    @Override
    void read(Input in) throws IOException {
        byte[] moov = null;
        byte[] h = new byte[16];
        // Each box starts with a 4-byte size and a 4-byte type. A size of 1 means a 64-bit size
        // follows in the next 8 bytes, and a size of 0 means the box runs to the end of the file,
        // so the scan stops there.
        for (int b = in.read(); b >= 0; b = in.read()) {
            // read() already consumed the box's first byte, so the box began one byte before pos.
            long start = in.pos - 1;
            h[0] = (byte) b;
            in.readFully(h, 1, 7);
            long size = u32(h, 0);
            if (size == 1) {
                in.readFully(h, 8, 8);
                size = (u32(h, 8) << 32) | u32(h, 12);
            } else if (size == 0) {
                break;
            }
            if (size < 8) {
                throw new IOException("Bad MP4 box at byte " + start);
            }
            // Only the first moov is kept, header included, so all offsets inside it count from
            // the box's own start; every other box, mdat included, is skipped.
            if (is(h, 4, "moov") && moov == null) {
                moov = new byte[(int) size];
                System.arraycopy(h, 0, moov, 0, 8);
                in.readFully(moov, 8, (int) size - 8);
            } else {
                in.skipTo(start + size);
            }
        }
        if (moov == null) {
            throw new IOException("No moov box: not an MP4/M4A file");
        }
        int stbl = -1;
        // Stops at the first trak whose hdlr handler_type is soun; that field sits 16 bytes in,
        // after size, type, version/flags and pre_defined.
        for (int trak = child(moov, 0, "trak"); trak >= 0 && stbl < 0; trak = next(moov, trak, "trak")) {
            int mdia = child(moov, trak, "mdia");
            int hdlr = child(moov, mdia, "hdlr");
            if (hdlr >= 0 && is(moov, hdlr + 16, "soun")) {
                int mdhd = child(moov, mdia, "mdhd");
                // Byte 8 is mdhd's version; version 1 stores 64-bit creation and modification
                // times, which moves timescale from 20 to 28.
                timescale = (int) u32(moov, mdhd + (moov[mdhd + 8] == 1 ? 28 : 20));
                stbl = child(moov, child(moov, mdia, "minf"), "stbl");
            }
        }
        // stsd's first sample entry starts 16 bytes in, after header, version/flags and entry
        // count, so its type lies at 20. With no sound track, stbl is -1 and child returns -1,
        // which ends here.
        int stsdAt = child(moov, stbl, "stsd");
        if (stsdAt < 0 || !is(moov, stsdAt + 20, "mp4a")) {
            throw new IOException("No AAC sound track");
        }
        // The whole stsd, by the size in its header, so the decoder setup can be copied unchanged
        // into written files.
        stsd = Arrays.copyOfRange(moov, stsdAt, stsdAt + (int) u32(moov, stsdAt));
        readAudioSpecificConfig(moov, stsdAt + 16);
        int stts = child(moov, stbl, "stts");
        int stsz = child(moov, stbl, "stsz");
        int stsc = child(moov, stbl, "stsc");
        int stco = child(moov, stbl, "stco");
        // co64 is looked for only when stco is absent; Math.max below then picks whichever exists,
        // since the other is -1.
        int co64 = stco < 0 ? child(moov, stbl, "co64") : -1;
        if (stts < 0 || stsz < 0 || stsc < 0 || (stco < 0 && co64 < 0)) {
            throw new IOException("Incomplete MP4 sample table");
        }
        // Skips header, version/flags, entry count and the first entry's sample_count.
        sampleDelta = (int) u32(moov, stts + 20);
        // Example: delta 1024 at timescale 44100 and rate 44100 gives 1024, and delta 2048 at
        // timescale 48000 and rate 24000 gives 1024 too. A zero timescale or delta falls back to
        // 1024.
        samplesPerFrame = timescale > 0 && sampleDelta > 0 ? (int) ((long) sampleDelta * sampleRate / timescale) : 1024;
        // A nonzero sample_size means every sample has that size and no per-sample table is read.
        int fixedSize = (int) u32(moov, stsz + 12);
        int count = (int) u32(moov, stsz + 16);
        int chunks = (int) u32(moov, Math.max(stco, co64) + 12);
        int entries = (int) u32(moov, stsc + 12);
        int s = 0;
        // Each stsc entry covers 0-based chunks from its first_chunk minus 1 up to the next
        // entry's first_chunk minus 1, the last entry running to the chunk count. Example: entries
        // (1, 10 samples) and (3, 5 samples) with 4 chunks give chunks 0 and 1 ten samples each
        // and chunks 2 and 3 five each.
        for (int e = 0; e < entries; e++) {
            int at = stsc + 16 + 12 * e;
            int last = e + 1 < entries ? (int) u32(moov, at + 12) - 1 : chunks;
            for (int c = (int) u32(moov, at) - 1; c < last && s < count; c++) {
                // co64 holds each offset as two 32-bit words, high word first.
                long offset = stco >= 0 ? u32(moov, stco + 16 + 4 * c) : (u32(moov, co64 + 16 + 8 * c) << 32) | u32(moov, co64 + 20 + 8 * c);
                for (int k = (int) u32(moov, at + 4); k > 0 && s < count; k--, s++) {
                    // Samples inside a chunk lie back to back, so each begins where the previous
                    // one ended.
                    int size = fixedSize != 0 ? fixedSize : (int) u32(moov, stsz + 20 + 4 * s);
                    // Gain 0 for now; it is filled in once the sample's bytes are read below.
                    addFrame(offset, size, 0);
                    offset += size;
                }
            }
        }
        if (numFrames == 0) {
            throw new IOException("No audio frames in the MP4 file");
        }
        readFrames(0, numFrames, (i, data, size) -> {
            int gain = aacGain(data, size);
            // A block whose gain cannot be read takes the previous frame's gain, and the first
            // frame takes 0.
            frameGains[i] = gain >= 0 ? gain : i > 0 ? frameGains[i - 1] : 0;
            loaded = i + 1;
            return progress((double) loaded / numFrames);
        });
        // If the listener stopped the load, frames listed but never read are dropped.
        numFrames = loaded;
    }

    /**
     * Sample rate and channels from the esds box's AudioSpecificConfig, else from the mp4a sample
     * entry, whose fields MP4 writers may leave at their template values.
     */
    private void readAudioSpecificConfig(byte[] b, int mp4a) {
        // In the sample entry, after the 8-byte header, 6 reserved bytes and the data reference
        // index come version, revision and vendor, then the channel count at 24 and a 16.16 sample
        // rate at 32, whose integer part is kept.
        channels = (int) (u32(b, mp4a + 24) >>> 16);
        sampleRate = (int) (u32(b, mp4a + 32) >>> 16);
        int version = (int) (u32(b, mp4a + 16) >>> 16);
        // The base entry ends at 36; sound entry versions 1 and 2 add 16 and 36 bytes before any
        // child box, and esds is searched only up to the entry's end.
        int esds = find(b, mp4a + 36 + (version == 1 ? 16 : version == 2 ? 36 : 0), mp4a + (int) u32(b, mp4a), "esds");
        if (esds < 0) {
            return;
        }
        int end = esds + (int) u32(b, esds);
        // Descriptors begin after the esds header and version/flags. ES and decoder config
        // descriptors step into their first child, and any other descriptor ends the walk.
        for (int at = esds + 12; at < end; ) {
            int tag = b[at++] & 0xFF;
            // Each size byte with its top bit set means another follows; the condition's increment
            // also consumes the final byte.
            for (int i = 0; i < 4 && (b[at++] & 0x80) != 0; i++) {
                // the descriptor's size: 1 to 4 bytes, not needed to reach its first child
            }
            if (tag == 3) { // ES_Descriptor: ES_ID, flags, optional fields, then DecoderConfigDescriptor
                int flags = b[at + 2];
                // Skips ES_ID and the flags byte, then dependsOn_ES_ID when streamDependenceFlag
                // is set.
                at += 3 + ((flags & 0x80) != 0 ? 2 : 0);
                // Then the URL, whose length byte precedes it, and the 2-byte OCR_ES_Id, each only
                // when its flag is set.
                at += ((flags & 0x40) != 0 ? 1 + (b[at] & 0xFF) : 0) + ((flags & 0x20) != 0 ? 2 : 0);
            } else if (tag == 4) { // DecoderConfigDescriptor: 13 bytes, then DecoderSpecificInfo
                // objectTypeIndication, the streamType byte, a 3-byte bufferSize and the maximum
                // and average bitrates.
                at += 13;
            } else {
                if (tag == 5) {
                    // audioObjectType takes 5 bits, or 11 when the value 31 escapes to 6 more.
                    int bit = at * 8 + (bits(b, at * 8, 5) == 31 ? 11 : 5); // audioObjectType
                    int index = bits(b, bit, 4);
                    int rate = index == 15 ? bits(b, bit + 4, 24) : index < AAC_RATES.length ? AAC_RATES[index] : 0;
                    int config = bits(b, bit + (index == 15 ? 28 : 4), 4);
                    sampleRate = rate > 0 ? rate : sampleRate;
                    // Configuration 7 means 8 channels and 1 to 6 are the channel count; 0 and
                    // larger values keep the sample entry's count.
                    channels = config == 7 ? 8 : config > 0 && config < 7 ? config : channels;
                }
                return;
            }
        }
    }

    /** global_gain of the first channel of a raw_data_block's first element, or -1. */
    private static int aacGain(byte[] d, int size) {
        // id 0 is a single channel element, 3 an LFE element; both start their channel stream with
        // global_gain right after these 7 bits.
        int id = bits(d, 0, 3);
        int bit = 7; // id_syn_ele, element_instance_tag
        if (id == 1) { // channel pair element
            // With a common window, ics_info and the M/S mask come before the first channel's
            // stream; without one, that stream, global_gain first, follows at once.
            if (bits(d, bit++, 1) == 1) { // common_window: ics_info, ms_mask_present
                // ics_info opens with a reserved bit, the 2-bit window sequence and a window shape
                // bit, 4 bits in all.
                int windowSequence = bits(d, bit + 1, 2);
                bit += 4;
                int maxSfb;
                int groups = 1;
                if (windowSequence == 2) { // EIGHT_SHORT_SEQUENCE
                    maxSfb = bits(d, bit, 4);
                    // Each set grouping bit joins a window to the group before it. Example:
                    // 1011011 has 5 set bits, giving 8 - 5 = 3 groups.
                    groups = 8 - Integer.bitCount(bits(d, bit + 4, 7));
                    bit += 11;
                } else {
                    maxSfb = bits(d, bit, 6);
                    if (bits(d, bit + 6, 1) == 1) {
                        // Prediction data has no fixed length, so the gain cannot be located.
                        return -1;
                    }
                    bit += 7;
                }
                int msMaskPresent = bits(d, bit, 2);
                // ms_mask_present 1 adds one ms_used bit per window group and scale factor band.
                bit += 2 + (msMaskPresent == 1 ? groups * maxSfb : 0);
            }
        } else if (id != 0 && id != 3) {
            return -1;
        }
        // Returns the gain only if all 8 of its bits lie inside the block.
        return bit + 8 <= size * 8 ? bits(d, bit, 8) : -1;
    }

    @Override
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        // Clamps the range to the loaded frames; n is 0 when startFrame is at or past the end.
        int end = Math.min(startFrame + numFrames, this.numFrames);
        int n = Math.max(0, end - startFrame);
        // stsz payload: version/flags, sample_size 0 so the size table is used, the sample count,
        // then each size.
        int[] stsz = new int[3 + n];
        stsz[2] = n;
        long bytes = 0;
        for (int i = 0; i < n; i++) {
            stsz[3 + i] = frameSizes[startFrame + i];
            bytes += stsz[3 + i];
        }
        // Duration in timescale units, counting sampleDelta for every sample.
        int duration = n * sampleDelta;
        byte[] ftyp = box("ftyp", tag("M4A "), ints(0x200), tag("M4A "), tag("isom"), tag("mp42"));
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        // One track; stsc puts all n samples in one chunk, so stco holds a single offset, written
        // as 0 here and set from the final lengths once moov is built.
        byte[] moov = box("moov",
                box("mvhd", ints(0, 0, 0, timescale, duration, 0x10000, 0x01000000, 0, 0), matrix, new byte[24], ints(2)),
                box("trak",
                        box("tkhd", ints(7, 0, 0, 1, 0, duration, 0, 0, 0, 0x01000000), matrix, ints(0, 0)),
                        box("mdia",
                                box("mdhd", ints(0, 0, 0, timescale, duration, 0x55C40000)),
                                box("hdlr", ints(0, 0), tag("soun"), ints(0, 0, 0), "SoundHandler\0".getBytes(StandardCharsets.US_ASCII)),
                                box("minf",
                                        box("smhd", ints(0, 0)),
                                        box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                                        box("stbl", stsd,
                                                box("stts", ints(0, 1, n, sampleDelta)),
                                                box("stsc", ints(0, 1, 1, n, 1)),
                                                box("stsz", ints(stsz)),
                                                box("stco", ints(0, 1, 0)))))));
        // stco is the last box of moov: its one chunk offset is moov's last 4 bytes
        System.arraycopy(ints(ftyp.length + moov.length + 8), 0, moov, moov.length - 4, 4);
        // ftyp, moov and mdat are written in this order, which the stco offset computed from the
        // ftyp and moov lengths depends on.
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
            os.write(ftyp);
            os.write(moov);
            // mdat's size counts its own 8-byte header; the sample data starts right after it.
            os.write(ints((int) (8 + bytes)));
            os.write(tag("mdat"));
            readFrames(startFrame, end, (i, data, size) -> {
                os.write(data, 0, size);
                return true;
            });
        }
    }

    /** The start of the first box of {@code type} inside the box at {@code parent}, or -1. */
    private static int child(byte[] b, int parent, String type) {
        // Children are taken to start right after the parent's 8-byte header, which holds for the
        // plain containers passed here: moov, trak, mdia, minf and stbl.
        return parent < 0 ? -1 : find(b, parent + 8, parent + (int) u32(b, parent), type);
    }

    /** The start of the next sibling of the box at {@code box} of {@code type} inside moov, or -1. */
    private static int next(byte[] b, int box, String type) {
        // Searches from the end of the given box to the end of the array, reaching a trak's later
        // siblings inside moov.
        return find(b, box + (int) u32(b, box), b.length, type);
    }

    private static int find(byte[] b, int at, int end, String type) {
        // Walks boxes by their sizes; a size below 8 or one running past end ends the search with
        // -1.
        while (at + 8 <= end) {
            int size = (int) u32(b, at);
            if (size < 8 || at + size > end) {
                return -1;
            }
            if (is(b, at + 4, type)) {
                return at;
            }
            at += size;
        }
        return -1;
    }

    private static long u32(byte[] b, int at) {
        // Reads outside the array give 0, so fields of missing or short boxes come out as 0.
        if (at < 0 || at + 4 > b.length) {
            return 0;
        }
        // The first byte is widened to long so a set top bit yields a large positive value, not a
        // negative one.
        return ((b[at] & 0xFFL) << 24) | ((b[at + 1] & 0xFF) << 16) | ((b[at + 2] & 0xFF) << 8) | (b[at + 3] & 0xFF);
    }

    private static boolean is(byte[] b, int at, String tag) {
        return at >= 0 && at + 4 <= b.length && Arrays.equals(Arrays.copyOfRange(b, at, at + 4), tag(tag));
    }

    private static byte[] tag(String tag) {
        // The four characters' low bytes, for ASCII box types.
        return new byte[] {(byte) tag.charAt(0), (byte) tag.charAt(1), (byte) tag.charAt(2), (byte) tag.charAt(3)};
    }

    private static byte[] ints(int... values) {
        byte[] b = new byte[4 * values.length];
        for (int i = 0; i < b.length; i++) {
            // Big-endian: byte i takes bits 24 down to 0 of its int as i % 4 goes from 0 to 3.
            b[i] = (byte) (values[i / 4] >> (24 - 8 * (i % 4)));
        }
        return b;
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // The size field counts the 8-byte header plus every part.
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        b.write(ints(size), 0, 4);
        b.write(tag(type), 0, 4);
        for (byte[] part : parts) {
            b.write(part, 0, part.length);
        }
        return b.toByteArray();
    }
}
