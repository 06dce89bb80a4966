package com.valrezo.tools;

import app.ui.SafeActionRunnable;
import app.ui.SafeTaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a background pool and callbacks on the main thread. Every entry logs and
 * swallows what its unit throws.
 */
public final class TaskRunner {

    /** A unit of background work. */
    public interface Task extends Runnable {
    }

    /** A unit of work for the main thread. */
    public interface TaskCallback {
        void call();
    }

    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public static void runInBackground(Task task) {
        executor.execute(new SafeTaskRunnable(task));
    }

    public static void execute(Task task) {
        runInBackground(task);
    }

    public static void submit(Task task) {
        runInBackground(task);
    }

    public static void start(Task task) {
        runInBackground(task);
    }

    /** Runs the task in the background after the delay; flags are not used. */
    public static void schedule(Task task, long delayMs, int flags) {
        App.handler.postDelayed(() -> runInBackground(task), delayMs);
    }

    public static void post(TaskCallback callback) {
        App.handler.post(new SafeActionRunnable(callback));
    }

    public static void runOnUi(TaskCallback callback) {
        post(callback);
    }

    public static void runOnUiThread(TaskCallback callback) {
        post(callback);
    }
}
