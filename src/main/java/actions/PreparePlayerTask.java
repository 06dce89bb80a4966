package actions;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.Logger;
import com.valrezo.tools.TaskRunner;

/**
 * At the start of a load: prepares the MediaPlayer that plays the selection, on the whole file.
 */
public final class PreparePlayerTask implements TaskRunner.Task {
    public final RingtoneEditor editor;

    public PreparePlayerTask(RingtoneEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(editor, editor.fileUri);
            player.prepare();
            editor.mediaPlayer = player;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
