/*
 * Screen for picking music to make a ringtone from, shown in a RingtoneSelectScreen without the
 * "ringtones" argument; the main screen starts it when the layout has no main_frame. It requests
 * audio read access on creation, and a grant reloads the list. Denial, permanent denial and
 * rationale are routed to NoPermissionDialogOrFinish, RememberLanguage and
 * RecreateOnLanguageChange. The action bar shows up navigation, and back press schedules an
 * interstitial ad before finishing.
 */
package com.valrezo.ringtone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.valrezo.tools.Strings;
import com.telriro.permissions.BasePermissionRequester;
import com.telriro.permissions.MultiplePermissionsRequester;

import app.ringtone.ui.NoPermissionDialogOrFinish;
import app.ringtone.ui.RecreateOnLanguageChange;
import app.ringtone.ui.RememberLanguage;
import app.ui.SdkChecks;

import app.media.MediaStoreHelper;

import permissions.FinishedAdapter;
import permissions.GrantedAdapter;
import permissions.PermissionCallbacks;
import permissions.ResultAdapter;

import ringtone.maker.R;

import app.ringtone.ui.ActivityHelpers;
import app.ringtone.ui.RingtoneSelectScreen;
import app.ringtone.ui.SelectMusicCancelListener;
import app.ringtone.ui.SelectMusicPermissionClick;
import app.ringtone.ui.UpNavActivity;

public class ActivitySelectMusic extends UpNavActivity
{

	/**
	 * Assigned in onCreate before request(), since the granted callback calls refresh on it.
	 */
	public RingtoneSelectScreen fragment;

	public MultiplePermissionsRequester permissionRequester;

	public ActivitySelectMusic()
	{
		// Android 13 and later request READ_MEDIA_AUDIO alone, and older versions request read and
		// write external storage.
		this.permissionRequester = new MultiplePermissionsRequester(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
				new String[]{Manifest.permission.READ_MEDIA_AUDIO} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

		// A grant reloads the list so the newly readable music appears.
		this.permissionRequester.onGranted = new GrantedAdapter(new PermissionCallbacks.Listener() {
			@Override
			public final void invoke(Object o) {
				MultiplePermissionsRequester requester = (MultiplePermissionsRequester) o;
				ActivitySelectMusic.this.fragment.refresh();
			}
		});
		this.permissionRequester.onDenied = new ResultAdapter(new NoPermissionDialogOrFinish(this));
		this.permissionRequester.onPermanentlyDenied = new FinishedAdapter(new RememberLanguage(this));
		this.permissionRequester.onRationale = new ResultAdapter(new RecreateOnLanguageChange(this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		setTitle(Strings.get(R.string.now_playing));

		setContentView(R.layout.fragment_ad);

		this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);

		FragmentManager fm = getSupportFragmentManager();

		// Unlike the saved-ringtones screen, no "ringtones" argument is passed here. A re-created
		// activity keeps the list that the fragment manager restored.
		fragment = (RingtoneSelectScreen) fm.findFragmentById(R.id.content);
		if (fragment == null)
		{
			fragment = new RingtoneSelectScreen();
			fm.beginTransaction().add(R.id.content, fragment).commit();
		}

		// Before Lollipop the back-arrow drawable is set as the action bar icon; up display is
		// enabled on every version.
		if (!SdkChecks.isLollipopOrLater())
			getSupportActionBar().setIcon(R.drawable.ic_back_arrow);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Called after fragment is set, so a grant that arrives at once can refresh it.
		this.permissionRequester.request();

		ActivityHelpers.loadAdIfNeeded(this);
	}

	/**
	 * Explains why storage access is needed. The positive button receives openSettings and the requester.
	 * The negative button gets its own listener.
	 */
	public final void showPermissionDialog(BasePermissionRequester requester, boolean openSettings) {
		AlertDialog.Builder as = new AlertDialog.Builder(this);
		as.setTitle(R.string.permission_dialog_title).setMessage(R.string.premission_storage_message).setPositiveButton(R.string.ok,
				new SelectMusicPermissionClick(this, openSettings, requester)).setNegativeButton(R.string.cancel, new SelectMusicCancelListener(this)).show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		// A result consumed by MediaStoreHelper skips the superclass handling.
		if (MediaStoreHelper.handleActivityResult(this, requestCode, resultCode, data))
			return;
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		fragment = null;
	}


	public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
		@Override
		public final void handleOnBackPressed() {
			Activity activity = ActivitySelectMusic.this;
			// The interstitial is scheduled before finish, so every back press leaves this screen.
			ActivityHelpers.scheduleInterstitialAd(activity);
			activity.finish();
		}
	};
}
