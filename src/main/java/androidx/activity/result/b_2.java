package androidx.activity.result;

import com.valrezo.ringtone.ActivityChooseContact;

import permissions.PermissionCallbacks;

/** Kind 3: the contact chooser closes when contacts are denied. (An app class, not androidx's.) */
public final class b_2 implements PermissionCallbacks.DeniedCallback {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void d(Object requester, Object result) {
        ((ActivityChooseContact) target).finish();
    }
}
