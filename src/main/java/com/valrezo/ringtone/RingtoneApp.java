/*
 * Defines the application object: it overrides App hooks to supply the language list, the app
 * locale and a startup task, and leaves most other hooks empty. onCreate publishes the instance
 * and a main-thread Handler before calling super. It then turns on dark mode and passes the ad and
 * premium settings to PremiumManager. getAppLocale returns a locale only when a chosen language
 * equals one of the system locales.
 */
package com.valrezo.ringtone;

import app.ui.AppSettings;
import app.ui.DelayedTask;
import app.ui.Prefs;

import android.content.res.Resources;
import android.os.Handler;

import androidx.core.os.ConfigurationCompat;

import com.valrezo.tools.App;
import com.valrezo.tools.PreferredPackageHelper;
import com.valrezo.tools.TaskRunner;
import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import premium.PremiumManager;

import rating.RateFlow;

import java.util.Locale;

import ringtone.maker.R;

import app.ringtone.ui.DeviceInfoLogger;
import app.ringtone.ui.LanguageResolver;
import app.ringtone.ui.ActivityHelpers;

public class RingtoneApp extends App {

    /**
     * Set at the start of onCreate; clearTempFolders passes it to Prefs as the context.
     */
    public static RingtoneApp instance;

    /**
     * Assigned in onCreate.
     */
    public static Handler handler = null;

    public static final Object lock = new Object();
    public static int launchCount = 0;

    @Override
    public void clearTempFolders() {
        Prefs.getInstance();
        Prefs.clearFolder(instance, "lang");
        Prefs.clearFolder(instance, "tmp");
    }

    @Override
    public void scheduleStartupTasks() {
        // Writes a package name under a fixed preference key, then queries the preferred package
        // with the argument false.
        TaskRunner.Task task = () -> {
            Prefs prefs = Prefs.getInstance();
            prefs.putString("ugnavs3", "com.valrezo.music");
            PreferredPackageHelper.getPreferredPackage(false);
        };
        // DelayedTask wraps the work with the value 1000, and the wrapped task is then run on
        // TaskRunner.executor.
        TaskRunner.Task delayedTask = new DelayedTask(task, 1000);
        // An OutOfMemoryError or InternalError thrown from execute is swallowed, so startup
        // continues without this task.
        try {
            TaskRunner.executor.execute(delayedTask::run);
        } catch (OutOfMemoryError | InternalError e) {
        }
    }

    /**
     * Empty overrides like this one add no work to their hooks.
     */
    @Override
    public void initServices() {
    }

    @Override
    public void initReceivers() {
    }

    @Override
    public Locale getAppLocale() {
        // Stays null unless a language was chosen and that choice equals an entry built from the
        // system locales.
        Locale mLocale = null;
        if (LanguageResolver.isLanguageChosen()) {
            AppSettings set = LanguageResolver.resolveLocale(App.context);
            // Turns the device's configured system locales into AppSettings, so the saved choice
            // can be tested against them with equals.
            AppSettings sets[] =
                AppSettings.fromLocales(
                    ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()));
            boolean found = false;
            for (int i = 0; i < sets.length; i++) {
                if (sets[i].equals(set)) {
                    found = true;
                    break;
                }
            }
            // If the saved choice equals none of the system entries, the method returns null.
            if (found) mLocale = set.toLocale();
        }
        return mLocale;
    }

    @Override
    public void beforeInit() {
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so the start hooks that super.onCreate runs see them.
        instance = this;
        // Application.onCreate runs on the main thread, so this Handler posts to the main looper.
        handler = new Handler();

        super.onCreate();

        ActivityHelpers.enableDarkMode();

        // Collects the ad unit identifiers for each ad format into one configuration, which the
        // premium builder receives below.
        AdManagerConfiguration adsConfig = new AdManagerConfiguration.Builder()
                .bannerAd("YOUR_BANNER_AD_UNIT_ID")
                .interstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")
                .nativeAd("YOUR_NATIVE_AD_UNIT_ID")
                .rewardedAd("YOUR_REWARDED_AD_UNIT_ID")
                .exitNativeAd("YOUR_NATIVE_AD_UNIT_ID")
                .exitBannerAd("YOUR_BANNER_AD_UNIT_ID")
                .build();

        // The builder receives three layouts, the ad configuration, privacy and terms URLs from
        // resources, a validate-intent rate mode and a product string; the object from b() is
        // passed to PremiumManager.
        PremiumHelperConfiguration.a_2 b = new PremiumHelperConfiguration.a_2(0);
        b.d();
        b.c();
        b.n(R.layout.activity_start_like_pro);
        b.h(R.layout.activity_relaunch_premium);
        b.g(R.layout.activity_relaunch_premium_one_time);
        b.a(adsConfig);
        b.p();
        b.e(getString(R.string.privacy_url));
        b.o(getString(R.string.terms_url));
        b.f(RateFlow.Mode.VALIDATE_INTENT);
        b.m();
        b.l("ringtone.maker.pro");
        b.k();
        b.j();
        PremiumManager.Companion.initialize(this, b.b());
    }

    @Override
    public String getPackageName() {
        // Anything that reads the package name through this context gets this fixed value.
        return "ringtone.maker";
    }

    @Override
    public void initJobs() {

    }

    @Override
    public AppSettings[] getLanguages() {
        // Each entry pairs a language code with its display-name string, and each call builds a
        // new array. Hebrew and Indonesian appear under both iw/he and in/id, since iw and in are
        // the older codes Java's Locale has used; Norwegian appears under both nb and no, each
        // with the same name.
        return new AppSettings[]{
                new AppSettings("en", R.string.english),
                new AppSettings("af", R.string.afrikaans),
                new AppSettings("sq", R.string.albanian),
                new AppSettings("am", R.string.amharic),
                new AppSettings("ar", R.string.arabic),
                new AppSettings("hy", R.string.armenian),
                new AppSettings("az", R.string.azerbaijani),
                new AppSettings("bn", R.string.bangla, 0),
                new AppSettings("eu", R.string.basque),
                new AppSettings("be", R.string.belarusian),
                new AppSettings("bs", R.string.bosnian),
                new AppSettings("bg", R.string.bulgarian),
                new AppSettings("my", R.string.burmese),
                new AppSettings("ca", R.string.catalan),
                new AppSettings("zh", R.string.chinese_cn, 0),
                new AppSettings("cs", R.string.czech),
                new AppSettings("hr", R.string.croatian),
                new AppSettings("da", R.string.danish),
                new AppSettings("nl", R.string.dutch),
                new AppSettings("et", R.string.estonian),
                new AppSettings("fil", R.string.filipino),
                new AppSettings("fi", R.string.finnish),
                new AppSettings("fr", R.string.french),
                new AppSettings("gl", R.string.galician),
                new AppSettings("ka", R.string.georgian),
                new AppSettings("de", R.string.german, 0),
                new AppSettings("el", R.string.greek),
                new AppSettings("gu", R.string.gujarati, 0),
                new AppSettings("iw", R.string.hebrew),
                new AppSettings("he", R.string.hebrew),
                new AppSettings("hi", R.string.hindi, 0),
                new AppSettings("hu", R.string.hungarian),
                new AppSettings("is", R.string.icelandic),
                new AppSettings("in", R.string.indo),
                new AppSettings("id", R.string.indo),
                new AppSettings("it", R.string.italian),
                new AppSettings("ja", R.string.japanese),
                new AppSettings("kn", R.string.kannada, 0),
                new AppSettings("kk", R.string.kazakh),
                new AppSettings("km", R.string.khmer),
                new AppSettings("ko", R.string.korean),
                new AppSettings("lo", R.string.lao),
                new AppSettings("lv", R.string.latvian),
                new AppSettings("lt", R.string.lithuanian),
                new AppSettings("mk", R.string.macedonian),
                new AppSettings("ms", R.string.malay),
                new AppSettings("ml", R.string.malayalam, 0),
                new AppSettings("mr", R.string.marathi, 0),
                new AppSettings("mn", R.string.mongolian),
                new AppSettings("ne", R.string.nepali),
                new AppSettings("nb", R.string.norwegian),
                new AppSettings("no", R.string.norwegian),
                new AppSettings("or", R.string.odia, 0),
                new AppSettings("fa", R.string.persian),
                new AppSettings("pl", R.string.polish),
                new AppSettings("pt", R.string.portuguese),
                new AppSettings("pa", R.string.punjabi, 0),
                new AppSettings("ro", R.string.romanian),
                new AppSettings("ru", R.string.russian),
                new AppSettings("sr", R.string.serbian),
                new AppSettings("si", R.string.sinhala, 0),
                new AppSettings("sk", R.string.slovak),
                new AppSettings("sl", R.string.slovenian),
                new AppSettings("es", R.string.spanish),
                new AppSettings("sw", R.string.swahili),
                new AppSettings("sv", R.string.swedish),
                new AppSettings("ta", R.string.tamil, 0),
                new AppSettings("te", R.string.telugu, 0),
                new AppSettings("th", R.string.thai),
                new AppSettings("tr", R.string.turkish),
                new AppSettings("uk", R.string.ukrainian),
                new AppSettings("ur", R.string.urdu, 0),
                new AppSettings("uz", R.string.uzbek),
                new AppSettings("vi", R.string.vietnamese),
                new AppSettings("zu", R.string.zulu),
        };
    }

    @Override
    public void initChannels() {

    }

    @Override
    public void afterInit() {
    }

    @Override
    public void initShortcuts() {
    }

    @Override
    public void initWidgets() {
    }

    @Override
    public void initBackup() {
    }

    @Override
    public DeviceInfoLogger createDeviceInfoLogger() {
        // Each call creates a new logger.
        return new DeviceInfoLogger();
    }
}
