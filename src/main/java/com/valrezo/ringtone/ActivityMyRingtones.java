/*
 * Screen listing saved ringtones in a RingtoneSelectScreen; the main screen starts it when the
 * layout has no main_frame. It asks for audio read access on creation and refreshes the list when
 * access is granted or any permission result arrives. Denial, permanent denial and rationale each
 * go to their own callback, and showPermissionDialog shows an explanation dialog. Back press
 * schedules an interstitial ad, then finishes.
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

import app.media.MediaStoreHelper;

import permissions.FinishedAdapter;
import permissions.GrantedAdapter;
import permissions.PermissionCallbacks;
import permissions.ResultAdapter;

import rationale.RationaleListener;

import ringtone.maker.R;

import app.ringtone.ui.ActivityHelpers;
import app.ringtone.ui.MultiPermissionCallback;
import app.ringtone.ui.MyRingtonesCancelListener;
import app.ringtone.ui.MyRingtonesPermissionListener;
import app.ringtone.ui.PermissionCallback;
import app.ringtone.ui.RingtoneSelectScreen;
import app.ringtone.ui.UpNavActivity;

public class ActivityMyRingtones extends UpNavActivity
{

	/**
	 * Set in onCreate before the permission request, which the granted callback and
	 * onRequestPermissionsResult rely on when they call refresh.
	 */
	public RingtoneSelectScreen fragment;

	public MultiplePermissionsRequester permissionRequester;

	public ActivityMyRingtones()
	{
		// The requester is built in the constructor, before onCreate. Android 13 and later ask
		// only for READ_MEDIA_AUDIO, and older versions ask for read and write external storage.
		this.permissionRequester = new MultiplePermissionsRequester(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 
				new String[]{Manifest.permission.READ_MEDIA_AUDIO} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

		// On grant, the list is reloaded so the audio files that can now be read appear.
		this.permissionRequester.onGranted = new GrantedAdapter(new PermissionCallbacks.Listener() {
			@Override
			public final void invoke(Object o) {
				MultiplePermissionsRequester requester = (MultiplePermissionsRequester) o;
				ActivityMyRingtones.this.fragment.refresh();
			}
		});
		this.permissionRequester.onDenied = new ResultAdapter(new PermissionCallback(this));
		this.permissionRequester.onPermanentlyDenied = new FinishedAdapter(new MultiPermissionCallback(this, 1));
		this.permissionRequester.onRationale = new ResultAdapter(new RationaleListener(this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle(Strings.get(R.string.history));
		setContentView(R.layout.fragment_ad);

		this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);

		FragmentManager fm = getSupportFragmentManager();

		// The list shows saved ringtones because the "ringtones" argument is set to true. A
		// re-created activity keeps the list that the fragment manager restored.
		fragment = (RingtoneSelectScreen) fm.findFragmentById(R.id.content);
		if (fragment == null)
		{
			fragment = new RingtoneSelectScreen();
			Bundle arguments = new Bundle();
			arguments.putBoolean("ringtones", true);

			fragment.setArguments(arguments);

			fm.beginTransaction().add(R.id.content, fragment).commit();
		}

		// Requested only after fragment is assigned, because the granted callback dereferences it.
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
				new MyRingtonesPermissionListener(this, openSettings, requester)).setNegativeButton(R.string.cancel, new MyRingtonesCancelListener(this)).show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		// The system's delete confirmation answers here; MediaStoreHelper passes it to the list.
		if (MediaStoreHelper.handleActivityResult(this, requestCode, resultCode, data))
			return;
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Refreshes whatever the result is, so a denial also reloads the list.
		fragment.refresh();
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
			Activity activity = ActivityMyRingtones.this;
			// The ad is scheduled first, then the activity finishes without going through the
			// default back handling.
			ActivityHelpers.scheduleInterstitialAd(activity);
			activity.finish();
		}
	};
}
