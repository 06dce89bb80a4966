package androidx.core.provider;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Lowers a main-screen tab that is not the chosen one.
 */
public final class a_2 {
    public static void e(View tab) {
        ViewCompat.setElevation(tab, 0f);
    }
}
