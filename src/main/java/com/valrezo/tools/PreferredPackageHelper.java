/*
 * Picks a package name from a fixed candidate list and saves it in preferences under "ugnavs3".
 * The first candidate that PackageChecker reports as installed is saved. If none is installed, the
 * default name is saved, along with a timestamp and a flag, unless the stamp is still within three
 * days. The saved value is then returned.
 */
package com.valrezo.tools;

import app.ui.AppConstants;
import app.ui.Prefs;

import java.util.concurrent.TimeUnit;

public final class PreferredPackageHelper {

    /**
     * Order sets priority, because the loop stops at the first installed entry.
     */
    public static String[] KNOWN_PACKAGES = new String[]
            {
                    "com.valrezo.AnotherMusicPlayer", "music.musica.musicplayer", "com.valrezo.music",
                    "music.musicplayer", "music.musicplayer.blue",

            };

    public static final SettingsStore settings;

    static {
        // Runs once, at class load, before any static method can run.
        SettingsStore store = new SettingsStore();
        store.initialize();
        settings = store;
    }

    public static String getPreferredPackage(boolean allowDelay) {
        App app = App.instance;
        try {
            String packageName = null;

            for (String p : KNOWN_PACKAGES) {
                packageName = p;
                if (PackageChecker.isInstalled(app, packageName)) {
                    Prefs.get().putString("ugnavs3", packageName);
                    break;
                }
                // Clearing this means that finishing the loop without a match leaves null, which
                // marks "none installed".
                packageName = null;
            }

            if (packageName == null) {
                // A null result is handled the same as false, so the default and the stamp are
                // rewritten.
                Boolean upToDate = PreferredPackageStamp.isRecent(TimeUnit.DAYS.toMillis(3));

                // No known package installed: store the default and record when that happened
                if (upToDate == null || !upToDate) {
                    Prefs.get().putString("ugnavs3", "com.valrezo.music");

                    long currentTimeMillis = System.currentTimeMillis();
                    if (PreferredPackageStamp.prefs == null) {
                        PreferredPackageStamp.prefs = Prefs.get();
                    }
                    PreferredPackageStamp.prefs.putLong("ugnavs2tmp", currentTimeMillis);
                    if (PreferredPackageStamp.prefs == null) {
                        PreferredPackageStamp.prefs = Prefs.get();
                    }
                    PreferredPackageStamp.prefs.putBoolean("ugnavs2", true);
                } else {
                    int logLevel = AppConstants.logLevel;
                    Logger.log("IAP: preferred package up to date");
                }
            }
        } catch (Throwable ex) {
            // With allowDelay true, any failure is swallowed and the method returns whatever is
            // already stored.
            if (!allowDelay)
                throw ex;
        }

        // Falls back to "com.valrezo.music" when nothing has been stored.
        return Prefs.get().getString("ugnavs3", "com.valrezo.music");
    }
}
