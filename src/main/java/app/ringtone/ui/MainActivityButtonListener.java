/*
 * Click listener that opens the record editor on the main activity it was built with, whatever
 * view was clicked.
 */
package app.ringtone.ui;

import android.view.View;

import com.valrezo.ringtone.ActivityMain;

public final class MainActivityButtonListener implements View.OnClickListener
{
    public final ActivityMain activity;

    public MainActivityButtonListener(ActivityMain activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ActivityMain mainActivity = activity;
        mainActivity.openRecordEditor();
    }
}
