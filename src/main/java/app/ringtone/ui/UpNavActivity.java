/*
 * Activity base with an up arrow in the action bar that finishes on the home item, and that keeps
 * RingtoneApp.launchCount equal to its number of started instances.
 */
package app.ringtone.ui;

import android.os.Bundle;
import android.view.MenuItem;

import app.ui.SdkChecks;

import com.valrezo.ringtone.RingtoneApp;

import ringtone.maker.R;

public class UpNavActivity extends BaseActivity 
{
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        if (!SdkChecks.isLollipopOrLater()) 
        {
            // Before Lollipop the back arrow drawable is set as the action bar icon.
            getSupportActionBar().setIcon(R.drawable.ic_back_arrow);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) 
    {
        int i = item.getItemId();
        if (i != android.R.id.home) 
        {
            // Every item other than home returns false, so it falls through to normal menu
            // handling.
            return false;
        }
        finish();
        return true;
    }
    @Override
    public final void onResume() 
    {
        super.onResume();
    }
    @Override
    public final void onStart() 
    {
        super.onStart();
        // RingtoneApp.lock guards launchCount, which each start raises and each stop lowers.
        synchronized (RingtoneApp.lock) 
        {
            RingtoneApp.launchCount++;
        }
    }
    @Override
    public final void onStop() 
    {
        super.onStop();
        synchronized (RingtoneApp.lock) 
        {
            int i = RingtoneApp.launchCount - 1;
            RingtoneApp.launchCount = i;
            // Clamped at zero, so a stop without a matching start, e.g. 0 - 1 = -1, leaves the
            // count at 0.
            if (i < 0) 
            {
                RingtoneApp.launchCount = 0;
            }
        }
    }
}
