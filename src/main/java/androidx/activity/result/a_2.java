package androidx.activity.result;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.valrezo.ringtone.ActivitySelectMusic;

import permissions.PermissionCallbacks;

/** The music picker's rationale: explain, and ask again on OK. (An app class, not androidx's.) */
public final class a_2 implements PermissionCallbacks.DeniedCallback {
    public final Object target;

    public a_2(Object target) {
        this.target = target;
    }

    @Override
    public void d(Object requester, Object result) {
        ((ActivitySelectMusic) target).showPermissionDialog((MultiplePermissionsRequester) requester, false);
    }
}
