package permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stores a two-argument callback in a requester's slot that takes the requester and a result. */
public final class ResultAdapter<R, T> implements Function2<R, T, Unit> {
    public final PermissionCallbacks.DeniedCallback callback;

    public ResultAdapter(PermissionCallbacks.DeniedCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(R requester, T result) {
        callback.onDenied(requester, result);
        return Unit.INSTANCE;
    }
}
