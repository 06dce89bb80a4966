/*
 * Exercises SoundFile's readers, which BY_EXTENSION creates by file extension, on WAV, MP3 and M4A
 * seeds copied from test resources into the app's files folder. For each format it checks the
 * frame count, the sample rate and the samples per frame. It also checks that the file is mono,
 * that the frame gains vary, and that only MP3 reports byte offsets. Ranges written with writeFile
 * are reloaded and compared with their source. Cut, zero-filled and data-less files must raise
 * IOException, and a progress listener that returns false must end a load early.
 */
package soundfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.valrezo.tools.App;
import com.valrezo.tools.JRTProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SoundFileTest {

    /** Copies a seed file into the app's files folder. */
    private static File seed(String name) throws IOException {
        // The same names are seeded again after tests overwrite them, so REPLACE_EXISTING restores
        // the original bytes each time.
        File file = new File(App.instance.getFilesDir(), name);
        try (InputStream in = SoundFileTest.class.getResourceAsStream("/seed/" + name)) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static SoundFile load(File file) throws IOException {
        String name = file.getName();
        // The reader is chosen by the text after the last dot, for example "m4a" for
        // "cut-tone.m4a".
        SoundFile soundFile = SoundFile.BY_EXTENSION.get(name.substring(name.lastIndexOf('.') + 1)).create();
        soundFile.load(Uri.fromFile(file));
        return soundFile;
    }

    /** Each format loads through the app's FileProvider uri: {frames, sample rate, samples per frame}. */
    @Test
    public void loadsEachFormat() throws IOException {
        String[] names = {"tone.wav", "tone.mp3", "tone.m4a"};
        // The lengths implied by these rows: 157 × 1024 / 8000 = 20.096 s for WAV, 168 × 1152 /
        // 32000 = 6.048 s for MP3, and 260 × 1024 / 44100 ≈ 6.04 s for M4A.
        int[][] expected = {{157, 8000, 1024}, {168, 32000, 1152}, {260, 44100, 1024}};
        for (int i = 0; i < names.length; i++) {
            File file = seed(names[i]);
            // substring(5) drops "tone." and leaves the extension.
            SoundFile soundFile = SoundFile.BY_EXTENSION.get(names[i].substring(5)).create();
            // Loads through a content uri built for the "ringtone.maker.provider" authority rather
            // than a file uri.
            soundFile.load(JRTProvider.getPathStrategy(App.instance, "ringtone.maker.provider").getUriForFile(file));
            int[] got = {soundFile.getNumFrames(), soundFile.getSampleRate(), soundFile.getSamplesPerFrame()};
            assertArrayEquals(names[i], expected[i], got);
            assertEquals(names[i], 1, soundFile.getChannels());
            // Only the first getNumFrames entries of the gains are compared.
            int[] gains = Arrays.copyOf(soundFile.getFrameGains(), soundFile.getNumFrames());
            // A maximum above the minimum shows the gains were read from the audio and are not all
            // equal.
            assertTrue(names[i], Arrays.stream(gains).max().getAsInt() > Arrays.stream(gains).min().getAsInt());
            // only MP3 frames can be played from a byte offset
            assertEquals(names[i], i == 1, soundFile.frameToByteOffset(10) > 0);
        }
    }

    /** A range written by writeFile reads back with that many frames, in the same format. */
    @Test
    public void writtenRangeReadsBack() throws IOException {
        for (String name : new String[] {"tone.wav", "tone.mp3", "tone.m4a"}) {
            SoundFile source = load(seed(name));
            File out = new File(App.instance.getFilesDir(), "cut-" + name);
            // Writes 50 frames starting at frame 20; the reloaded cut must have 50 frames, and its
            // first gain must match the source's frame 20.
            source.writeFile(out, 20, 50);
            SoundFile cut = load(out);
            assertEquals(name, 50, cut.getNumFrames());
            assertEquals(name, source.getSampleRate(), cut.getSampleRate());
            assertEquals(name, source.getFrameGains()[20], cut.getFrameGains()[0]);
        }
    }

    /**
     * LoadSoundFileTask shows any exception of load to the user: a cut or frameless file must throw.
     */
    @Test
    public void truncatedOrFramelessFilesThrow() throws IOException {
        for (String name : new String[] {"tone.wav", "tone.m4a"}) {
            File file = seed(name);
            byte[] bytes = Files.readAllBytes(file.toPath());
            // The WAV is cut to 30 bytes, short of its 44-byte header, and the M4A to half its
            // length.
            Files.write(file.toPath(), Arrays.copyOf(bytes, name.endsWith("wav") ? 30 : bytes.length / 2));
            assertThrows(name, IOException.class, () -> load(file));
        }
        File text = new File(App.instance.getFilesDir(), "text.mp3");
        // 4000 zero bytes under an .mp3 name: the reader gets a file with no MP3 frames.
        Files.write(text.toPath(), new byte[4000]);
        assertThrows(IOException.class, () -> load(text));
        File empty = seed("tone.wav");
        byte[] header = Arrays.copyOf(Files.readAllBytes(empty.toPath()), 44);
        // Keeps only the 44-byte header and zeroes bytes 40–43, the data chunk's size field in a
        // canonical WAV header, so the file declares no samples.
        Arrays.fill(header, 40, 44, (byte) 0);
        Files.write(empty.toPath(), header);
        assertThrows(IOException.class, () -> load(empty));
    }

    /** The loading dialog's cancel: reportProgress returning false ends the load early, without error. */
    @Test
    public void progressListenerStopsLoad() throws IOException {
        SoundFile soundFile = SoundFile.BY_EXTENSION.get("mp3").create();
        // The listener returns true until the load reaches 10%, then false.
        soundFile.progressListener = fraction -> fraction < 0.1;
        soundFile.load(Uri.fromFile(seed("tone.mp3")));
        // 10% of the 168 MP3 frames is about 17, so a stopped load ends with some frames but fewer
        // than 30.
        assertTrue(soundFile.getNumFrames() > 0 && soundFile.getNumFrames() < 30);
    }
}
