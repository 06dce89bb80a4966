package editortasks;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.ringtone.WaveformView;
import com.valrezo.tools.App;
import com.valrezo.tools.TaskRunner;

import soundfile.SoundFile;

/**
 * On the UI thread once the sound file is loaded: shows its waveform, selects the first 15 seconds
 * (the whole file when shorter), fills the info line and starts refreshing the time fields.
 */
public final class OpenEditorTask implements TaskRunner.TaskCallback {
    public final RingtoneEditor editor;

    public OpenEditorTask(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void call() {
        RingtoneEditor e = editor;
        if (e.isFinishing() || e.waveformView == null) {
            return;
        }
        SoundFile soundFile = e.soundFile;
        WaveformView waveform = e.waveformView;
        waveform.setSoundFile(soundFile);
        waveform.setDensity(e.density);
        e.maxPos = waveform.zoomLevelLengths[waveform.zoomLevel];
        e.lastDisplayedStartPos = -1;
        e.lastDisplayedEndPos = -1;
        e.lastDisplayedLength = -1;
        e.isDragging = false;
        e.offset = 0;
        e.targetOffset = 0;
        e.scrollVelocity = 0;
        e.startPos = waveform.secondsToPixels(0.0);
        e.endPos = Math.min(waveform.secondsToPixels(15.0), e.maxPos);
        e.selectionLength = e.endPos - e.startPos;
        String type = e.fileName != null ? e.fileName.replaceAll(".*\\.", "").toUpperCase() : "";
        e.infoMessage = type + ", " + soundFile.getSampleRate() + " Hz, "
                + (soundFile.getChannels() == 1 ? "mono" : "stereo") + ", " + e.formatTime(e.maxPos) + " s";
        e.infoText.setText(e.infoMessage);
        // The load has finished: from now on playback may hand the player just the selection's bytes.
        e.isLoaded = true;
        e.updateViews();
        App.handler.post(e.updateTimeRunnable);
    }
}
