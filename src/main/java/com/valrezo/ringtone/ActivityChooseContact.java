/*
 * Activity that hosts a ContactChooserFragment and asks for READ_CONTACTS and WRITE_CONTACTS as
 * soon as it is created. The permission requester is built in the constructor with separate
 * callbacks for granted, denied, permanently denied and rationale outcomes. showPermissionDialog
 * offers a positive action that can retry or open settings, plus a cancel action. Both the Up
 * button and Back schedule an interstitial ad and finish the activity.
 */
package com.valrezo.ringtone;

import app.ringtone.ui.FinishChooserOrCloseNoticesListener;
import app.ringtone.ui.FinishOrShowError;
import app.ui.SdkChecks;

import android.Manifest;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrezo.tools.Strings;
import com.telriro.permissions.BasePermissionRequester;
import com.telriro.permissions.MultiplePermissionsRequester;

import ringtone.maker.R;

import app.ringtone.ui.ActivityHelpers;
import app.ringtone.ui.ContactChooserFragment;
import app.ringtone.ui.ContactPermissionDialogClick;
import app.ringtone.ui.MultiPermissionCallback;
import app.ringtone.ui.PermissionCallback;

import permissions.FinishedAdapter;
import permissions.GrantedAdapter;
import permissions.PermissionCallbacks;
import permissions.ResultAdapter;

public class ActivityChooseContact extends AppCompatActivity {
    public ContactChooserFragment contactsFragment;
    public MultiplePermissionsRequester permissionRequester;

    public final void showPermissionDialog(BasePermissionRequester requester, boolean openSettings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_dialog_title);
        builder.setMessage(R.string.permission_contacts_message);
        // The openSettings flag and the requester are passed to the positive-button handler, so
        // one dialog serves both the retry case and the go-to-settings case.
        builder.setPositiveButton(R.string.ok, new ContactPermissionDialogClick(this, openSettings, requester));
        builder.setNegativeButton(R.string.cancel, new FinishChooserOrCloseNoticesListener(this, 0));
        builder.show();
    }

    /**
     * The requester and all of its listeners are wired in the constructor, so they are ready
     * before onCreate calls request().
     */
    public ActivityChooseContact() {
        MultiplePermissionsRequester requester = new MultiplePermissionsRequester(this,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
        PermissionCallbacks.Listener grantedCallback = new PermissionCallbacks.Listener() {
            @Override
            public final void invoke(Object it) {
                // Relies on contactsFragment being set; onCreate creates the fragment before it
                // calls request().
                contactsFragment.afterTextChanged(null);
            }
        };
        requester.onGranted = new GrantedAdapter(grantedCallback);
        FinishOrShowError resultAction = new FinishOrShowError(this, 3);
        requester.onDenied = new ResultAdapter(resultAction);
        PermissionCallback finishedAction = new PermissionCallback(this);
        requester.onPermanentlyDenied = new FinishedAdapter(finishedAction);
        MultiPermissionCallback rationaleAction = new MultiPermissionCallback(this, 0);
        requester.onRationale = new ResultAdapter(rationaleAction);
        permissionRequester = requester;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Strings.get(R.string.choose_contact_title));
        setContentView(R.layout.fragment_ad);
        // Tying the callback to this activity's lifecycle removes it automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        contactsFragment = new ContactChooserFragment();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        int i = R.id.content;
        // The fragment fills the R.id.content container of the fragment_ad layout set just above.
        beginTransaction.replace(i, contactsFragment).commit();
        if (!SdkChecks.isLollipopOrLater()) {
            // The back-arrow icon is set by hand only before Lollipop; on later versions the Up
            // indicator set on the next line is left as it is.
            getSupportActionBar().setIcon(R.drawable.ic_back_arrow);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called only after contactsFragment exists, because the granted callback uses it.
        this.permissionRequester.request();
        ActivityHelpers.loadAdIfNeeded(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference once the activity is gone.
        this.contactsFragment = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            // Returning false leaves every item other than Up to default handling.
            return false;
        }
        ActivityHelpers.scheduleInterstitialAd(this);
        finish();
        return true;
    }

    /**
     * Created as enabled, so this callback always replaces the default Back behaviour while
     * registered.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            ActivityHelpers.scheduleInterstitialAd(ActivityChooseContact.this);
            ActivityChooseContact.this.finish();
        }
    };
}
