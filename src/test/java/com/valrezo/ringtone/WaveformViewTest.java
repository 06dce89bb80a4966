/*
 * Loads the 20 s seed WAV as a SoundFile and lays a WaveformView out at 200 × 100 pixels with
 * density 2. It then checks the view's conversions between pixels, seconds, milliseconds and
 * frames at the default zoom. After one zoom in and two zoom outs, the selection and the time at
 * the view's centre must stay the same while their pixel positions scale. At the default level of
 * 40 pixels per second, the waveform is 20.096 × 40 = 803.84, or 804 pixels, wide.
 */
package com.valrezo.ringtone;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;

import com.valrezo.tools.App;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import soundfile.SoundFile;

/**
 * Runs under App, so App.instance supplies the files folder and serves as the view's context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WaveformViewTest {

    @Test
    public void convertsAtTwoZoomLevelsAndZoomKeepsTimes() throws Exception {
        // The seed: 20 s of 16-bit mono PCM at 8000 Hz, in 157 frames of 1024 samples (20.096 s).
        File wav = new File(App.instance.getFilesDir(), "tone.wav");
        try (InputStream in = getClass().getResourceAsStream("/seed/tone.wav")) {
            Files.copy(in, wav.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SoundFile sound = SoundFile.BY_EXTENSION.get("wav").create();
        sound.load(Uri.fromFile(wav));

        WaveformView view = new WaveformView(App.instance, null);
        view.setSoundFile(sound);
        view.setDensity(2f);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);

        // The default level draws 20 dp, here 40 pixels, per second.
        assertEquals(804, view.zoomLevelLengths[view.zoomLevel]);
        // At 40 pixels per second, 2 s is 80 pixels and 1500 ms is 60 pixels.
        assertEquals(80, view.secondsToPixels(2.0));
        assertEquals(2.0, view.pixelsToSeconds(80), 1e-9);
        assertEquals(60, view.millisecsToPixels(1500));
        assertEquals(1500, view.pixelsToMillisecs(60));
        // 2 s at 8000 Hz is 16000 samples, and 16000 / 1024 = 15.625, which the view gives as 16
        // frames.
        assertEquals(16, view.secondsToFrames(view.pixelsToSeconds(80)));

        // Selection 1 s to 3 s; the view's centre (pixel 200) is at 5 s.
        view.selectionStart = 40;
        view.selectionEnd = 120;
        // The offset is 100 pixels, and half the 200-pixel width is another 100, so the centre
        // falls at pixel 200, which is 5 s.
        view.offset = 100;
        view.zoomIn();
        // Zooming in doubles the pixels per second to 80, so the waveform becomes 1608 pixels, the
        // selection runs from 80 to 240, and the offset must become 300 to keep 5 s at the centre.
        assertEquals(1608, view.zoomLevelLengths[view.zoomLevel]);
        assertEquals(1.0, view.pixelsToSeconds(view.getStart()), 1e-9);
        assertEquals(3.0, view.pixelsToSeconds(view.getEnd()), 1e-9);
        assertEquals(5.0, view.pixelsToSeconds(view.getOffset() + 100), 1e-9);
        // At 80 pixels per second, 160 pixels is still 2 s and therefore still 16 frames.
        assertEquals(16, view.secondsToFrames(view.pixelsToSeconds(160)));

        view.zoomOut();
        view.zoomOut();
        // Two zoom outs give 20 pixels per second: 1 s and 3 s fall at pixels 20 and 60, the
        // offset becomes 5 × 20 − 100 = 0, and 30 pixels is 1500 ms.
        assertEquals(402, view.zoomLevelLengths[view.zoomLevel]);
        assertEquals(20, view.getStart());
        assertEquals(60, view.getEnd());
        assertEquals(5.0, view.pixelsToSeconds(view.getOffset() + 100), 1e-9);
        assertEquals(1500, view.pixelsToMillisecs(30));
    }
}
