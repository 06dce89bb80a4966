package app.concurrent;

/**
 * A task that gives the current {@link Thread} a more descriptive name while it runs.
 */

public abstract class NamedTask implements Runnable
{
    public final String threadName;

    public NamedTask(String str, Object... args) {
        threadName = StringFormatter.format(str, args);
    }

    /**
     * The thread's previous name is restored in finally, even when doWork throws, so a reused
     * thread does not keep the task's name.
     */
    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            doWork();
        } finally {
            Thread.currentThread().setName(name);
        }
    }

    public abstract void doWork();
}
