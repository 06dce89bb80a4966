/*
 * One callback class serves four interfaces, with target holding whatever object the invoked
 * method needs. That is a PermissionRequester for the activity result, a RingtoneEditor for the
 * task, and an ActivityMyRingtones for permanent denial. For plain denial it is a chooser or a
 * ringtone-for-contact activity, picked by kind. Only onDenied reads kind. Each method casts
 * target on entry, so pairing a target with the wrong method fails with ClassCastException when
 * the callback fires.
 */
package app.ringtone.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.ringtone.ActivityMyRingtones;
import com.valrezo.ringtone.ActivitySelectRingtoneForContact;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;
import com.telriro.permissions.PermissionRequester;

import java.util.List;
import java.util.Map;

import permissions.PermissionCallbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiPermissionCallback implements PermissionCallbacks.DeniedCallback, PermissionCallbacks.PermanentlyDeniedCallback, TaskRunner.Task, ActivityResultCallback<Boolean> {
    /**
     * Read only by onDenied: 0 selects the contact chooser, and any other value selects the
     * ringtone-for-contact screen.
     */
    public final int kind;
    public final Object target;

    public MultiPermissionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Routes the permission result to the granted, rationale or denied action of the requester.
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean result) {
        // Each action below is skipped when null, so a requester may leave any of its three
        // outcomes unset.
        PermissionRequester permissionRequester = (PermissionRequester) this.target;
        if (result.booleanValue()) {
            Function1 grantedAction = permissionRequester.onGranted;
            if (grantedAction != null) {
                grantedAction.invoke(permissionRequester);
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(permissionRequester.activity, permissionRequester.permission)) {
            Function1 deniedAction = permissionRequester.onDenied;
            if (deniedAction != null) {
                deniedAction.invoke(permissionRequester);
            }
        } else {
            Function2 permanentlyDeniedAction = permissionRequester.onPermanentlyDenied;
            if (permanentlyDeniedAction != null) {
                // The permanently denied action gets the inverse of `rationaleShown`. It is read
                // here, before the reset below.
                permanentlyDeniedAction.invoke(permissionRequester, Boolean.valueOf(!permissionRequester.rationaleShown));
            }
        }
        // Reset after every result, whatever the outcome. Moving this above the branches would
        // change the flag passed to the permanently denied action.
        permissionRequester.rationaleShown = false;
    }

    @Override // com.valrezo.tools.TaskRunner.Task
    public final void run() {
        RingtoneEditor ringtoneEditor = (RingtoneEditor) this.target;
        // Run as a task, this passes the editor's current intent to its handleIntent.
        ringtoneEditor.handleIntent(ringtoneEditor.getIntent());
    }

    @Override // PermissionCallbacks.PermanentlyDeniedCallback
    public final void onPermanentlyDenied(Object requester, Object result, Boolean flag) {
        ActivityMyRingtones activityMyRingtones = (ActivityMyRingtones) this.target;
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requester;
        Map map = (Map) result;
        // Asks for the permission dialog with true, unlike the chooser's plain denial below, which
        // passes false.
        activityMyRingtones.showPermissionDialog(multiplePermissionsRequester, true);
    }

    @Override // PermissionCallbacks.DeniedCallback
    public final void onDenied(Object requester, Object result) {
        switch (this.kind) {
            case 0:
                ActivityChooseContact activityChooseContact = (ActivityChooseContact) this.target;
                MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) requester;
                List list = (List) result;
                activityChooseContact.showPermissionDialog(multiplePermissionsRequester, false);
                return;
            default:
                ActivitySelectRingtoneForContact activitySelectRingtoneForContact = (ActivitySelectRingtoneForContact) this.target;
                MultiplePermissionsRequester contactRequester = (MultiplePermissionsRequester) requester;
                Map map = (Map) result;
                // This screen closes on denial instead of showing a dialog.
                activitySelectRingtoneForContact.finish();
                return;
        }
    }
}
