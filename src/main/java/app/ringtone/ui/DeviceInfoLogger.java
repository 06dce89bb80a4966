/*
 * Serves as Logger's log provider. createWriter builds a LogWriter for the file Logger picks and
 * tells it whether the day of month changed since the saved one. logDeviceInfo writes the app
 * version and device build details through Logger.
 */
package app.ringtone.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valrezo.ringtone.RingtoneApp;
import com.valrezo.tools.LogWriter;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import com.valrezo.tools.Logger;

/**
 * Supplies Logger with a log writer for the current log file, and writes app and device details
 * into the log.
 */
public final class DeviceInfoLogger implements Logger.LogProvider
{
    public final void logDeviceInfo()
    {
        try
        {
            Context context = RingtoneApp.instance;
            PackageManager pm = context.getPackageManager();
            // The package is looked up by this fixed name. Any exception in this block, such as
            // the name not being found, skips every line still to be logged.
            PackageInfo pi = pm.getPackageInfo("ringtone.maker", 0);
            Logger.log("Ringtone Version: " + pi.versionName);

            String androidVersion = Build.VERSION.RELEASE;
            // Example: model M1, device abc and manufacturer X give "M1 (ABC) by X", and the next
            // line adds " on Android " and the release.
            String deviceModel = Build.MODEL + " (" + Build.DEVICE.toUpperCase() + ") by " + Build.MANUFACTURER;
            deviceModel = deviceModel + " on Android " + androidVersion;

            Logger.log("Device: " + deviceModel);
            Logger.log("Version: " + System.getProperty("os.version"));
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public LogWriter createWriter()
    {
        Object lock = RingtoneApp.lock;
        int oldDay = RingtonePrefs.getSavedDay();
        // Date.getDate gives the day of month, 1 to 31. The stored default of -1 makes the first
        // call always count as a new day.
        int day = (new Date()).getDate();
        boolean dayDiffers = false;
        // A new day starts a fresh log file
        if (day != oldDay)
        {
            dayDiffers = true;
            RingtonePrefs.setSavedDay(day);
        }
        File file;

        try
        {
            file = Logger.getLogFile(RingtoneApp.instance);
            if (file != null)
            {
                LogWriter logger = new LogWriter(RingtoneApp.instance, file, dayDiffers);
                return logger;
            }
        }
        catch (IOException e)
        {
            Logger.logException(e);
        } catch (NullPointerException ex)
        {

        }
        // Null is returned when Logger gives no file, after a logged IOException, or after a
        // NullPointerException.
        return null;
    }
}
