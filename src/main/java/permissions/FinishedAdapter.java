/*
 * Adapts a PermanentlyDeniedCallback to a Kotlin three-argument function. invoke passes the
 * requester, the result and rationaleNotShown to the callback unchanged.
 */
package permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Stores a three-argument callback in MultiplePermissionsRequester's permanently-denied slot. */
public final class FinishedAdapter<R, T> implements Function3<R, T, Boolean, Unit> {
    public final PermissionCallbacks.PermanentlyDeniedCallback callback;

    public FinishedAdapter(PermissionCallbacks.PermanentlyDeniedCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(R requester, T result, Boolean rationaleNotShown) {
        callback.onPermanentlyDenied(requester, result, rationaleNotShown);
        // A Kotlin function type needs a Unit result, even though the callback returns nothing.
        return Unit.INSTANCE;
    }
}
