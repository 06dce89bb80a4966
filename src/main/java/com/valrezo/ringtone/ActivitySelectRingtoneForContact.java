/*
 * Shows a ringtone picker for one contact. launch packs the contact and display name into an
 * intent. onCreate passes them, with an assign flag, to a RingtoneSelectScreen fragment and then
 * asks for audio storage access. The permission requester is built in the constructor, and a grant
 * reloads the fragment, so request must run only after pickerFragment is set; onCreate ensures
 * this by calling it last. Back navigation schedules an interstitial ad and finishes.
 */
package com.valrezo.ringtone;

import app.ringtone.ui.ContactStorageRationale;
import app.ui.SdkChecks;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valrezo.tools.App;
import com.valrezo.tools.Logger;
import com.valrezo.tools.Strings;
import com.telriro.permissions.BasePermissionRequester;
import com.telriro.permissions.MultiplePermissionsRequester;

import ringtone.maker.R;

import listeners.FinishedCallback;

import app.ringtone.ui.ActivityHelpers;
import app.ringtone.ui.ActivityLaunchRunnable;
import app.ringtone.ui.ContactCancelListener;
import app.ringtone.ui.ContactPermissionListener;
import app.ringtone.ui.MultiPermissionCallback;
import app.ringtone.ui.RingtoneSelectScreen;
import app.ringtone.ui.UpNavActivity;

import permissions.FinishedAdapter;
import permissions.GrantedAdapter;
import permissions.PermissionCallbacks;
import permissions.ResultAdapter;

public class ActivitySelectRingtoneForContact extends UpNavActivity {


    /**
     * Set in onCreate, either from the fragment manager's restored copy or as a new fragment, and
     * cleared in onDestroy; the grant callback reads it.
     */
    public RingtoneSelectScreen pickerFragment;
    public MultiplePermissionsRequester permissionRequester;

    public ActivitySelectRingtoneForContact() {
        // Android 13 (Tiramisu) and later ask for the media audio permission; older versions ask
        // for read and write external storage instead.
        String[] perms;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[] {
                    Manifest.permission.READ_MEDIA_AUDIO,
            };
        } else {
            perms = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        MultiplePermissionsRequester requester = new MultiplePermissionsRequester(this, perms);
        // Reloads the picker's list once access is granted, so audio that could not be read before
        // the request shows up.
        PermissionCallbacks.Listener grantedCallback = result -> pickerFragment.reload();
        requester.onGranted = new GrantedAdapter(grantedCallback);
        // Each outcome has its own handler: denial, permanent denial and the rationale step each
        // wrap a callback bound to this activity.
        requester.onDenied = new ResultAdapter(new MultiPermissionCallback(this, 3));
        requester.onPermanentlyDenied = new FinishedAdapter(new FinishedCallback(this));
        requester.onRationale = new ResultAdapter(new ContactStorageRationale(this));
        permissionRequester = requester;
    }

    /**
     * Does nothing when activity is null. The start is posted to App.handler, the main thread's
     * handler, which is set before any activity runs; a failure to post is logged.
     */
    public static void launch(FragmentActivity activity, String contact, String displayName) {
        try {
            Intent intent = new Intent(activity, ActivitySelectRingtoneForContact.class);
            // These extra keys must match the ones onCreate reads back into the fragment
            // arguments.
            intent.putExtra("contact", contact);
            intent.putExtra("displayName", displayName);
            if (activity != null) {
                // Pre-Lollipop devices get ActivityLaunchRunnable with first argument 1, later
                // versions with 0.
                if (!SdkChecks.isLollipopOrLater())
                    App.handler.post(new ActivityLaunchRunnable(1, activity, intent));
                else
                    App.handler.post(new ActivityLaunchRunnable(0, activity, intent));
            }
        } catch (NullPointerException e) {
            Logger.log(e);
        }
    }

    /**
     * Registered in onCreate and enabled from the start, so every back press runs this instead of
     * the default handling.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            ActivityHelpers.scheduleInterstitialAd(ActivitySelectRingtoneForContact.this);
            finish();
        }
    };

    /**
     * Builds an OK/Cancel dialog: OK hands openSettings and the requester to
     * ContactPermissionListener, and Cancel goes to ContactCancelListener.
     */
    public final void showStoragePermissionDialog(BasePermissionRequester requester,
                                                  boolean openSettings) {
        new AlertDialog.Builder(this).setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.premission_storage_message)
                .setPositiveButton(R.string.ok, new ContactPermissionListener(this, openSettings,
                        requester))
                .setNegativeButton(R.string.cancel, new ContactCancelListener(this)).show();
    }

    /**
     * Called with the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setTitle(Strings.getString(R.string.pick_ringtone));

        // The layout must hold the R.id.content container that the fragment is added to below.
        setContentView(R.layout.fragment_ad);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // A re-created activity keeps the list that the fragment manager restored.
        pickerFragment = (RingtoneSelectScreen) fragmentManager.findFragmentById(R.id.content);
        if (pickerFragment == null) {
            pickerFragment = new RingtoneSelectScreen();
            Bundle args = new Bundle();
            // assign=true is always set, but contact and displayName are added only when an intent
            // is present; without an intent, those keys are absent from the arguments.
            args.putBoolean("assign", true);
            Intent intent = getIntent();
            if (intent != null) {
                String contact = intent.getStringExtra("contact");
                String displayName = intent.getStringExtra("displayName");
                args.putString("contact", contact);
                args.putString("displayName", displayName);
            }
            pickerFragment.setArguments(args);

            fragmentManager.beginTransaction().add(R.id.content, pickerFragment).commit();
        }

        // Older platforms also get an explicit back-arrow icon, while Up navigation is enabled on
        // all versions.
        if (!SdkChecks.isLollipopOrLater()) {
            getSupportActionBar().setIcon(R.drawable.ic_back_arrow);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Called after pickerFragment is assigned, so a grant that arrives right away can safely
        // call reload.
        permissionRequester.request();
        ActivityHelpers.loadAdIfNeeded(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the fragment reference together with the activity.
        pickerFragment = null;
    }
}
