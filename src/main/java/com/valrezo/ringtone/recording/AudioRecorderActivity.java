/*
 * Records into a WAV file on two threads: the UI thread opens the AudioRecord and the file, then a
 * worker copies each read buffer into the file after a 44-byte gap. Once the recording flag drops,
 * the worker fills in the header and releases both. A 500 ms tick shows elapsed minutes and
 * seconds meanwhile. Done, cancel, back and onDestroy all pass through stopRecording, which clears
 * the flag and joins the worker, so the worker has ended before any result is set.
 */
package com.valrezo.ringtone.recording;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.valrezo.tools.App;

import java.io.IOException;
import java.io.RandomAccessFile;

import audio.AudioSource;
import audio.ChannelMode;
import audio.SampleRate;
import ringtone.maker.R;
import com.valrezo.tools.Logger;

/**
 * Records from the microphone into a 16-bit PCM WAV file. Extras: "filePath" (the WAV to write),
 * "color" (background), "source" (AudioSource), "channel" (ChannelMode), "sampleRate"
 * (SampleRate), "autoStart" and "keepDisplayOn". Done returns RESULT_OK with no data once the file
 * is written; cancel or back returns RESULT_CANCELED.
 */
public class AudioRecorderActivity extends AppCompatActivity {
    /**
     * Size of the canonical header: 12 bytes of RIFF chunk, 24 of fmt chunk and 8 of data chunk
     * header.
     */
    private static final int HEADER_SIZE = 44;

    private String filePath;
    private AudioSource source;
    private ChannelMode channel;
    private SampleRate sampleRate;
    private TextView status;
    private Button toggle;
    /**
     * Set on the UI thread and polled by the worker, hence volatile.
     */
    private volatile boolean recording;
    private Thread thread;
    /**
     * Written by the worker and read on the UI thread only after join, which makes the write
     * visible.
     */
    private IOException failure;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            // For example 75 seconds shows as 1 and 15.
            status.setText(getString(R.string.recorder_recording, (int) (seconds / 60), (int) (seconds % 60)));
            App.handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_recorder);
        filePath = getIntent().getStringExtra("filePath");
        source = extra("source", AudioSource.MIC);
        channel = extra("channel", ChannelMode.STEREO);
        sampleRate = extra("sampleRate", SampleRate.HZ_44100);
        findViewById(R.id.recorder_root).setBackgroundColor(getIntent().getIntExtra("color", Color.DKGRAY));
        if (getIntent().getBooleanExtra("keepDisplayOn", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        status = findViewById(R.id.recorder_status);
        toggle = findViewById(R.id.recorder_toggle);
        toggle.setOnClickListener(v -> {
            // The thread is never cleared, so after one start every tap finishes.
            if (thread == null) {
                startRecording();
            } else {
                finishRecording();
            }
        });
        findViewById(R.id.recorder_cancel).setOnClickListener(v -> cancel());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                cancel();
            }
        });
        if (getIntent().getBooleanExtra("autoStart", false)) {
            startRecording();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T extra(String name, T fallback) {
        Object value = getIntent().getSerializableExtra(name);
        // The extra is used only when its class is exactly the fallback's; a missing or
        // other-typed value gives the fallback.
        return value != null && value.getClass() == fallback.getClass() ? (T) value : fallback;
    }

    private void startRecording() {
        int rate = sampleRate.getSampleRate();
        // getMinBufferSize returns a negative error code for unsupported settings, which the floor
        // of 4096 bytes replaces.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(rate, channel.getChannel(), AudioFormat.ENCODING_PCM_16BIT), 4096);
        AudioRecord record;
        RandomAccessFile out;
        try {
            record = new AudioRecord(source.getSource(), rate, channel.getChannel(), AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new RandomAccessFile(filePath, "rw");
            // Drops any old content, then leaves the header's 44 bytes to be written after the
            // samples.
            out.setLength(0);
            out.seek(HEADER_SIZE);
            record.startRecording();
        } catch (IOException | RuntimeException e) {
            Logger.logException(e);
            cancel();
            return;
        }
        recording = true;
        thread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try {
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                // Reached only when every write succeeded; after an IOException the header stays
                // unwritten.
                writeHeader(out, rate, channel == ChannelMode.MONO ? 1 : 2);
            } catch (IOException e) {
                failure = e;
            } finally {
                // Runs on every exit, so the recorder and file are released even after a failure.
                record.stop();
                record.release();
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }, "AudioRecorder");
        thread.start();
        startTime = SystemClock.elapsedRealtime();
        toggle.setText(R.string.recorder_done);
        App.handler.post(tick);
    }

    /** Fills in the RIFF/WAVE header of 16-bit PCM in front of the samples written after it. */
    private static void writeHeader(RandomAccessFile out, int rate, int channels) throws IOException {
        // Everything past the header is sample data; one second of 44100 Hz stereo gives 176400
        // bytes and a RIFF size of 176436.
        int dataSize = (int) (out.length() - HEADER_SIZE);
        out.seek(0);
        out.writeBytes("RIFF");
        // reverseBytes turns RandomAccessFile's big-endian writes into the little-endian order WAV
        // requires.
        out.writeInt(Integer.reverseBytes(36 + dataSize));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) channels));
        out.writeInt(Integer.reverseBytes(rate));
        // Byte rate and block align follow from 2 bytes per sample: 44100 Hz stereo gives 176400
        // and 4.
        out.writeInt(Integer.reverseBytes(rate * channels * 2));
        out.writeShort(Short.reverseBytes((short) (channels * 2)));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataSize));
    }

    /** Stops the recording thread and waits for it to close the file. */
    private void stopRecording() {
        // Stopping the tick first keeps the status from updating after the stop.
        App.handler.removeCallbacks(tick);
        recording = false;
        // Null before any start; calling again after the worker ended returns at once from join.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void finishRecording() {
        stopRecording();
        if (failure != null) {
            Logger.logException(failure);
        }
        // Only a failure-free recording reports RESULT_OK.
        setResult(failure == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    private void cancel() {
        stopRecording();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
