package app.ringtone.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valrezo.ringtone.RingtoneApp;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.App;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.PreferredPackageHelper;
import com.valrezo.tools.SettingsStore;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;
import com.valrezo.tools.TaskRunner.Task;
import com.valrezo.tools.TaskRunner.TaskCallback;

import ringtone.maker.R;
import app.analytics.Analytics;
import app.model.MediaItem;

/**
 * Serves two uses. run reads owner as a Screen and data as a MediaItem, while
 * call reads them as a RingtoneEditor and a Uri. Calling the other method on an instance fails
 * with ClassCastException.
 */
public final class PlayOrOfferDefaultNotificationTask implements TaskCallback, Task {
    public final Object owner;
    public final Object data;

    public PlayOrOfferDefaultNotificationTask(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        Screen fragment = (Screen) owner;
        MediaItem item = (MediaItem) data;
        RingtoneApp app = RingtoneApp.instance;
        if (PackageChecker.isEnabled()) {
            SettingsStore settings = PreferredPackageHelper.settings;
            long lastUsedSeconds = settings.getLastUsedSeconds();
            // The package probes and settings.commit() run only when getLastUsedSeconds() returns
            // more than 60. Otherwise nothing is written.
            if (lastUsedSeconds > 60L) {
                // Each later probe runs only while i is still 1, so probing stops at the first
                // package found installed.
                int i = PackageChecker.isPackageInstalled(app, "com.valrezo.iSyncr") ? 0 : 1;
                if (i != 0 && PackageChecker.isPackageInstalled(app, "com.valrezo.AnotherMusicPlayer.Unlocker")) {
                    i = 0;
                }
                if (i != 0 && PackageChecker.isPackageInstalled(app, "ringtone.maker.pro")) {
                    i = 0;
                }
                if (i != 0) {
                    PackageChecker.isPackageInstalled(app, "valrezo.music.ad.blocker");
                }
                settings.commit();
            }
        }
        String packageName = PreferredPackageHelper.getPreferredPackage(true);
        Context context = App.appContext;
        // If the preferred package is not installed, or none of its activities opens the Intent,
        // control falls through to the posted fallback.
        if (PackageChecker.isPackageInstalled(context, packageName)) {
            Uri uri = item.toUri();
            try {
                // A screen already detached from its activity starts the player from the app,
                // which the new-task flag allows.
                context = fragment.getActivity() != null ? fragment.getActivity() : context;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setPackage pins the Intent to that one app. With a null name, the system may
                // pick any handler for the data and type.
                if (packageName != null) {
                    intent.setPackage(packageName);
                }
                // Data and type are set in one call because setData and setType each clear the
                // other when called separately.
                intent.setDataAndType(uri, "audio/mp3");
                context.startActivity(intent);
                Analytics.trackOpen();
                return;
            } catch (ActivityNotFoundException e) {
                // No player answers the Intent, so the fallback below offers one.
            }
        }
        TaskRunner.post(new GetPlayerDialog(fragment));
    }

    /**
     * Builds a dialog that back press and outside touches cannot dismiss, so one of the two
     * buttons must be chosen. Yes runs ConfirmSetDefaultListener with this editor and uri.
     */
    @Override
    public final void call() {
        RingtoneEditor editor = (RingtoneEditor) owner;
        Uri uri = (Uri) data;
        AlertDialog.Builder builder = new AlertDialog.Builder(editor);
        builder.setTitle(Strings.getString(R.string.alert_title_success)).setMessage(Strings.getString(R.string.set_default_notification)).setPositiveButton(Strings.getString(R.string.alert_yes_button), new ConfirmSetDefaultListener(editor, uri)).setNegativeButton(Strings.getString(R.string.alert_no_button), new NoOpClickListener()).setCancelable(false).show();
    }
}
