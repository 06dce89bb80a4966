/*
 * Runnable that starts an activity at a later point, with the mode fixed at construction deciding
 * whether the launch carries a scene transition animation.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

/**
 * Deferred start of an Intent (second) from an Activity (first), in one of two modes.
 */
public final class ActivityLaunchRunnable implements Runnable
{
    /**
     * 0 selects the animated launch, and any other value takes the default branch.
     */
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
            case 0:
                Activity activity = (Activity) first;
                Intent intent = (Intent) second;
                try
                {
                    // The options bundle is built from the same activity. An
                    // IllegalArgumentException is caught and ignored, and no plain launch is tried
                    // after it.
                    activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                }
                catch (IllegalArgumentException e)
                {
                }
                break;
            // Mode 1 starts it plainly.
            default:
                ((Activity) first).startActivity((Intent) second);
                break;
        }
    }
}
