/*
 * Runnable that focuses and centres the editor on its start marker, then applies the given zoom
 * level and the editor's density to the waveform, updates maxPos and refreshes the views.
 */
package app.ringtone.ui;

import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.ringtone.WaveformView;

public final class WaveformFocusRunnable implements Runnable
{
    public final RingtoneEditor editor;
    public final int zoomLevel;

    public WaveformFocusRunnable(RingtoneEditor editor, int zoomLevel)
    {
        this.editor = editor;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run()
    {
         RingtoneEditor ringtoneEditor = editor;
         int zoom = zoomLevel;

         ringtoneEditor.startMarker.requestFocus();
         ringtoneEditor.centerOnMarker(ringtoneEditor.startMarker);

         WaveformView waveformView = ringtoneEditor.waveformView;

         if (waveformView != null)
         {
             waveformView.setZoomLevel(zoom);
             waveformView.setDensity(ringtoneEditor.density);
             // maxPos takes the length at this zoom index, or 0 when zoomLevelLengths is not
             // built. The zoom level must be a valid index into that array.
             ringtoneEditor.maxPos = waveformView.zoomLevelLengths != null ? waveformView.zoomLevelLengths[zoom] : 0;
         }
         ringtoneEditor.updateViews();
    }
}
