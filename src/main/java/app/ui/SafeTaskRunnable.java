/*
 * Runnable wrapper that runs a task and logs any Throwable instead of letting it propagate to the
 * caller.
 */
package app.ui;

import com.valrezo.tools.Logger;


public final class SafeTaskRunnable implements Runnable {
    public final com.valrezo.tools.TaskRunner.Task task;

    public SafeTaskRunnable(com.valrezo.tools.TaskRunner.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable th) {
            Logger.logError(th);
        }
    }
}
