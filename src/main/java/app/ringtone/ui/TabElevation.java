package app.ringtone.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Lowers a main-screen tab that is not the chosen one.
 */
public final class TabElevation {
    public static void lower(View tab) {
        ViewCompat.setElevation(tab, 0f);
    }
}
