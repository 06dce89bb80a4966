/*
 * Exercises the main screen under Robolectric. startMain builds the splash activity, takes the
 * intent it started, checks that the splash finished and builds ActivityMain from that intent. The
 * tests check the four entries' labels and the screens they start, and the options menu. They also
 * cover the premium screen, whose buy button only shows a toast, and the rate dialog, which leads
 * to a store link. Back handling is checked with and without the rate prompt on exit. Host.prepare
 * runs before each test so every test starts from the same host state.
 */
package com.valrezo.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity;

import config.ConfigKey;
import host.Host;
import premium.PremiumManager;
import rating.RateFlow;
import ringtone.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the main screen's entries and menu, rate, premium and back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        Host.prepare();
    }

    static ActivityMain startMain() {
        // setup() takes the splash through its lifecycle, during which it starts the next screen
        // and finishes itself.
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(ActivityMain.class, next).setup().get();
    }

    private static String visibleText(Activity activity, int entry, int text) {
        // Each entry must be visible, and its label comes from a separate text view inside it, so
        // the entry id and the text id are passed apart.
        assertEquals(View.VISIBLE, activity.findViewById(entry).getVisibility());
        return ((TextView) activity.findViewById(text)).getText().toString();
    }

    @Test
    public void splashOpensTheMainScreenWithItsFourEntriesAndMenu() {
        ActivityMain main = startMain();
        assertEquals("Ringtone Maker", main.getTitle().toString());
        assertEquals("Create ringtone", visibleText(main, R.id.select_ringtone, R.id.now_playing));
        assertEquals("Record", visibleText(main, R.id.search, R.id.record));
        assertEquals("My ringtones", visibleText(main, R.id.history, R.id.history_text));
        assertEquals("Assign to contact", visibleText(main, R.id.supported_players, R.id.assign_contacts));
        // The menu is built by hand, with onCreateOptionsMenu inflating the items before
        // onPrepareOptionsMenu sets their state, such as the premium item's visibility.
        Menu menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_premium).isVisible());
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertEquals("Rate now", menu.findItem(R.id.action_rate).getTitle().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        ActivityMain main = startMain();
        // The two arrays are parallel: the entry at index i is expected to start the screen at
        // index i.
        int[] entries = {R.id.select_ringtone, R.id.search, R.id.history, R.id.supported_players};
        Class<?>[] screens = {ActivitySelectMusic.class, ActivityRingtoneEditRecording.class, ActivityMyRingtones.class,
                ActivityChooseContact.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void premiumOpensThePremiumScreenWhosePurchaseLeavesPremiumOff() {
        ActivityMain main = startMain();
        // A RoboMenuItem with the item id stands in for a tapped menu item.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_premium));
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(StartLikeProActivity.class.getName(), premium.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(StartLikeProActivity.class, premium).setup().get();
        // The buy button only shows the purchase-unavailable toast, and premium stays off
        // afterwards.
        screen.findViewById(R.id.start_like_pro_buy).performClick();
        assertEquals(main.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumManager.Companion.getInstance().isPremium());
    }

    @Test
    public void rateShowsTheRateDialogWhoseButtonOpensTheStorePage() {
        ActivityMain main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        // Idling the main looper lets the dialog, posted by the rate action, show before its
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a VIEW intent on a market details link for this package.
        assertEquals("market://details?id=ringtone.maker", store.getDataString());
    }

    @Test
    public void backFinishesTheMainScreenOrFirstRunsTheRatePrompt() {
        ActivityMain main = startMain();
        // With the default settings, back finishes the main screen at once.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());

        ActivityMain again = startMain();
        RateFlow rateFlow = PremiumManager.Companion.getInstance().rateFlow;
        // Turning on RATE_ON_EXIT with mode ALL makes the next back show the rate prompt instead
        // of finishing.
        rateFlow.settings.set(ConfigKey.RATE_ON_EXIT, true);
        rateFlow.settings.set(ConfigKey.RATE_MODE, RateFlow.Mode.ALL);
        again.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
        // Dismissing the prompt lets the delayed finish go ahead once the looper runs.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aScreensBackStillFinishesAfterAnInterstitialIsScheduled() {
        ActivityMain main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent settings = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ActivitySettings.class, settings).setup().get();
        // The settings screen's onBackPressed is called directly, and it must still finish the
        // screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
