/*
 * Click listener that calls openRecordEditor on the main activity it was built with, whichever
 * view was clicked.
 */
package app.ringtone.ui;

import android.view.View;

import com.valrezo.ringtone.ActivityMain;

public final class MainButtonClickListener implements View.OnClickListener {
    public final ActivityMain activity;

    public MainButtonClickListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityMain activityMain = this.activity;
        activityMain.openRecordEditor();
    }
}
