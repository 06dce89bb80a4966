/*
 * Tracks a playback position from the system's elapsed realtime. While running, the position is
 * the stored base plus the time since the start mark, scaled by the playback speed; while stopped
 * it is the base alone.
 */
package app.ads;

import android.os.SystemClock;

public final class StandaloneClock implements PlaybackClock {
    public boolean running;
    public long baseMillis;
    public long startMillis;
    public PlaybackRate playbackParameters = PlaybackRate.DEFAULT;

    /**
     * The start mark is refreshed only while running, so a stopped clock keeps its old mark and
     * just takes the new base.
     */
    public final void reset(long position) {
        this.baseMillis = position;
        if (this.running) {
            this.startMillis = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final long getCurrentPosition() {
        long position = this.baseMillis;
        if (!this.running) {
            return position;
        }
        // Example: base 0, running, started 5 ms ago at speed 1 gives 5 * 1000 = 5000. At any
        // other speed the elapsed milliseconds are multiplied by the rate's scaledUsPerMs instead.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startMillis;
        PlaybackRate parameters = this.playbackParameters;
        long scaled = -9223372036854775807L;
        if (parameters.speed == 1.0f) {
            int sdkInt = PlaybackUtil.sdkInt;
            // An unset time stays unset; otherwise milliseconds become microseconds.
            if (elapsedRealtime != -9223372036854775807L) {
                scaled = elapsedRealtime * 1000;
            }
            elapsedRealtime = scaled;
        } else {
            elapsedRealtime *= parameters.scaledUsPerMs;
        }
        return position + elapsedRealtime;
    }

    @Override
    public final PlaybackRate setPlaybackParameters(PlaybackRate parameters) {
        // While running, the elapsed time is first folded into the base at the old speed, so only
        // time after this call is scaled by the new parameters.
        if (this.running) {
            reset(getCurrentPosition());
        }
        this.playbackParameters = parameters;
        return parameters;
    }

    @Override
    public final PlaybackRate getPlaybackParametersOrThrow() {
        throw null;
    }
}
