/*
 * Hands out a value computed by a task. provide submits a SignalCallable, given this provider, to
 * the executor supplied at construction, and returns the resulting ValueSupplier. extras may be
 * null.
 */
package app.ads;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class SignalBundleProvider implements ViewProvider {

    public final TaskExecutor signalTask;

    public final Bundle extras;

    public SignalBundleProvider(ActivityContext signalTask, @Nullable Bundle extras) {
        this.signalTask = signalTask;
        this.extras = extras;
    }

    @Override
    public final ValueSupplier provide() {
        return this.signalTask.submit(new SignalCallable(this, 1));
    }

    @Override
    public final int getType() {
        return 30;
    }
}
