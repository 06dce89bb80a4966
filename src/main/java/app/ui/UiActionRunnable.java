/*
 * Runnable that calls a task callback directly; unlike SafeActionRunnable, any exception
 * propagates to whoever runs it.
 */
package app.ui;


public final class UiActionRunnable implements Runnable {
    public final com.valrezo.tools.TaskRunner.TaskCallback action;

    public UiActionRunnable(com.valrezo.tools.TaskRunner.TaskCallback action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.call();
    }
}
