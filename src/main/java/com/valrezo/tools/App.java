/*
 * Sets the process-wide statics (the application instance, its application context and a
 * main-looper handler), then calls a fixed chain of hook methods that are empty here and that
 * subclasses override to set up logging, settings, locale, services, receivers, jobs, channels,
 * shortcuts, widgets and backup. The statics are written before super.onCreate, so code run by any
 * hook can already read them. The uiActive flag is cleared before another app's screen opens and
 * is set by callers through setUiActive.
 */
package com.valrezo.tools;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.ui.AppSettings;

import java.util.Locale;

/**
 * The application base. Sets the shared statics first, then runs the start hooks that subclasses
 * override.
 */
public class App extends Application {

    /**
     * The instance is set once in onCreate; it is null before the application is created.
     */
    public static App instance;
    public static Context context;
    public static Context appContext;
    public static Handler handler;
    public static Handler mainHandler;

    /** Filled by callers from the target SDK; null until then. */
    public Boolean targetsSdk30;

    public boolean uiActive;

    public static String loadString(int resId) {
        return Strings.get(resId);
    }

    @Override
    public void onCreate() {
        instance = this;
        // Both names refer to the same application context, and the next line does the same for
        // the two handlers.
        context = appContext = getApplicationContext();
        // Because it is bound to the main looper, anything posted through it runs on the UI
        // thread.
        handler = mainHandler = new Handler(Looper.getMainLooper());
        super.onCreate();
        beforeInit();
        // The default hook returns null, and a null provider leaves Logger without a writer, so
        // log lines go to logcat only.
        Logger.setProvider(createDeviceInfoLogger());
        AppSettings.init();
        Locale locale = getAppLocale();
        // The default getAppLocale returns null, which skips applyLocale and keeps the language
        // AppSettings already has.
        if (locale != null) {
            AppSettings.applyLocale(locale);
        }
        clearTempFolders();
        initServices();
        initReceivers();
        initJobs();
        initChannels();
        initShortcuts();
        initWidgets();
        initBackup();
        scheduleStartupTasks();
        afterInit();
    }

    /** Called just before the app leaves for another app's screen. */
    public void beforeExternalActivity() {
        uiActive = false;
    }

    /** Called when setting the default ringtone failed. */
    public void onFailure() {
        // The toast is posted through TaskRunner, and its text is looked up through Strings in the
        // app's set language.
        PackageChecker.showToast(Toast.LENGTH_LONG, Strings.get(ringtone.maker.R.string.alert_title_failure));
    }

    public void setUiActive(boolean active) {
        uiActive = active;
    }

    public void clearTempFolders() {
    }

    public void scheduleStartupTasks() {
    }

    public void initServices() {
    }

    public void initReceivers() {
    }

    public Locale getAppLocale() {
        return null;
    }

    public void beforeInit() {
    }

    public void initJobs() {
    }

    public AppSettings[] getLanguages() {
        return new AppSettings[0];
    }

    public void initChannels() {
    }

    public void afterInit() {
    }

    public void initShortcuts() {
    }

    public void initWidgets() {
    }

    public void initBackup() {
    }

    public Logger.LogProvider createDeviceInfoLogger() {
        return null;
    }
}
