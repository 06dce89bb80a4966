/*
 * Task that opens the Play store listing for a package name in an external activity, logging any
 * failure.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valrezo.ringtone.RingtoneApp;
import com.valrezo.tools.App;
import com.valrezo.tools.Logger;

public final class OpenStoreAction implements com.valrezo.tools.TaskRunner.Task {
    public final Context context;
    public final String packageName;

    public OpenStoreAction(RingtoneApp ringtoneApp, String str) {
        this.context = ringtoneApp;
        this.packageName = str;
    }

    @Override
    public void run() {
        Context context = this.context;
        String str = this.packageName;
        try {
            // Called before the intent is built and launched, so the App instance is notified
            // before control leaves the app.
            App.instance.beforeExternalActivity();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + str));
            // Needed because context is the application rather than an activity; starting an
            // activity from a non-activity context without this flag fails.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
