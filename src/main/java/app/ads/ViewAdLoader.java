/*
 * Supplies a view-based ad load as a task. It submits a ViewSignalTask built over this loader to
 * the activity context, which acts as its executor.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Set;

public final class ViewAdLoader implements ViewProvider {
    public final FutureExecutor executor;
    @Nullable
    public final ViewGroup viewGroup;
    public final Context context;
    public final Set params;

    public ViewAdLoader(ActivityContext activityContext, @Nullable ViewGroup viewGroup, Context context, Set params) {
        this.executor = activityContext;
        this.params = params;
        this.viewGroup = viewGroup;
        this.context = context;
    }

    @Override
    public final int getType() {
        // Always returns the same constant type value.
        return 22;
    }

    @Override
    public final PendingResult load() {
        // Each call submits a new task and returns its pending result; nothing is cached between
        // calls.
        return this.executor.submit(new ViewSignalTask(this));
    }
}
