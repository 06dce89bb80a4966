package permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores a one-argument callback in a requester's slot that takes the requester alone. */
public final class GrantedAdapter<R> implements Function1<R, Unit> {
    public final PermissionCallbacks.Listener callback;

    public GrantedAdapter(PermissionCallbacks.Listener callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(R requester) {
        callback.invoke(requester);
        return Unit.INSTANCE;
    }
}
