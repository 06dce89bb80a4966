package com.valrezo.tools;

import app.ui.Prefs;

/**
 * Remembers when the default player package was stored ("ugnavs2tmp").
 */
public final class PreferredPackageStamp {

    public static Prefs prefs;

    /** Whether the default was stored within the last windowMs milliseconds. */
    public static Boolean isRecent(long windowMs) {
        if (prefs == null) {
            prefs = Prefs.get();
        }
        long stored = prefs.getLong("ugnavs2tmp", 0);
        return stored != 0 && System.currentTimeMillis() - stored < windowMs;
    }
}
