/*
 * Main screen that routes the user to creating, recording, listing and assigning ringtones, and
 * works in two layouts depending on whether the inflated layout contains main_frame. When
 * main_frame is present, the tab methods swap fragments inside that frame, raise the active tab
 * and record its index in screen. When it is absent, the same entry points start separate
 * activities with request code 234. The screen index is saved with the instance state and replayed
 * at the end of onCreate. The options menu and the back-press callback use the PremiumManager
 * singleton to hide the premium item for premium users and to choose between launching the rate
 * flow and finishing.
 */
package com.valrezo.ringtone;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import app.ringtone.ui.ContactsTabOrDoNothingListener;
import app.ringtone.ui.ContactsTabOrZoomOutListener;
import app.ringtone.ui.CreateTabOrMakeDefaultListener;
import app.ringtone.ui.CreateTabOrZoomInListener;
import app.ringtone.ui.IncrementSacCountTask;
import app.ringtone.ui.MusicListFragment;
import app.ringtone.ui.MyRingtonesTabOrChooseContactListener;
import app.ringtone.ui.ShowMyRingtonesListener;
import app.ringtone.ui.TabElevation;
import app.ui.SdkChecks;

import config.ConfigKey;

import kotlin.NoWhenBranchMatchedException;

import app.media.MediaStoreHelper;

import premium.PremiumConfig;
import premium.PremiumManager;
import premium.RateCompletionListener;

import purchase.PremiumLauncher;

import rating.RateFlow;

import ringtone.maker.R;

import app.ringtone.ui.ActivityHelpers;
import app.ringtone.ui.BaseActivity;
import app.ringtone.ui.ContactChooserFragment;
import app.ringtone.ui.MainActivityButtonListener;
import app.ringtone.ui.MainButtonClickListener;
import app.ringtone.ui.MyRingtonesScreen;

public class ActivityMain extends BaseActivity
{


    /**
     * Fragment last found or placed in main_frame by onCreate or a tab method, and the target of
     * forwarded permission results. It is assigned only in the main_frame branches, so it stays
     * null in the layout without main_frame.
     */
    public Fragment currentFragment;

    /**
     * Each value selects the one tab view that applyTabElevation raises while it lowers the other
     * three.
     */
    public enum TabType
    {
        CreateRingtone,
        RecordRingtone,
        MyRingtones,
        AssignToContact
    }

    /**
     * Index of the tab shown in main_frame: 0 is my ringtones, 1 is contacts and 2 is create;
     * onCreate opens the record editor for 3. The default -1 matches no case in onCreate's switch,
     * so the fragment placed by onCreate stays.
     */
    public int screen = -1;
    public View phoneView;
    public View tabletView;

    /**
     * Kept by onPrepareOptionsMenu so onResume can update the premium item; it is null until the
     * menu is first prepared.
     */
    public Menu optionsMenu;

    public View selectRingtoneView;
    public View assignContactsTab;
    public View supportedPlayersView;
    public View historyTab;
    public View searchTab;
    public View nowPlayingTab;
    public View searchView;
    public View historyButton;
    /**
     * Null means the layout without main_frame; each show method checks it to decide between
     * starting an activity and swapping a fragment.
     */
    public FrameLayout mainFrame;

    public final void showMyRingtonesTab()
    {
        if (mainFrame == null)
        {
            Intent selectMusic = new Intent(this, ActivityMyRingtones.class);
            // Request code 234 is used for every launch here, and onActivityResult does not branch
            // on it; only MediaStoreHelper sees the code.
            startActivityForResult(selectMusic, 234);
        } else
        {
            screen = 0;
            showTabletLayout();
            applyTabElevation(TabType.MyRingtones);
            FragmentManager fm = getSupportFragmentManager();
            // An empty frame gets a new list. The else-if also sets currentFragment to the
            // fragment already in the frame, so when that fragment is a MyRingtonesScreen it is
            // kept and nothing is committed.
            if (fm.findFragmentById(R.id.main_frame) == null)
            {
                currentFragment = new MyRingtonesScreen();


                Bundle arguments = new Bundle();
                // "ringtones" set to true is the argument the standalone ringtones activity also
                // passes to its list fragment.
                arguments.putBoolean("ringtones", true);

                currentFragment.setArguments(arguments);

                FragmentTransaction t = fm.beginTransaction();
                t.replace(R.id.main_frame, currentFragment);
                t.commit();

            } else if (!((currentFragment = fm.findFragmentById(R.id.main_frame)) instanceof MyRingtonesScreen))
            {
                currentFragment = new MyRingtonesScreen();

                Bundle arguments = new Bundle();
                arguments.putBoolean("ringtones", true);

                currentFragment.setArguments(arguments);

                FragmentTransaction t = fm.beginTransaction();
                t.replace(R.id.main_frame, currentFragment);
                t.commit();

            }
        }
    }


    public final void showAssignContactsTab()
    {
        if (mainFrame == null)
        {
            Intent chooseContact = new Intent(this, ActivityChooseContact.class);
            startActivityForResult(chooseContact, 234);
        } else
        {
            screen = 1;
            showTabletLayout();
            applyTabElevation(TabType.AssignToContact);
            FragmentManager fm = getSupportFragmentManager();
            // getSupportFragmentManager returns non-null in practice, so this check only guards;
            // the create and ringtones tabs skip it.
            if (fm != null)
            {
                if (fm.findFragmentById(R.id.main_frame) == null)
                {
                    currentFragment = new ContactChooserFragment();
                    Bundle arguments = new Bundle();
                    currentFragment.setArguments(arguments);
                    fm.beginTransaction().add(R.id.main_frame, currentFragment).commit();
                } else if (!((currentFragment = fm.findFragmentById(R.id.main_frame)) instanceof ContactChooserFragment))
                {
                    FragmentTransaction transaction = fm.beginTransaction();
                    // Here the old fragment is removed and the new one added, where the other tabs
                    // use a single replace, and both steps share one transaction.
                    transaction.remove(currentFragment);
                    currentFragment = new ContactChooserFragment();
                    transaction.add(R.id.main_frame, currentFragment);
                    // A commit after the activity's state is saved throws IllegalStateException.
                    // It is swallowed here, so the contacts fragment is simply not shown.
                    try
                    {
                        transaction.commit();
                    } catch (IllegalStateException ignored)
                    {
                    }
                }
            }
        }
    }

    public final void openRecordEditor()
    {
        try
        {
            // ACTION_EDIT with the "record" URI is routed by explicit class name to the recording
            // editor in the "ringtone.maker" package. A failure to start is logged and not
            // rethrown.
            Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("record"));
            intent.setClassName("ringtone.maker", ActivityRingtoneEditRecording.class.getName());
            startActivityForResult(intent, 234);
        } catch (Exception e)
        {
            Logger.log(e);
        }
    }

    /**
     * Opens the create-ringtone screen, a MusicListFragment in main_frame. An existing
     * MusicListFragment is kept as is.
     */
    public final void showCreateRingtoneTab()
    {
        if (mainFrame == null)
        {
            Intent selectMusic = new Intent(this, ActivitySelectMusic.class);
            startActivityForResult(selectMusic, 234);
        } else
        {
            screen = 2;
            showTabletLayout();
            applyTabElevation(TabType.CreateRingtone);
            FragmentManager fm = getSupportFragmentManager();
            if (fm.findFragmentById(R.id.main_frame) == null)
            {
                currentFragment = new MusicListFragment();

                Bundle arguments = new Bundle();
                currentFragment.setArguments(arguments);

                FragmentTransaction t = fm.beginTransaction();
                t.replace(R.id.main_frame, currentFragment);
                t.commit();
            } else if (!((currentFragment = fm.findFragmentById(R.id.main_frame)) instanceof MusicListFragment))
            {
                currentFragment = new MusicListFragment();

                FragmentTransaction t = fm.beginTransaction();
                t.replace(R.id.main_frame, currentFragment);
                t.commit();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void applyTabElevation(TabType tt)
    {
        // setElevation exists only from Lollipop on, and the tab views exist only with main_frame,
        // so outside both conditions the method does nothing.
        if (SdkChecks.isLollipopOrLater())
        {
            if (mainFrame != null)
            {
                // Only the tab for the chosen type is raised, by 10dp converted to pixels. At
                // density 2.0 that is 20px. The other three tabs are passed to TabElevation.lower.
                // CreateRingtone raises nowPlayingTab, RecordRingtone raises searchTab,
                // AssignToContact raises assignContactsTab and MyRingtones raises historyTab.
                switch (tt)

                {
                    case CreateRingtone:
                        nowPlayingTab.setElevation(10.f * RingtoneApp.instance.getApplicationContext().getResources().getDisplayMetrics().density);
                        TabElevation.lower(searchTab);
                        TabElevation.lower(historyTab);
                        TabElevation.lower(assignContactsTab);
                        break;
                    case RecordRingtone:
                        searchTab.setElevation(10.f * RingtoneApp.instance.getApplicationContext().getResources().getDisplayMetrics().density);
                        TabElevation.lower(historyTab);
                        TabElevation.lower(nowPlayingTab);
                        TabElevation.lower(assignContactsTab);
                        break;
                    case AssignToContact:
                        assignContactsTab.setElevation(10.f * RingtoneApp.instance.getApplicationContext().getResources().getDisplayMetrics().density);
                        TabElevation.lower(historyTab);
                        TabElevation.lower(searchTab);
                        TabElevation.lower(nowPlayingTab);
                        break;
                    case MyRingtones:

                        historyTab.setElevation(10.f * RingtoneApp.instance.getApplicationContext().getResources().getDisplayMetrics().density);
                        TabElevation.lower(nowPlayingTab);
                        TabElevation.lower(assignContactsTab);
                        TabElevation.lower(searchTab);
                        break;
                }
            }
        }
    }

    /**
     * Hides the phone container and shows the tablet one. Either view may be missing from the
     * layout, so each is null-checked on its own.
     */
    public final void showTabletLayout()
    {
        if (phoneView != null)
            phoneView.setVisibility(View.GONE);

        if (tabletView != null)
            tabletView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles back press. When RATE_ON_EXIT is off, or the mode rules it out, exitPolicy decides
     * whether to finish. When the rate flow is launched, finish is not called here and
     * RateCompletionListener takes over.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            ActivityMain activity = ActivityMain.this;
            boolean z;
            PremiumManager premiumManager = PremiumManager.Companion.getInstance();
            RateFlow rateFlow = premiumManager.rateFlow;

            boolean z2 = false;
            // With RATE_ON_EXIT on and mode ALL the rate flow is launched. With NONE, exitPolicy
            // is asked. With VALIDATE_INTENT the flow is launched only when the config string
            // rate_intent equals "positive", so a missing value, which defaults to "", falls
            // through to exitPolicy.
            if (rateFlow.settings.getBoolean(ConfigKey.RATE_ON_EXIT).booleanValue()) {
                RateFlow.Mode m = rateFlow.settings.getMode(ConfigKey.RATE_MODE);
                switch (m) {
                    case VALIDATE_INTENT:
                        PremiumConfig premiumConfig = rateFlow.config;
                        z = "positive".equals(premiumConfig.getString("rate_intent", ""));
                        break;
                    case ALL:
                        z = true;
                        break;
                    case NONE:
                        z = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                z = false;
            }
            if (z) {
                RateCompletionListener rateCompletionListener = new RateCompletionListener(activity, premiumManager);
                RateFlow.launch(activity, rateCompletionListener);
            } else {
                // z2 stays false whenever the rate flow is launched, so the activity finishes only
                // when shouldExit returns true.
                z2 = premiumManager.exitPolicy.shouldExit(activity);
            }
            if (z2) {
                activity.finish();
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The saved index is read before anything else and only acted on by the switch at the end
        // of onCreate, after every view is bound.
        if (savedInstanceState != null && savedInstanceState.containsKey("screen"))
        {
            screen = savedInstanceState.getInt("screen");
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);

        phoneView = findViewById(R.id.phone_view);
        tabletView = findViewById(R.id.tablet_view);

        mainFrame = findViewById(R.id.main_frame);
        FragmentManager fm = getSupportFragmentManager();
        // main_frame present: reuse a fragment restored into the frame, or add a
        // MusicListFragment when the frame is empty. Tab views and their listeners are wired
        // only here.
        if (mainFrame != null)
        {
            // After re-creation the fragment manager has already restored the fragment into
            // main_frame, so it is reused; a MusicListFragment is added only when the frame is
            // empty.
            if (fm.findFragmentById(R.id.main_frame) == null)
            {
                currentFragment = new MusicListFragment();

                Bundle arguments = new Bundle();
                currentFragment.setArguments(arguments);

                fm.beginTransaction().add(R.id.main_frame, currentFragment).commit();
            } else
            {
                currentFragment = fm.findFragmentById(R.id.main_frame);
            }

            searchTab = findViewById(R.id.search_tab);
            // The record tab is hidden when the device has neither a microphone nor a recorder
            // app; it gets a click listener only when it stays visible.
            if (!(PackageChecker.hasMicrophone(this) || PackageChecker.hasRecorderApp(this)))
                searchTab.setVisibility(View.GONE);
            else
                searchTab.setOnClickListener(new MainButtonClickListener(this));
            nowPlayingTab = findViewById(R.id.now_playing_tab);
            nowPlayingTab.setOnClickListener(new CreateTabOrMakeDefaultListener(this, 0));
            historyTab = findViewById(R.id.history_tab);
            historyTab.setOnClickListener(new MyRingtonesTabOrChooseContactListener(this, 0));
            assignContactsTab = findViewById(R.id.assign_contacts_tab);
            assignContactsTab.setOnClickListener(new ContactsTabOrDoNothingListener(this, 0));

            ((TextView) findViewById(R.id.now_playing_tab_text)).setText(Strings.get(R.string.now_playing));
            ((TextView) findViewById(R.id.history_tab_text)).setText(Strings.get(R.string.history));
            ((TextView) findViewById(R.id.assign_contacts_tab_text)).setText(Strings.get(R.string.context_menu_contact));
            ((TextView) findViewById(R.id.record_tab_text)).setText(Strings.get(R.string.action_search));
        }
        ((TextView) findViewById(R.id.now_playing)).setText(Strings.get(R.string.now_playing));
        ((TextView) findViewById(R.id.history_text)).setText(Strings.get(R.string.history));
        ((TextView) findViewById(R.id.assign_contacts)).setText(Strings.get(R.string.context_menu_contact));
        ((TextView) findViewById(R.id.record)).setText(Strings.get(R.string.action_search));
        // The views from here on are looked up and wired in both layouts, unlike the tab views
        // above.
        selectRingtoneView = findViewById(R.id.select_ringtone);
        selectRingtoneView.setOnClickListener(new CreateTabOrZoomInListener(this, 0));
        supportedPlayersView = findViewById(R.id.supported_players);
        supportedPlayersView.setOnClickListener(new ContactsTabOrZoomOutListener(this, 0));
        searchView = findViewById(R.id.search);
        // The same microphone-or-recorder check as the record tab, applied to the record button.
        if (!(PackageChecker.hasMicrophone(this) || PackageChecker.hasRecorderApp(this)))
            searchView.setVisibility(View.GONE);
        else
            searchView.setOnClickListener(new MainActivityButtonListener(this));
        historyButton = findViewById(R.id.history);
        historyButton.setOnClickListener(new ShowMyRingtonesListener(this));

        // Replays the saved tab. In the layout without main_frame, cases 0 to 2 start the matching
        // activity again, and case 3 always starts the record editor.
        switch (screen)
        {
            case 0:
                showMyRingtonesTab();
                break;
            case 1:
                showAssignContactsTab();
                break;
            case 2:
                showCreateRingtoneTab();
                break;
            case 3:
                openRecordEditor();
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Written after super so the index sits beside the framework's own saved state and is read
        // back in onCreate.
        outState.putInt("screen", screen);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        // When MediaStoreHelper consumes the result, the menu is not invalidated and super is not
        // called.
        if (MediaStoreHelper.handleActivityResult(this, requestCode, resultCode, data))
            return;

        // Invalidating makes onPrepareOptionsMenu run again, so the premium item reflects any
        // purchase made in the started activity.
        supportInvalidateOptionsMenu();

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs each time the menu is about to show, so the premium item and the localized titles
        // are refreshed on every open.
        optionsMenu = menu;
        menu.findItem(R.id.action_premium).setVisible(!PremiumManager.Companion.getInstance().isPremium());
        menu.findItem(R.id.action_settings).setTitle(Strings.get(R.string.settings));
        menu.findItem(R.id.action_rate).setTitle(Strings.get(R.string.rating_dialog_rate_now));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        // Returning true marks the item as handled; unknown ids return false so other handlers may
        // take them.
        switch (item.getItemId())
        {
            // The home/up button finishes the activity instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_rate:
            {
                FragmentManager fm = getSupportFragmentManager();
                RateFlow rateFlow = PremiumManager.Companion.getInstance().rateFlow;
                // Shows the rate dialog on this activity's fragment manager; the argument values
                // are passed as constants.
                RateFlow.showRateDialog(fm, -1, false, null);
                return true;
            }

            case R.id.action_settings:
            {
                // An interstitial ad is scheduled before settings opens, and settings starts with
                // the shared request code.
                ActivityHelpers.scheduleInterstitialAd(this);
                Intent settings = new Intent(this, ActivitySettings.class);
                startActivityForResult(settings, 234);

                return true;
            }
            case R.id.action_premium: {
                PremiumManager.Companion.getInstance();
                String source = "main_menu";
                // "main_menu" is passed as the source of the premium screen launch.
                PremiumLauncher.Companion.open(this, source, -1);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onResume()
    {
        try
        {
            setTitle(Strings.get(R.string.app_name));
        } catch (Throwable ignored)
        {
        }
        // An IncrementSacCountTask is queued on every resume, before super.onResume.
        TaskRunner.execute(new IncrementSacCountTask());
        super.onResume();

        // optionsMenu is null before the first prepare, and any failure while updating the premium
        // item is ignored.
        if (optionsMenu != null)
        {
            try
            {
                optionsMenu.findItem(R.id.action_premium).setVisible(!PremiumManager.Companion.getInstance().isPremium());
            } catch (Exception e)
            {
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results also go to the fragment in main_frame, since fragments there may have
        // asked for them; nothing is forwarded in the layout without main_frame.
        if (currentFragment != null)
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // References to the fragment and views are dropped once the activity is destroyed.
        currentFragment = null;

        selectRingtoneView = null;

        historyButton = null;

        searchView = null;

        supportedPlayersView = null;

        searchTab = null;

        nowPlayingTab = null;

        historyTab = null;

        assignContactsTab = null;

        phoneView = null;

        tabletView = null;
    }


}
