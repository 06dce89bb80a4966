package app.ringtone.ui;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.ringtone.ActivityMyRingtones;
import com.valrezo.ringtone.ActivitySelectRingtoneForContact;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;

import java.util.List;
import java.util.Map;

import permissions.PermissionCallbacks;

/**
 * One callback type shared by several screens. The interface method and `kind` pick the branch,
 * and `target` must be the type that branch casts to, or a ClassCastException follows.
 */
public final class MultiPermissionCallback implements PermissionCallbacks.DeniedCallback, PermissionCallbacks.GrantedCallback, TaskRunner.Task {
    public final int kind;
    public final Object target;

    public MultiPermissionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.valrezo.tools.TaskRunner.Task
    public final void run() {
        // The target must be a RingtoneEditor. The editor handles its current intent again.
        RingtoneEditor ringtoneEditor = (RingtoneEditor) this.target;
        ringtoneEditor.handleIntent(ringtoneEditor.getIntent());
    }

    @Override // PermissionCallbacks.GrantedCallback
    public final void c(Object requester, Object result, Boolean flag) {
        // The result and flag are ignored. The dialog is always shown with `true`.
        ActivityMyRingtones activityMyRingtones = (ActivityMyRingtones) this.target;
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requester;
        Map map = (Map) result;
        int defaultScreen = ActivityMyRingtones.DEFAULT_SCREEN;
        activityMyRingtones.showPermissionDialog(multiplePermissionsRequester, true);
    }

    @Override // PermissionCallbacks.DeniedCallback
    public final void d(Object requester, Object result) {
        // Kind 0 expects an ActivityChooseContact and shows its dialog with `false`. Any other
        // kind finishes an ActivitySelectRingtoneForContact. The result argument is ignored in
        // both cases.
        switch (this.kind) {
            case 0:
                ActivityChooseContact activityChooseContact = (ActivityChooseContact) this.target;
                MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requester;
                List list = (List) result;
                int requestCode = ActivityChooseContact.REQUEST_CODE;
                activityChooseContact.showPermissionDialog(multiplePermissionsRequester, false);
                return;
            default:
                ActivitySelectRingtoneForContact activitySelectRingtoneForContact = (ActivitySelectRingtoneForContact) this.target;
                MultiplePermissionsRequester contactRequester = (MultiplePermissionsRequester) requester;
                Map map = (Map) result;
                int defaultRequest = ActivitySelectRingtoneForContact.DEFAULT_REQUEST;
                activitySelectRingtoneForContact.finish();
                return;
        }
    }
}
