/*
 * Holds the time of the last commit, in milliseconds, both in memory and in Prefs under last_used,
 * and reports the seconds elapsed since then.
 */
package com.valrezo.tools;

import app.ui.Prefs;

/**
 * Remembers when something was last done, to throttle it.
 */
public final class SettingsStore {

    private static final String KEY = "last_used";

    private long lastUsed;

    public void initialize() {
        lastUsed = Prefs.get().getLong(KEY, 0);
    }

    public void init() {
        initialize();
    }

    public long getLastUsedSeconds() {
        // Before initialize, or when nothing is stored, lastUsed is 0, so this returns the seconds
        // since the epoch.
        return (System.currentTimeMillis() - lastUsed) / 1000;
    }

    public void commit() {
        lastUsed = System.currentTimeMillis();
        Prefs.get().putLong(KEY, lastUsed);
    }
}
