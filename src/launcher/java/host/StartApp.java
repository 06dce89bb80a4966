/*
 * Runs the app's launch path as a JUnit test under Robolectric. It applies optional resource
 * qualifiers from a system property, seeds the device with Host.prepare and sets up the splash
 * activity. It then builds the main activity from the intent the splash started and prints
 * describe's text. describe walks the content view tree depth first through texts, then fills a
 * fresh menu to list its visible items.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.valrezo.ringtone.ActivityMain;
import com.valrezo.ringtone.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, in Robolectric, and prints the main screen:
 * mvn -q test -Dtest=StartApp [-Dqualifiers=sw600dp]
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() {
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            // The leading "+" adds the qualifiers to the current configuration, so
            // -Dqualifiers=sw600dp becomes "+sw600dp".
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
        }
        // Seeding comes before the splash so that the app's first queries already see the songs
        // and contacts.
        Host.prepare();
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // If the splash started nothing this is null, and the next line then throws
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getClassName()
                + (splash.isFinishing() ? " and finished" : ""));
        // Building the main activity from the splash's own intent gives it the same extras the
        // launch path produces.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        System.out.println(describe(main));
    }

    /** The title, the visible texts in screen order and the options menu of an activity. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Title: " + activity.getTitle() + "\nScreen:\n");
        texts(activity.getWindow().getDecorView().findViewById(android.R.id.content), out);
        // The menu goes through both onCreateOptionsMenu and onPrepareOptionsMenu, so items hidden
        // while preparing are left out below.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        out.append("Menu:\n");
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                out.append("  ").append(item.getTitle()).append('\n');
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with all its children, so only what is on
        // screen gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The order is depth first, with a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
