/*
 * Feeds one second of synthetic 16 kHz mono PCM to the recorder activity through Robolectric's
 * AudioRecord shadow. The activity starts itself via the "autoStart" extra. The test waits until
 * the source has handed out all its bytes or 10 s have passed, then presses the toggle to stop. It
 * expects the activity to finish with RESULT_OK and no result intent, and the WAV file at the
 * given path to load at 16000 Hz, about one second long.
 */
package com.valrezo.ringtone.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import audio.AudioSource;
import audio.ChannelMode;
import audio.SampleRate;
import ringtone.maker.R;
import soundfile.SoundFile;

/** Issue 10: the recorder writes what the microphone gives as a 16-bit WAV. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderActivityTest {
    @Test
    public void recordsOneSecondAsWav() throws Exception {
        // 16000 samples at 2 bytes each make one second at 16 kHz.
        byte[] pcm = new byte[16000 * 2];
        for (int i = 0; i < pcm.length; i += 2) {
            // i steps by 2, so sample k = i / 2 is 8000·sin(kπ/20): a 40-sample period, which is
            // 400 Hz at 16 kHz, kept well inside the 16-bit range.
            short sample = (short) (8000 * Math.sin(i * Math.PI / 40));
            // Low byte first, then the high byte: little-endian 16-bit PCM.
            pcm[i] = (byte) sample;
            pcm[i + 1] = (byte) (sample >> 8);
        }
        // The count of bytes handed out so far; the test thread polls it while the recorder reads.
        AtomicInteger given = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Hands out as many bytes as were asked for, up to what is left, and returns 0
                // once all 32000 bytes are gone.
                int n = Math.min(size, pcm.length - given.get());
                System.arraycopy(pcm, given.get(), buffer, offset, Math.max(n, 0));
                given.addAndGet(Math.max(n, 0));
                return Math.max(n, 0);
            }
        });
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec.wav");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioRecorderActivity.class)
                .putExtra("filePath", out.getPath()).putExtra("source", AudioSource.MIC)
                .putExtra("channel", ChannelMode.MONO).putExtra("sampleRate", SampleRate.HZ_16000)
                .putExtra("autoStart", true).putExtra("keepDisplayOn", true);
        AudioRecorderActivity activity = Robolectric.buildActivity(AudioRecorderActivity.class, intent).setup().get();
        // A 10-second deadline keeps the test from hanging if the recorder never drains the
        // source.
        long end = System.currentTimeMillis() + 10000;
        while (given.get() < pcm.length && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        activity.findViewById(R.id.recorder_toggle).performClick();
        // Runs the work that the stop click posted, so that the finish and the result are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        SoundFile file = SoundFile.BY_EXTENSION.get("wav").create();
        file.load(Uri.fromFile(out));
        assertEquals(16000, file.getSampleRate());
        // Duration is whole frames times samples per frame over the rate, so the last frame can
        // round it up, for example 16 frames of 1024 samples is 1.024 s; hence the 0.07 s
        // tolerance.
        assertEquals(1.0, (double) file.getNumFrames() * file.getSamplesPerFrame() / file.getSampleRate(), 0.07);
    }
}
