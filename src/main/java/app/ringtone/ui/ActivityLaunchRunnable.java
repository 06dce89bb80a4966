package app.ringtone.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

import com.yandex.mobile.ads.impl.ao;
import com.yandex.mobile.ads.impl.g52;

/**
 * Deferred action with two modes. The types of first and second depend on the mode.
 */
public final class ActivityLaunchRunnable implements Runnable
{
    public final int mode;
    public final Object first;
    public final Object second;

    public ActivityLaunchRunnable(int mode, Object first, Object second)
    {
        this.mode = mode;

        this.first = first;
        this.second = second;
    }

    @Override
    public void run()
    {
        switch (mode)
        {
            // Mode 0 starts an Intent (second) from an Activity (first) with a scene transition.
            // An IllegalArgumentException is swallowed, so that launch does not happen.
            case 0:
                Activity activity = (Activity) first;
                Intent intent = (Intent) second;
                try
                {
                    activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                }
                catch (IllegalArgumentException e)
                {
                }
                break;
            default:
                g52.a_2.b((g52.a_2) first, (ao) second);
                break;
        }
    }
}
