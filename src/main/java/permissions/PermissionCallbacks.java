package permissions;

/**
 * The shapes of the callbacks a screen stores in a permission requester's slots (through
 * GrantedAdapter, ResultAdapter and FinishedAdapter). The requester comes first; the screen casts
 * it to the requester it made.
 */
public final class PermissionCallbacks {
    private PermissionCallbacks() {
    }

    /**
     * One argument, the requester: onGranted, or PermissionRequester's onDenied and onRationale.
     */
    public interface Listener {
        void invoke(Object requester);
    }

    /**
     * Requester and result: denied while a rationale may still be shown (onDenied, the result
     * map), the rationale before asking (onRationale, the permissions that want one), or
     * PermissionRequester's onPermanentlyDenied (rationaleNotShown).
     */
    public interface DeniedCallback {
        void onDenied(Object requester, Object result);
    }

    /** Requester, result map and rationaleNotShown: onPermanentlyDenied. */
    public interface PermanentlyDeniedCallback {
        void onPermanentlyDenied(Object requester, Object result, Boolean rationaleNotShown);
    }
}
