package app.ui;

import com.applovin.exoplayer2.a.u0_2;

/**
 * Has no exception handling, so a throw from the action reaches the running thread.
 */
public final class UiActionRunnable implements Runnable {
    public final com.valrezo.tools.TaskRunner.TaskCallback action;

    public UiActionRunnable(u0_2 action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.call();
    }
}
