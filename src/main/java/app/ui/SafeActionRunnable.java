/*
 * Runnable wrapper that calls a task callback and logs anything it throws, so an error never
 * escapes into the thread or handler running it.
 */
package app.ui;

import com.valrezo.tools.Logger;


public final class SafeActionRunnable implements Runnable {
    public final com.valrezo.tools.TaskRunner.TaskCallback action;

    public SafeActionRunnable(com.valrezo.tools.TaskRunner.TaskCallback action) {
        this.action = action;
    }

    @Override
    public void run() {
        try {
            action.call();
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
