/*
 * Dialog button handler that finishes the music selection activity for any button it is attached
 * to. The dialog and button index passed in are not used.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.valrezo.ringtone.ActivitySelectMusic;

public final class SelectMusicCancelListener implements android.content.DialogInterface.OnClickListener
{
    public final ActivitySelectMusic activity;

    public SelectMusicCancelListener(ActivitySelectMusic activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Activity selectMusic = activity;
        selectMusic.finish();
    }
}
