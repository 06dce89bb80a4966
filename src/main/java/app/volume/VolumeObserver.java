/*
 * Watches for content changes and turns the music stream's volume into a ratio from 0 to 1.
 * onChange reads that ratio and, only when it differs from lastVolume, stores it on the
 * VolumeState and passes it to each audio output's view through a reflective setDeviceVolume call.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.ads.AudioSettings;

import output.AudioOutput;

import tracking.DefaultVolumeController;
import tracking.ReflectionHelper;
import tracking.VolumeState;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final AudioSettings settings;
    public final VolumeListener target;
    /**
     * Starts at 0, so the first change with any audible volume is pushed.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, AudioSettings audioSettings, VolumeState baseAudioOutputGroupPlayer) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService("audio");
        this.settings = audioSettings;
        this.target = baseAudioOutputGroupPlayer;
    }

    public final float readVolume() {
        AudioManager audioManager = this.audioManager;
        // Stream 3 is the music stream.
        int streamVolume = audioManager.getStreamVolume(3);
        int maxVolume = audioManager.getStreamMaxVolume(3);
        // A zero or negative max or current volume gives 0; for example, 7 of 15 gives about
        // 0.467, and values above 1 are clamped to 1.
        float ratio = maxVolume <= 0 || streamVolume <= 0 ? 0.0f : (float)streamVolume / (float)maxVolume;
        float volume = 1.0f;
        if (!(ratio > 1.0f)) {
            volume = ratio;
        }
        return volume;
    }

    public final void notifyVolumeChanged() {
        VolumeListener player = this.target;
        float volume = this.lastVolume;
        // The constructor stores a VolumeState, so this cast holds for observers that it builds.
        VolumeState player2 = (VolumeState)player;
        player2.deviceVolume = volume;
        if (player2.controller == null) {
            player2.controller = DefaultVolumeController.instance;
        }
        for (AudioOutput audioOutput : player2.controller.getOutputs()) {
            ReflectionHelper.callMethod(audioOutput.bridge.getView(), "setDeviceVolume", volume);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = this.readVolume();
        if (volume != this.lastVolume) {
            this.lastVolume = volume;
            notifyVolumeChanged();
        }
    }
}
