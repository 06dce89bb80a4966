/*
 * One class serving four callback roles, each casting the stored owner to a different type, so an
 * instance works only in the role matching the object it was built with. run makes a
 * RingtoneEditor handle its own intent again, onPermanentlyDenied has an ActivityChooseContact
 * show its permission dialog, and onDenied finishes an ActivityMyRingtones. onActivityResult takes
 * the system's permission result map for a MultiplePermissionsRequester and invokes the
 * requester's granted, denied or permanently denied function.
 */
package app.ringtone.ui;

import androidx.activity.result.ActivityResultCallback;

import app.ringtone.util.PermissionUtils;

import com.valrezo.ringtone.ActivityChooseContact;
import com.valrezo.ringtone.ActivityMyRingtones;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.MultiplePermissionsRequester;

import permissions.PermissionCallbacks;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PermissionCallback implements PermissionCallbacks.PermanentlyDeniedCallback, PermissionCallbacks.DeniedCallback, TaskRunner.Task, ActivityResultCallback<Map<String, Boolean>>
{
    /**
     * Cast on each use; a type that does not match the method called raises a ClassCastException.
     */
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
    public final void onPermanentlyDenied(Object requesterObject, Object resultObject, Boolean rationaleNotShown) 
    {
        ActivityChooseContact activity = (ActivityChooseContact) owner;
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObject;
        activity.showPermissionDialog(requester, true);
    }
    @Override
    public final void onDenied(Object requesterObject, Object resultObject) 
    {
        ActivityMyRingtones activity = (ActivityMyRingtones) owner;
        activity.finish();
    }
    @Override
    public final void onActivityResult(Map<String, Boolean> resultObject)
    {
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) owner;
        Map map = (Map) resultObject;
        Collection collection = map.values();
        // Granted only when every requested permission came back true
        boolean allGranted = true;
        // An empty result map skips the loop and counts as granted; {CAMERA=true, STORAGE=false}
        // stops at the false entry and is not granted.
        if (!(collection instanceof Collection) || !collection.isEmpty()) 
        {
            Iterator it = collection.iterator();
            while (it.hasNext()) 
            {
                if (!((Boolean) it.next())) 
                {
                    allGranted = false;
                    break;
                }
            }
        }
        // Granted calls onGranted; otherwise shouldShowRationale on the requested names picks
        // onDenied when true and onPermanentlyDenied when false, and a null function is simply
        // skipped.
        if (allGranted) 
        {
            Function1 onGranted = requester.onGranted;
            if (onGranted != null) 
            {
                onGranted.invoke(requester);
            }
        } 
        else if (PermissionUtils.shouldShowRationale(requester.activity, (String[]) map.keySet().toArray(new String[0]))) 
        {
            Function2 onDenied = requester.onDenied;
            if (onDenied != null)
            {
                onDenied.invoke(requester, map);
            }
        } 
        else 
        {
            Function3 onPermanentlyDenied = requester.onPermanentlyDenied;
            if (onPermanentlyDenied != null) 
            {
                // The flag passed is true when no rationale was shown during this request.
                onPermanentlyDenied.invoke(requester, map, Boolean.valueOf(!requester.rationaleShown));
            }
        }
        // Reset after every result so the next request starts with rationaleShown false.
        requester.rationaleShown = false;
    }
}
