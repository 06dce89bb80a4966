/*
 * Opens the app's Prefs lazily, keeps it in a static field, and stores the last log day under "ll"
 * and a counter under "sac".
 */
package app.ringtone.ui;

import app.ui.Prefs;

import com.valrezo.ringtone.RingtoneApp;

public final class RingtonePrefs
{
    public static Prefs prefs;

    public static int getSavedDay()
    {
        Prefs prefs = getPrefs();
        // -1 means no day was saved yet. It can never equal a real day of month.
        return prefs.getInt("ll", -1);
    }

    public static Prefs getPrefs()
    {
        if (prefs == null)
            prefs = Prefs.getInstance(RingtoneApp.instance);
        return prefs;
    }

    public static void setSavedDay(int day)
    {
        Prefs prefs = getPrefs();
        prefs.putInt("ll", day);
    }

    public static void incrementSacCount()
    {
        Prefs prefs = getPrefs();
        int count = prefs.getInt("sac", 0);
        prefs.putInt("sac", ++count);
    }
}
