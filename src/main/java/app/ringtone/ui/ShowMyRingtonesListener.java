/*
 * Click listener that switches the main activity to its My Ringtones tab on any click, using the
 * activity given at construction.
 */
package app.ringtone.ui;

import android.view.View;

import com.valrezo.ringtone.ActivityMain;

public final class ShowMyRingtonesListener implements View.OnClickListener
{
    public final ActivityMain activity;

    public ShowMyRingtonesListener(ActivityMain activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ActivityMain mainActivity = activity;
        mainActivity.showMyRingtonesTab();
    }
}
