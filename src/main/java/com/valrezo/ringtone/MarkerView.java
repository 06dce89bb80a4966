/*
 * Implements a focusable, draggable marker image for one end of an audio selection. Every input
 * path writes directly into the RingtoneEditor set as listener (startPos, endPos, selectionLength
 * and the scroll target) and then calls updateViews. The editor's startMarker and endMarker fields
 * are compared by identity to tell which end this view is. D-pad left and right move a marker by a
 * step that grows with key repeats, and touch drags move it by the finger's raw X offset from
 * where the drag began. Moving the start marker shifts the end marker by the same amount, subject
 * to clamping.
 */
package com.valrezo.ringtone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MarkerView extends ImageView
{    
    /**
     * An empty marker interface: the code casts any listener to RingtoneEditor, so only a
     * RingtoneEditor works here.
     */
    public interface MarkerListener {

    }
    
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
        // Gaining focus asks the editor to centre on this marker; this happens through D-pad
        // navigation and also through the requestFocus call on touch down.
        if (gainFocus) {
            if (listener != null) {
                ((RingtoneEditor)listener).centerOnMarker(this);
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyRepeatCount++;
        // Scale the movement by the current keyRepeatCount.
        int keysMoved = (int)Math.sqrt(keyRepeatCount / 2 + 1);
        
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_LEFT:
            {
                if (listener == null) {
                    break;
                }
                RingtoneEditor ringtoneEditor = (RingtoneEditor)listener;
                // markerKeyDown stays true until onKeyUp clears it.
                ringtoneEditor.markerKeyDown = true;

                if (this == ringtoneEditor.startMarker) {
                    // The end moves by the distance the start actually moved after clamping, so a
                    // start held at its limit leaves the end in place. For example, when clamping
                    // does not bite, start 10, end 30 and step 2 give start 8 and end 28.
                    int oldStartPos = ringtoneEditor.startPos;
                    ringtoneEditor.startPos = ringtoneEditor.clamp(
                            oldStartPos - keysMoved);
                    ringtoneEditor.endPos = ringtoneEditor.clamp(
                            ringtoneEditor.endPos - (oldStartPos -
                                    ringtoneEditor.startPos));
                    ringtoneEditor.selectionLength = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                    ringtoneEditor.setScrollTarget(ringtoneEditor.startPos -
                            ringtoneEditor.viewWidth / 2);
                    ringtoneEditor.updateViews();
                }

                if (this == ringtoneEditor.endMarker) {
                    // When both markers sit at one position, they move left together and the
                    // length stays zero; otherwise only the end moves.
                    if (ringtoneEditor.endPos == ringtoneEditor.startPos) {
                        ringtoneEditor.endPos = ringtoneEditor.startPos =
                                ringtoneEditor.clamp(ringtoneEditor.startPos - keysMoved);
                        ringtoneEditor.selectionLength = ringtoneEditor.startPos -
                                ringtoneEditor.startPos;
                    } else {
                        ringtoneEditor.endPos = ringtoneEditor.clamp(ringtoneEditor.endPos - keysMoved);
                        ringtoneEditor.selectionLength = ringtoneEditor.endPos -
                                ringtoneEditor.startPos;
                    }
                    // The scroll target is half a view width left of the marker, which puts the
                    // marker in the middle of the view.
                    ringtoneEditor.setScrollTarget(ringtoneEditor.endPos - ringtoneEditor.viewWidth / 2);
                    ringtoneEditor.updateViews();
                }
                ringtoneEditor.updateViews();
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            {
                if (listener == null) {
                    break;
                }
                RingtoneEditor ringtoneEditor = (RingtoneEditor)listener;
                ringtoneEditor.markerKeyDown = true;

                if (this == ringtoneEditor.startMarker) {
                    int oldStartPos = ringtoneEditor.startPos;
                    // Moving right is capped at maxPos directly instead of through clamp. The end
                    // shifts by the start's real movement and is then capped too, so near maxPos
                    // the selection shrinks.
                    ringtoneEditor.startPos += keysMoved;
                    if (ringtoneEditor.startPos > ringtoneEditor.maxPos) {
                        ringtoneEditor.startPos = ringtoneEditor.maxPos;
                    }
                    ringtoneEditor.endPos += (ringtoneEditor.startPos - oldStartPos);
                    if (ringtoneEditor.endPos > ringtoneEditor.maxPos) {
                        ringtoneEditor.endPos = ringtoneEditor.maxPos;
                    }
                    ringtoneEditor.selectionLength = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                    ringtoneEditor.setScrollTarget(ringtoneEditor.startPos -
                            ringtoneEditor.viewWidth / 2);
                    ringtoneEditor.updateViews();
                }

                if (this == ringtoneEditor.endMarker) {
                    // Only the end marker moves here, capped at maxPos.
                    ringtoneEditor.endPos += keysMoved;
                    if (ringtoneEditor.endPos > ringtoneEditor.maxPos) {
                        ringtoneEditor.endPos = ringtoneEditor.maxPos;
                    }
                    ringtoneEditor.selectionLength = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                    ringtoneEditor.setScrollTarget(ringtoneEditor.endPos - ringtoneEditor.viewWidth / 2);
                    ringtoneEditor.updateViews();
                }
                ringtoneEditor.updateViews();
                return true;
            }

            // Centre is consumed when a listener exists; without one, break hands it to ImageView.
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
        // Resetting here makes the next press start again at the smallest step of 1.
        keyRepeatCount = 0;

        if (listener != null) {
            RingtoneEditor ringtoneEditor = (RingtoneEditor)listener;
            ringtoneEditor.markerKeyDown = false;
            ringtoneEditor.updateViews();
        }

        return super.onKeyUp(keyCode, event);
    }
    
    public boolean onTouchEvent(MotionEvent event) {
        RingtoneEditor ringtoneEditor;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the raw screen X and both positions at touch down. ACTION_MOVE measures
                // from these, so each move is recomputed from the start of the drag instead of
                // adding up small steps.
                this.requestFocus();
                ringtoneEditor = (RingtoneEditor)listener;
                float x = event.getRawX();
                ringtoneEditor.isDragging = true;
                ringtoneEditor.touchStart = x;
                ringtoneEditor.touchInitialStartPos = ringtoneEditor.startPos;
                ringtoneEditor.touchInitialEndPos = ringtoneEditor.endPos;
                break;
                
            case MotionEvent.ACTION_MOVE:
                ringtoneEditor = (RingtoneEditor)listener;
                float currentX = event.getRawX();
                float diff = currentX - ringtoneEditor.touchStart;
                // Dragging the start shifts both ends by diff, each clamped on its own; dragging
                // the end moves only the end, which is held from going before start.
                if (this == ringtoneEditor.startMarker) {
                    ringtoneEditor.startPos = ringtoneEditor.clamp((int)(ringtoneEditor.touchInitialStartPos
                            + diff));
                    ringtoneEditor.endPos = ringtoneEditor.clamp((int)(ringtoneEditor.touchInitialEndPos + diff));
                    ringtoneEditor.selectionLength = ringtoneEditor.endPos -
                            ringtoneEditor.startPos;
                } else {
                    ringtoneEditor.endPos = ringtoneEditor.clamp((int)(ringtoneEditor.touchInitialEndPos + diff));
                    if (ringtoneEditor.endPos < ringtoneEditor.startPos) {
                        ringtoneEditor.endPos = ringtoneEditor.startPos;
                    }
                    ringtoneEditor.selectionLength = ringtoneEditor.endPos - ringtoneEditor.startPos;
                }
                ringtoneEditor.updateViews();
                break;
                
            // The view scrolls to centre the marker only on release; during a move only updateViews runs.
            // A cancelled gesture ends the drag the same way.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ringtoneEditor = (RingtoneEditor)listener;
                ringtoneEditor.isDragging = false;
                if (this == ringtoneEditor.startMarker) {
                    ringtoneEditor.setScrollTarget(ringtoneEditor.startPos -
                            ringtoneEditor.viewWidth / 2);
                    ringtoneEditor.updateViews();
                } else {
                    ringtoneEditor.setScrollTarget(ringtoneEditor.endPos -
                            ringtoneEditor.viewWidth / 2);
                    ringtoneEditor.updateViews();
                }
                break;
        }
        // Returns true for every action, so the view keeps receiving the rest of the gesture.
        return true;
    }
        
    /**
     * Set through setListener and null until then; with no listener, the key handlers leave the
     * editor untouched.
     */
    public MarkerListener listener;
    /**
     * Set to zero in the constructor and on each key up.
     */
    public int keyRepeatCount;
}
