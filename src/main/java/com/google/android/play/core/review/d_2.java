package com.google.android.play.core.review;

import app.ui.Prefs;

/**
 * Remembers when the default player package was stored ("ugnavs2tmp").
 */
public final class d_2 {

    public static Prefs d;

    /** Whether the default was stored within the last windowMs milliseconds. */
    public static Boolean a(long windowMs) {
        if (d == null) {
            d = Prefs.get();
        }
        long stored = d.getLong("ugnavs2tmp", 0);
        return stored != 0 && System.currentTimeMillis() - stored < windowMs;
    }
}
