package com.valrezo.ringtone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Start or end marker of a selection. The listener is always cast to RingtoneEditor, so any other
 * MarkerListener throws ClassCastException.
 */
public class MarkerView extends ImageView
{    
    public interface MarkerListener {

    }
    
    /**
     * Focusable so D-pad events reach onKeyDown and focus changes reach the editor.
     */
    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }
            
    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            if (listener != null) {
                ((RingtoneEditor)listener).onMarkerFocused(this);
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Counts every key-down, including auto-repeats, until onKeyUp resets it to 0.
        keyRepeatCount++;
        // Scale the movement by the current keyRepeatCount.
        int keysMoved = (int)Math.sqrt(keyRepeatCount / 2 + 1);
        
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_LEFT:
            {
                // Without a listener the key falls through to the default handling.
                if (listener == null) {
                    break;
                }
                RingtoneEditor ringtoneEditor = (RingtoneEditor)listener;
                ringtoneEditor.keyDown = true;

                // Moving the start shifts the end by the distance start actually moved after
                // clamping. With start 5, end 20 and 2 steps, start becomes 3 and end 18.
                if (this == ringtoneEditor.startMarker) {
                    int oldStartPos = ringtoneEditor.startPos;
                    ringtoneEditor.startPos = ringtoneEditor.clamp(
                            oldStartPos - keysMoved);
                    ringtoneEditor.endPos = ringtoneEditor.clamp(
                            ringtoneEditor.endPos - (oldStartPos -
                                    ringtoneEditor.startPos));
                    ringtoneEditor.selectionWidth = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                    ringtoneEditor.setMarkerPosition(ringtoneEditor.startPos -
                            ringtoneEditor.markerWidth / 2);
                    ringtoneEditor.updateUi();
                }

                if (this == ringtoneEditor.endMarker) {
                    // With an empty selection both ends move together, so the end can never pass
                    // below the start.
                    if (ringtoneEditor.endPos == ringtoneEditor.startPos) {
                        ringtoneEditor.endPos = ringtoneEditor.startPos =
                                ringtoneEditor.clamp(ringtoneEditor.startPos - keysMoved);
                        ringtoneEditor.selectionWidth = ringtoneEditor.startPos -
                                ringtoneEditor.startPos;
                    } else {
                        ringtoneEditor.endPos = ringtoneEditor.clamp(ringtoneEditor.endPos - keysMoved);
                        ringtoneEditor.selectionWidth = ringtoneEditor.endPos -
                                ringtoneEditor.startPos;
                    }
                    ringtoneEditor.setMarkerPosition(ringtoneEditor.endPos - ringtoneEditor.markerWidth / 2);
                    ringtoneEditor.updateUi();
                }
                ringtoneEditor.updateUi();
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            {
                if (listener == null) {
                    break;
                }
                RingtoneEditor ringtoneEditor = (RingtoneEditor)listener;
                ringtoneEditor.keyDown = true;

                // To the right, both ends are capped at maxPos. Once the end hits maxPos the
                // selection shrinks instead of sliding.
                if (this == ringtoneEditor.startMarker) {
                    int oldStartPos = ringtoneEditor.startPos;
                    ringtoneEditor.startPos += keysMoved;
                    if (ringtoneEditor.startPos > ringtoneEditor.maxPos) {
                        ringtoneEditor.startPos = ringtoneEditor.maxPos;
                    }
                    ringtoneEditor.endPos += (ringtoneEditor.startPos - oldStartPos);
                    if (ringtoneEditor.endPos > ringtoneEditor.maxPos) {
                        ringtoneEditor.endPos = ringtoneEditor.maxPos;
                    }
                    ringtoneEditor.selectionWidth = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                    ringtoneEditor.setMarkerPosition(ringtoneEditor.startPos -
                            ringtoneEditor.markerWidth / 2);
                    ringtoneEditor.updateUi();
                }

                if (this == ringtoneEditor.endMarker) {
                    ringtoneEditor.endPos += keysMoved;
                    if (ringtoneEditor.endPos > ringtoneEditor.maxPos) {
                        ringtoneEditor.endPos = ringtoneEditor.maxPos;
                    }
                    ringtoneEditor.selectionWidth = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                    ringtoneEditor.setMarkerPosition(ringtoneEditor.endPos - ringtoneEditor.markerWidth / 2);
                    ringtoneEditor.updateUi();
                }
                ringtoneEditor.updateUi();
                return true;
            }

            // Center is consumed only when a listener is set.
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (listener == null) {
                    break;
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Resetting here makes the next press start again at 1 step.
        keyRepeatCount = 0;

        if (listener != null) {
            RingtoneEditor ringtoneEditor = (RingtoneEditor)listener;
            ringtoneEditor.keyDown = false;
            ringtoneEditor.updateUi();
        }

        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Assumes the listener is set, since it is cast and used without a null check. Always returns
     * true, so the whole gesture stays with this marker.
     */
    public boolean onTouchEvent(MotionEvent event) {
        RingtoneEditor ringtoneEditor;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.requestFocus();
                ringtoneEditor = (RingtoneEditor)listener;
                // Raw screen x does not change as the marker itself moves, so diff stays relative
                // to the touch-down point.
                float x = event.getRawX();
                ringtoneEditor.dragging = true;
                ringtoneEditor.touchStartX = x;
                // Drag positions are computed from these snapshots plus the total diff, not
                // accumulated per move event.
                ringtoneEditor.startPosAtTouch = ringtoneEditor.startPos;
                ringtoneEditor.endPosAtTouch = ringtoneEditor.endPos;
                break;
                
            case MotionEvent.ACTION_MOVE:
                ringtoneEditor = (RingtoneEditor)listener;
                float currentX = event.getRawX();
                float diff = currentX - ringtoneEditor.touchStartX;
                // Dragging the start moves both ends by the same diff, each clamped on its own.
                // Dragging the end never lets it drop below the start.
                if (this == ringtoneEditor.startMarker) {
                    ringtoneEditor.startPos = ringtoneEditor.clamp((int)(ringtoneEditor.startPosAtTouch
                            + diff));
                    ringtoneEditor.endPos = ringtoneEditor.clamp((int)(ringtoneEditor.endPosAtTouch + diff));
                    ringtoneEditor.selectionWidth = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                } else {
                    ringtoneEditor.endPos = ringtoneEditor.clamp((int)(ringtoneEditor.endPosAtTouch + diff));
                    if (ringtoneEditor.endPos < ringtoneEditor.startPos) {
                        ringtoneEditor.endPos = ringtoneEditor.startPos;
                    }
                    ringtoneEditor.selectionWidth = ringtoneEditor.endPos - ringtoneEditor.startPos;
                }
                ringtoneEditor.updateUi();
                break;
                
            // The marker view is repositioned only on release; during a move only updateUi runs.
            case MotionEvent.ACTION_UP:
                ringtoneEditor = (RingtoneEditor)listener;
                ringtoneEditor.dragging = false;
                if (this == ringtoneEditor.startMarker) {
                    ringtoneEditor.setMarkerPosition(ringtoneEditor.startPos -
                            ringtoneEditor.markerWidth / 2);
                    ringtoneEditor.updateUi();
                } else {
                    ringtoneEditor.setMarkerPosition(ringtoneEditor.endPos -
                            ringtoneEditor.markerWidth / 2);
                    ringtoneEditor.updateUi();
                }
                break;
        }
        return true;
    }
        
    public MarkerListener listener;
    public int keyRepeatCount;
}
