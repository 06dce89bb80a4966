package com.valrezo.ringtone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Arrays;

import ringtone.maker.R;
import soundfile.SoundFile;

/**
 * The waveform of the loaded sound file, one vertical line per pixel, with the selection, the
 * playback line and a time grid. Positions are pixels at the current zoom level; the editor keeps
 * them and writes selectionStart, selectionEnd and offset before each invalidate(). Touches go to
 * the listener, and every draw calls listener.waveformDraw(), which drives the editor's updates.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchMove(float x);

        void waveformTouchEnd();

        void waveformFling(float velocityX);

        void waveformDraw();

        void waveformZoomIn();

        void waveformZoomOut();
    }

    /** Width of one second at each zoom level, in dp. */
    private static final double[] DP_PER_SECOND = {2.5, 5, 10, 20, 40, 80, 160};
    private static final int DEFAULT_ZOOM_LEVEL = 3;

    public SoundFile soundFile;
    public boolean initialized;
    public int[] zoomLevelLengths;
    public int zoomLevel = DEFAULT_ZOOM_LEVEL;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    public final Paint selectedLinePaint;
    private final Paint unselectedLinePaint;
    private final Paint borderLinePaint;
    private final Paint gridPaint;
    private final Paint playbackLinePaint;
    private final Paint timecodePaint;
    private int playbackPos = -1;
    private float density;
    /** One height per frame, 0 to 1. */
    private double[] frameHeights;
    private WaveformListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float initialSpan;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        selectedLinePaint = paint(R.color.waveform_selected);
        unselectedLinePaint = paint(R.color.waveform_unselected);
        borderLinePaint = paint(R.color.selection_border);
        gridPaint = paint(R.color.grid_line);
        playbackLinePaint = paint(R.color.playback_indicator);
        timecodePaint = paint(R.color.timecode);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                listener.waveformFling(velocityX);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                initialSpan = detector.getCurrentSpan();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each widening or narrowing of the pinch by 40 % is one zoom step.
                float span = detector.getCurrentSpan();
                if (span > initialSpan * 1.4f) {
                    listener.waveformZoomIn();
                    initialSpan = span;
                } else if (span < initialSpan / 1.4f) {
                    listener.waveformZoomOut();
                    initialSpan = span;
                }
                return true;
            }
        });
    }

    private Paint paint(int colorRes) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(getResources().getColor(colorRes));
        return p;
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the file and makes its frame heights: the gains smoothed over three frames and scaled
     * so that the 99th percentile is full height.
     */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        int[] gains = soundFile.getFrameGains();
        int n = soundFile.getNumFrames();
        double[] smoothed = new double[n];
        for (int i = 0; i < n; i++) {
            int from = Math.max(0, i - 1), to = Math.min(n - 1, i + 1);
            double sum = 0;
            for (int j = from; j <= to; j++) {
                sum += gains[j];
            }
            smoothed[i] = sum / (to - from + 1);
        }
        double[] sorted = smoothed.clone();
        Arrays.sort(sorted);
        double top = n == 0 ? 1 : Math.max(1, sorted[(int) (n * 0.99)]);
        frameHeights = new double[n];
        for (int i = 0; i < n; i++) {
            frameHeights[i] = Math.min(1, smoothed[i] / top);
        }
        computeLengths();
    }

    /**
     * Sets the density that the pixel scale, the lines and the text follow, and the waveform's
     * widths at that density; the view is then ready to draw.
     */
    public void setDensity(float density) {
        this.density = density;
        timecodePaint.setTextSize(12 * density);
        borderLinePaint.setStrokeWidth(2 * density);
        playbackLinePaint.setStrokeWidth(2 * density);
        computeLengths();
        initialized = true;
        invalidate();
    }

    private void computeLengths() {
        zoomLevelLengths = new int[DP_PER_SECOND.length];
        double seconds = (double) soundFile.getNumFrames() * soundFile.getSamplesPerFrame() / soundFile.getSampleRate();
        for (int z = 0; z < zoomLevelLengths.length; z++) {
            zoomLevelLengths[z] = (int) (seconds * pixelsPerSecond(z) + 0.5);
        }
    }

    private double pixelsPerSecond(int level) {
        return DP_PER_SECOND[level] * density;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Sets the level without moving the positions: the caller's pixels are at that level. */
    public void setZoomLevel(int level) {
        zoomLevel = level;
        invalidate();
    }

    public void zoomIn() {
        if (zoomLevel < DP_PER_SECOND.length - 1) {
            rescale(zoomLevel + 1);
        }
    }

    public void zoomOut() {
        if (zoomLevel > 0) {
            rescale(zoomLevel - 1);
        }
    }

    /**
     * Moves every position to the new level so that they keep their times, and the time at the
     * centre of the view stays there.
     */
    private void rescale(int level) {
        double f = pixelsPerSecond(level) / pixelsPerSecond(zoomLevel);
        int half = getMeasuredWidth() / 2;
        selectionStart = (int) (selectionStart * f + 0.5);
        selectionEnd = (int) (selectionEnd * f + 0.5);
        if (playbackPos >= 0) {
            playbackPos = (int) (playbackPos * f + 0.5);
        }
        offset = Math.max(0, (int) ((offset + half) * f + 0.5) - half);
        zoomLevel = level;
        invalidate();
    }

    public int getStart() {
        return selectionStart;
    }

    public int getEnd() {
        return selectionEnd;
    }

    public int getOffset() {
        return offset;
    }

    /** The playback line's pixel; -1 hides it. */
    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public int secondsToPixels(double seconds) {
        return (int) (seconds * pixelsPerSecond(zoomLevel) + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / pixelsPerSecond(zoomLevel);
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * pixelsPerSecond(zoomLevel) / 1000.0 + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * 1000.0 / pixelsPerSecond(zoomLevel) + 0.5);
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.waveformTouchEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (initialized && soundFile != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int ctr = height / 2;
            int maxHalf = ctr - (int) (16 * density);
            int length = Math.min(width, zoomLevelLengths[zoomLevel] - offset);
            double pps = pixelsPerSecond(zoomLevel);
            double framesPerPixel = soundFile.getSampleRate() / (pps * soundFile.getSamplesPerFrame());

            // A grid line with its time each 1, 2, 4, ... seconds, at least 50 dp apart.
            int step = 1;
            while (step * pps < 50 * density) {
                step *= 2;
            }
            for (int s = (int) (offset / pps) / step * step; secondsToPixels(s) - offset < length; s += step) {
                float x = secondsToPixels(s) - offset;
                canvas.drawLine(x, 0, x, height, gridPaint);
                canvas.drawText(String.format("%d:%02d", s / 60, s % 60), x + 2 * density, 12 * density, timecodePaint);
            }

            // One line per pixel, as high as the loudest frame under it.
            for (int i = 0; i < length; i++) {
                int x = offset + i;
                int first = Math.min((int) (x * framesPerPixel), frameHeights.length - 1);
                int last = Math.min((int) ((x + 1) * framesPerPixel), frameHeights.length);
                double h = frameHeights[first];
                for (int f = first + 1; f < last; f++) {
                    h = Math.max(h, frameHeights[f]);
                }
                int half = (int) (h * maxHalf);
                Paint p = x >= selectionStart && x < selectionEnd ? selectedLinePaint : unselectedLinePaint;
                canvas.drawLine(i, ctr - half, i, ctr + 1 + half, p);
            }

            canvas.drawLine(selectionStart - offset, 0, selectionStart - offset, height, borderLinePaint);
            canvas.drawLine(selectionEnd - offset, 0, selectionEnd - offset, height, borderLinePaint);
            if (playbackPos >= offset && playbackPos < offset + width) {
                canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackLinePaint);
            }
        }
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
