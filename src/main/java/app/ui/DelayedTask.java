/*
 * Task that, when run, hands the wrapped task to TaskRunner.schedule with the stored delay and a
 * final argument of 0.
 */
package app.ui;

public final class DelayedTask implements com.valrezo.tools.TaskRunner.Task {
    public final int delay;
    public final com.valrezo.tools.TaskRunner.Task task;

    public DelayedTask(com.valrezo.tools.TaskRunner.Task task, int delay) {
        this.task = task;
        this.delay = delay;
    }

    @Override
    public void run() {
        com.valrezo.tools.TaskRunner.schedule(task, delay, 0);
    }
}
