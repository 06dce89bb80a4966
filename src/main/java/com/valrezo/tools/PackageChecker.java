package com.valrezo.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.DismissDialogAction;
import app.ui.ShowToastAction;

/**
 * Checks on the device and its packages, and the toast and dialog helpers that may be called
 * from any thread.
 */
public final class PackageChecker {

    /** The one toast that ShowToastAction reuses. */
    public static Toast toast;

    public static final SettingsStore store = new SettingsStore();

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void showToast(int duration, String message) {
        TaskRunner.post(new ShowToastAction(message, duration));
    }

    public static void showMessage(int duration, String message) {
        showToast(duration, message);
    }

    public static void dismissDialog(Activity activity, DialogInterface dialog) {
        if (activity != null && dialog != null) {
            TaskRunner.post(new DismissDialogAction(activity, dialog));
        }
    }

    /** An analytics event; the app sends none, so it is only logged. */
    public static void trackEvent(int type, String name) {
        Logger.log("Event " + type + ": " + name);
    }

    public static void runDelayed(long delayMs, TaskRunner.Task task) {
        TaskRunner.schedule(task, delayMs, 0);
    }

    /**
     * True when the app may write system settings. Otherwise opens the system page that grants
     * it and returns false.
     */
    public static boolean canWriteSettings(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        return false;
    }

    public static boolean isAllowed(FragmentActivity activity) {
        return canWriteSettings(activity);
    }

    /** The device has a microphone, so the app's own recorder can record. */
    public static boolean hasMicrophone(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    /** Another app offers to record sound. */
    public static boolean hasRecorderApp(Activity activity) {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION).resolveActivity(activity.getPackageManager()) != null;
    }

    /** The app's own recorder is used whenever the device has a microphone. */
    public static boolean shouldUseAppRecorder(Activity activity) {
        return hasMicrophone(activity);
    }
}
