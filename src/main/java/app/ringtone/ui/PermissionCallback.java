package app.ringtone.ui;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.ringtone.ActivityMyRingtones;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;

import permissions.PermissionCallbacks;

/**
 * One class serves several owners, and each callback casts owner to a different type. An instance
 * must only be registered where its owner matches that callback, or the cast throws.
 */
public final class PermissionCallback implements PermissionCallbacks.GrantedCallback, PermissionCallbacks.DeniedCallback, TaskRunner.Task
{
    public final Object owner;
    public PermissionCallback(Object owner) 
    {
        this.owner = owner;
    }
    @Override
    public final void run() 
    {
        RingtoneEditor editor = (RingtoneEditor) owner;
        editor.handleIntent(editor.getIntent());
    }
    @Override
    public final void c(Object requesterObject, Object resultObject, Boolean granted) 
    {
        ActivityChooseContact activity = (ActivityChooseContact) owner;
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObject;
        activity.showPermissionDialog(requester, true);
    }
    @Override
    public final void d(Object requesterObject, Object resultObject) 
    {
        ActivityMyRingtones activity = (ActivityMyRingtones) owner;
        activity.finish();
    }
}
