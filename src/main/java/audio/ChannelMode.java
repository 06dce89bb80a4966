/*
 * Maps each channel layout choice to the matching AudioFormat input channel mask.
 */
package audio;

import android.media.AudioFormat;

public enum ChannelMode {
    STEREO, MONO;

    public int getChannel() {
        switch (this) {
            case STEREO:
                return AudioFormat.CHANNEL_IN_STEREO;
            case MONO:
                return AudioFormat.CHANNEL_IN_MONO;
            // Unreachable with both constants handled; supplies the return Java requires, falling
            // back to stereo.
            default:
                return AudioFormat.CHANNEL_IN_STEREO;
        }
    }
}
