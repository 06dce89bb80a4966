package permissions;

/**
 * The shapes of the callbacks a screen stores in a permission requester's slots (through
 * GrantedAdapter, ResultAdapter and FinishedAdapter). The requester comes first; the screen casts
 * it to the requester it made.
 */
public final class PermissionCallbacks {
    private PermissionCallbacks() {
    }

    /** One argument, the requester: granted (f), or PermissionRequester's denied (g) and rationale (h). */
    public interface Listener {
        void invoke(Object requester);
    }

    /**
     * Requester and result: denied while a rationale may still be shown (g, the result map), the
     * rationale before asking (h, the permissions that want one), or PermissionRequester's
     * permanently denied (i_3, the flag).
     */
    public interface DeniedCallback {
        void d(Object requester, Object result);
    }

    /** Requester, result map and flag (not shown a rationale first): permanently denied (i_3). */
    public interface GrantedCallback {
        void c(Object requester, Object result, Boolean flag);
    }
}
