/*
 * Decodes the first audio track of a file into chunks of raw bytes, with a MediaExtractor feeding
 * an Android MediaCodec. open must succeed first: it selects the track, creates and configures the
 * codec, starts it and probes for the real output format. decode then moves samples from the
 * extractor into codec input buffers and copies codec output out until it has a non-empty chunk or
 * reaches end of stream. seek and stop share the extractor, codec, eof and position state with
 * decode, and destroy releases both objects. Times reported outside are in milliseconds, while the
 * extractor and codec use microseconds.
 */
package prirelor.gmmp.audioengine;

import app.ui.AppConstants;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;


import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import com.valrezo.tools.Logger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@SuppressWarnings("FieldCanBeLocal")
class MediaCodecDecoder {

    /**
     * Wait limit in microseconds for each dequeueInputBuffer and dequeueOutputBuffer call.
     */
    private static final int TIMEOUT = 1000;
    private int channelCount = 0;
    private MediaExtractor extractor;
    private long duration = 0;
    /**
     * Set when output carries the END_OF_STREAM flag or when stop runs, and cleared by seek; while
     * set, decode returns at once.
     */
    private boolean eof = false;
    private MediaCodec mediaCodec;
    /**
     * Milliseconds; only seek can move it backwards.
     */
    private long position = 0;
    private int sampleRate = 0;


    private MediaCodecDecoder() {
    }


    /**
     * Each pass feeds at most one input buffer and reads at most one output buffer. The result is
     * null after an exception, or null or empty when end of stream arrives without data.
     */
    private byte[] decode() {
        byte[] decodedSamples = null;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        try {
            // An output buffer with info.size 0 gives an empty array, so the loop takes another
            // pass.
            while (!eof && (decodedSamples == null || decodedSamples.length == 0)) {
                int index = mediaCodec.dequeueInputBuffer(TIMEOUT);
                if (index >= 0) {
                    queueInputBuffer(index);
                }

                // Negative results such as INFO_TRY_AGAIN_LATER or INFO_OUTPUT_FORMAT_CHANGED are
                // skipped here.
                index = mediaCodec.dequeueOutputBuffer(info, TIMEOUT);
                if (index >= 0) {
                    decodedSamples = readOutputBuffer(index, info);
                }

                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    int logLevel = AppConstants.logLevel;
                    eof = true;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }

        return decodedSamples;
    }


    /**
     * Nulling both fields makes the getters return 0 afterwards.
     */
    private void destroy() {
        try {
            if (extractor != null) {
                extractor.release();
            }
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            extractor = null;
            mediaCodec = null;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private int getChannelCount() {
        if (extractor != null) {
            return Math.max(0, channelCount);
        }
        return 0;
    }


    /**
     * Sample time is in microseconds and is divided by 1000. Taking the max keeps the value from
     * dropping: at end of stream getSampleTime returns -1, and -1 / 1000 is 0, so position stays
     * as it was.
     */
    private long getCurrentPosition() {
        if (extractor != null) {
            position = Math.max(position, extractor.getSampleTime() / 1000);
        }
        return position;
    }


    /**
     * KEY_DURATION is in microseconds; for example, 183500000 becomes 183500 ms.
     */
    private long getDuration() {
        if (extractor != null) {
            return Math.max(0, duration / 1000);
        }
        return 0;
    }


    private int getSampleRate() {
        if (extractor != null) {
            return Math.max(0, sampleRate);
        }
        return 0;
    }


    /**
     * Returns 0 on success. It returns 1 if the file cannot be read, no audio track exists, or
     * codec setup or start fails.
     */
    private int open(final String filePath, final int bufferSize, final int quality, final int channels) {
        extractor = new MediaExtractor();

        try {
            extractor.setDataSource(filePath);
        } catch (IOException ie) {
            Logger.logException(ie);
            return 1;
        }

        int index = 0;
        MediaFormat format = null;

        // Picks the first track whose MIME starts with "audio/". Resetting format for other tracks
        // means a null after the loop signals that no audio track was found.
        while (index < extractor.getTrackCount()) {
            try {
                format = extractor.getTrackFormat(index);

                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(index);
                    duration = format.getLong(MediaFormat.KEY_DURATION);
                    break;
                }
                format = null;
            } catch (IllegalArgumentException ie) {
                // tracks whose format cannot be read are skipped
            }
            index++;
        }

        if (format == null) {
            String.format("Audio track not found in %s", filePath);
            int logLevel = AppConstants.logLevel;
            return 1;
        }

        try {
            mediaCodec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            mediaCodec.configure(format, null, null, 0);
            // These values come from the configured format and are only provisional; a probed
            // format replaces them.
            MediaFormat outFormat = mediaCodec.getOutputFormat();
            Objects.toString(outFormat);
            int logLevel = AppConstants.logLevel;
            sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channelCount = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        } catch (Exception e) {
            Logger.logException(e);
            return 1;
        }

        try {
            mediaCodec.start();

            // Probing feeds samples into the codec to get the real output format. When none is
            // found, the codec is reset, configured and started again, and the extractor is
            // rewound to the start.
            MediaFormat probedFormat = probe();
            if (probedFormat != null) {
                probedFormat.toString();
                sampleRate = probedFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                channelCount = probedFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            } else {
                mediaCodec.reset();
                mediaCodec.configure(format, null, null, 0);
                mediaCodec.start();
                extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }

            return 0;
        } catch (Exception e) {
            Logger.logException(e);
            return 1;
        }
    }


    /**
     * Returns the format from INFO_OUTPUT_FORMAT_CHANGED. It returns null if a real output buffer
     * arrives first or an exception occurs, and the caller then restarts the codec.
     */
    private MediaFormat probe() {
        MediaFormat format = null;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        while (format == null) {
            try {
                int index = mediaCodec.dequeueInputBuffer(TIMEOUT);
                // Output is read even when no input buffer is free, as in decode.
                if (index >= 0) {
                    queueInputBuffer(index);
                }

                index = mediaCodec.dequeueOutputBuffer(info, TIMEOUT);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    format = mediaCodec.getOutputFormat();
                } else if (index >= 0) {
                    break;
                }
            } catch (Exception e) {
                Logger.logException(e);
                return null;
            }
        }
        return format;
    }


    /**
     * Reads the next sample into the codec input buffer. A negative size means the extractor is
     * exhausted, so an empty buffer flagged END_OF_STREAM is queued instead.
     */
    private void queueInputBuffer(final int index) {
        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(index);

        int sampleSize = extractor.readSampleData(inputBuffer, 0);
        if (sampleSize < 0) {
            mediaCodec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
            // getSampleTime must be read before advance so that the queued timestamp belongs to
            // this sample.
            mediaCodec.queueInputBuffer(index, 0, sampleSize, extractor.getSampleTime(), 0);
            extractor.advance();
        }
    }


    /**
     * Copies info.size bytes into a new array, then releases the buffer without rendering so the
     * codec can reuse it; the copy stays valid after release.
     */
    private byte[] readOutputBuffer(final int index, final MediaCodec.BufferInfo info) {
        ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
        byte[] bytes = new byte[info.size];
        outputBuffer.get(bytes);
        ((Buffer) outputBuffer).clear();
        mediaCodec.releaseOutputBuffer(index, false);
        return bytes;
    }


    /**
     * Time is in milliseconds; seek(2500) seeks the extractor to 2500000 microseconds.
     * CLOSEST_SYNC lands on a sync frame that may differ from the requested time, but position
     * still takes the requested value. Returns false only when an exception is thrown.
     */
    private boolean seek(final long time) {
        try {
            position = time;
            if (extractor != null) {
                extractor.seekTo(time * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                // Samples queued before the seek are dropped, and decoding goes on past an
                // earlier end of stream.
                if (mediaCodec != null) {
                    mediaCodec.flush();
                }
                eof = false;
            }
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }

        return true;
    }


    private boolean start() {
        return true;
    }


    /**
     * Setting eof first makes later decode calls return without feeding input. The codec and
     * extractor remain allocated until destroy.
     */
    private boolean stop() {
        try {
            eof = true;
            if (mediaCodec != null) {
                mediaCodec.stop();
            }
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }

        return true;
    }
}
