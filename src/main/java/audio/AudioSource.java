/*
 * Maps each recording source choice to the matching MediaRecorder audio source constant.
 */
package audio;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC, CAMCORDER;

    public int getSource() {
        switch (this) {
            case MIC:
                return MediaRecorder.AudioSource.MIC;
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
            // Unreachable with both constants handled; gives Java a return on every path, falling
            // back to MIC.
            default:
                return MediaRecorder.AudioSource.MIC;
        }
    }
}
