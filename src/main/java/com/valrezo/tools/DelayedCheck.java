package com.valrezo.tools;

/**
 * The check that runs after the file provider is attached; it has nothing to check in this app.
 */
public final class DelayedCheck implements TaskRunner.Task {
    @Override
    public void run() {
    }
}
