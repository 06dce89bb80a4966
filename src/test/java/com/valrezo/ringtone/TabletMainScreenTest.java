/*
 * Runs the main screen with the sw600dp qualifier, so the tablet layout is used, and opens its
 * entries as tabs. The open helper clicks a tab, idles the main looper, and checks that the tablet
 * view is visible and that the clicked tab alone is raised. It then returns whatever fragment now
 * sits in main_frame. The tests cover the permission request each tab makes, the fragment type
 * each tab shows, restoring the chosen tab after recreation, and the recording editor that opens
 * from the search_tab view.
 */
package com.valrezo.ringtone;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.reload.ListFragment;
import app.ringtone.ui.ContactChooserFragment;
import app.ringtone.ui.MusicListFragment;
import app.ringtone.ui.MyRingtonesScreen;

import host.Host;
import ringtone.maker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen on a tablet: the entries open as tabs in the frame beside them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class TabletMainScreenTest {

    /**
     * Every permission the tabs ask for between them; tests grant all of them when permission is
     * not what they check.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    private ActivityController<ActivityMain> controller;

    @Before
    public void setUp() {
        Host.prepare();
        controller = Robolectric.buildActivity(ActivityMain.class).setup();
    }

    @Test
    public void aTabAsksForItsOwnPermissionAndListsOnceGranted() throws Exception {
        // Before anything is granted, opening the contacts tab should request only the two
        // contacts permissions, not audio.
        ListFragment contacts = (ListFragment) open(R.id.assign_contacts_tab);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, request.requestedPermissions);
        // The grant is made on the application first; then the result is delivered with 0
        // (PERMISSION_GRANTED) for both requested permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        // The contacts list loads in the background; it is complete once it holds as many rows as
        // Host.CONTACTS has entries.
        EditorTestSupport.waitUntil(() -> contacts.adapter.getItemCount() == Host.CONTACTS.length);
        assertEquals(Host.CONTACTS.length, contacts.adapter.getItemCount());
    }

    private Fragment open(int tab) {
        controller.get().findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityMain main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tablet_view).getVisibility());
        // A tab counts as raised when its elevation is above 0, and exactly the tab just opened
        // must be raised.
        for (int other : new int[]{R.id.now_playing_tab, R.id.history_tab, R.id.assign_contacts_tab}) {
            assertEquals(other == tab, main.findViewById(other).getElevation() > 0);
        }
        // The fragment shown beside the tabs.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    @Test
    public void eachTabShowsItsListInTheFrameAndIsRaised() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Each open switches to a different tab, so every call replaces the fragment the previous
        // call left in the frame.
        assertTrue(open(R.id.history_tab) instanceof MyRingtonesScreen);
        assertTrue(open(R.id.assign_contacts_tab) instanceof ContactChooserFragment);
        assertTrue(open(R.id.now_playing_tab) instanceof MusicListFragment);
    }

    @Test
    public void theChosenTabSurvivesRecreation() {
        open(R.id.history_tab);
        controller.recreate();
        // Idles the looper after recreate so that the restored fragment transaction has run before
        // the frame is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityMain main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tablet_view).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MyRingtonesScreen);
    }

    @Test
    public void recordStillOpensTheRecordingEditor() {
        ActivityMain main = controller.get();
        // Clicking search_tab starts an activity right away, without idling the looper, and with
        // the tablet layout in use.
        main.findViewById(R.id.search_tab).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityRingtoneEditRecording.class.getName(), editor.getComponent().getClassName());
        assertEquals(Intent.ACTION_EDIT, editor.getAction());
        // The recording editor is told to record through the intent's data string "record".
        assertEquals("record", editor.getDataString());
    }
}
