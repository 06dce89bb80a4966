package app.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import com.valrezo.tools.Logger;


/** Where a permission was denied for good, the user can grant it on the app's settings page. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void openAppSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
    }
}
