/*
 * An Android activity for picking a time range from an audio file or a fresh recording, playing it
 * and saving it. It keeps every position in waveform pixels at the current zoom (selection ends,
 * scroll offset, waveform width), and touch, key, text and button handlers all change those
 * fields. The constructor wires storage and record permission requesters, and onCreate fires the
 * storage request. handleIntent resolves which URI to open, and startLoading runs background tasks
 * to load it. Each waveform draw calls updateViews, which steps scrolling, flings and the playhead
 * and redraws, so the view animates itself until it settles.
 */
package com.valrezo.ringtone;

import actions.PreparePlayerTask;
import actions.RecordDeniedAction;
import actions.RecordGrantedAction;
import actions.StorageDeniedAction;
import app.media.DefaultRingtoneOrDeleteTask;
import app.media.MediaStoreHelper;
import app.ringtone.ui.ActivityHelpers;
import app.ringtone.ui.ContactsTabOrDoNothingListener;
import app.ringtone.ui.ContactsTabOrZoomOutListener;
import app.ringtone.ui.CreateTabOrMakeDefaultListener;
import app.ringtone.ui.CreateTabOrZoomInListener;
import app.ringtone.ui.EditorStorageGranted;
import app.ringtone.ui.LoadProgressListener;
import app.ringtone.ui.LoadSoundFileTask;
import app.ringtone.ui.MyRingtonesTabOrChooseContactListener;
import app.ringtone.ui.OpenFileRunnable;
import app.ringtone.ui.PermissionDialogClick;
import app.ringtone.ui.PermissionDialogListener;
import app.ringtone.ui.RecordPermanentlyDeniedPoster;
import app.ringtone.ui.RecordRationalePoster;
import app.ringtone.ui.RingtoneCancelListener;
import app.ringtone.ui.RingtoneEditorCancelListener;
import app.ringtone.ui.SaveFilenameHandler;
import app.ringtone.ui.SaveRingtoneDialog;
import app.ringtone.ui.ShowEndMarker;
import app.ringtone.ui.ShowResultDialog;
import app.ringtone.ui.ShowStartMarker;
import app.ringtone.ui.StorageDeniedOrReadyCallback;
import app.ringtone.ui.UpdateEditorViews;
import app.ringtone.ui.WaveformFocusRunnable;
import app.ui.SdkChecks;
import app.ui.UiActionRunnable;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.valrezo.ringtone.recording.AudioRecorderActivity;
import com.valrezo.tools.App;
import com.valrezo.tools.JRTProvider;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;
import com.telriro.permissions.BasePermissionRequester;
import com.telriro.permissions.MultiplePermissionsRequester;
import com.telriro.permissions.PermissionRequester;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.util.Random;

import soundfile.SoundFile;

import audio.AudioSource;
import audio.ChannelMode;
import audio.SampleRate;

import app.ringtone.util.PermissionUtils;
import permissions.FinishedAdapter;
import permissions.GrantedAdapter;
import permissions.ResultAdapter;

import navigation.ActivityUtils;

import ringtone.maker.R;

import tasks.LoadMetadataTask;

/**
 * Acts as the listener for both markers and the waveform, so every gesture on them comes back to
 * the pixel fields below.
 */
public class RingtoneEditor extends AppCompatActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener {
    /**
     * Static, so the flag is shared across instances and outlives a recreated activity.
     * handleIntent sets it when it starts the in-app recorder and launches only while it is false;
     * either branch of onActivityResult for request 1 clears it.
     */
    public static boolean recorderLaunched;
    public int endMarkerBottomMargin;
    public int startMarkerLeftInset;
    public int endMarkerRightInset;
    public int startMarkerTopMargin;
    /**
     * Width in pixels of the whole waveform at the current zoom level, read from zoomLevelLengths.
     * clamp, setScrollTarget and the fling step keep the offset within it, and 0 pins the offset
     * at 0.
     */
    public int maxPos;
    public int touchInitialOffset;
    /**
     * Waveform pixel shown at the left edge of the view; a waveform position minus offset gives
     * its screen x.
     */
    public int offset;
    /**
     * Offset that updateViews eases offset towards. Code that wants an instant jump sets both to
     * the same value.
     */
    public int targetOffset;
    public ImageView playButton;
    /**
     * End of the current playback in milliseconds of the whole file; updateViews stops playback
     * once the player reaches it.
     */
    public int playEndMillis;
    public int playStartMillis;
    /**
     * Milliseconds added to the player's own position to get the position in the whole file. It is
     * 0 when the player has the whole file, and playStartMillis when it was given only the byte
     * range from that point.
     */
    public int playStartOffset;
    public MediaPlayer mediaPlayer;
    public ProgressDialog loadingDialog;
    /**
     * Recorded or picked URI from a recorder result; it is copied into fileUri at the same time.
     */
    public Uri pendingUri;
    public SoundFile soundFile;
    public MarkerView startMarker;
    public int startPos;
    public TextView startText;
    public boolean startVisible;
    public boolean isDragging;
    public int touchInitialStartPos;
    public int touchInitialEndPos;
    public int touchMarkerOffset;
    public float touchStart;
    /**
     * Chosen in handleIntent: true starts the bundled recorder writing to getRecordingPath, false
     * uses the system recorder whose result carries the URI.
     */
    public boolean useAppRecorder;
    public boolean wasGetContentIntent;
    public long touchStartTime;
    public WaveformView waveformView;
    public String artist;
    public boolean isLoaded;
    /**
     * Measured width of the waveform view, refreshed on each draw; half of it is used to center
     * the playhead or a marker.
     */
    public int viewWidth;
    public float density;
    public Uri fileUri;
    public MarkerView endMarker;
    public int endPos;
    public TextView endText;
    public boolean endVisible;
    public String fileName;
    /**
     * Fling speed from waveformFling. updateViews moves the offset by a thirtieth of it on each
     * draw and lowers it by 80 until it reaches 0.
     */
    public int scrollVelocity;
    public boolean recorded;
    public TextView infoText;
    public boolean isPlaying;
    public boolean markerKeyDown;
    /**
     * Last values written to the time texts. setupViews sets the two positions to -1 so the next
     * refresh writes them even when a position is 0.
     */
    public int lastDisplayedEndPos;
    public int lastDisplayedStartPos;
    public int lastDisplayedLength;
    /**
     * Length of the selection in pixels; the handlers that move either end recompute it as endPos
     * - startPos.
     */
    public int selectionLength;
    public TextView lengthText;
    public boolean isLoading;
    public long loadingStartTime;
    public MultiplePermissionsRequester multiRequester;
    public PermissionRequester recordPermissionRequester;
    public String infoMessage;
    public String title;
    /** The kind the selection is saved as: 0 music, 1 alarm, 2 notification, 3 ringtone. */
    public int fileKind;

    /**
     * Fixed file name in the app's private files directory, so each in-app recording overwrites
     * the previous one. onActivityResult reads the same path back, because the bundled recorder's
     * result is not used for the location.
     */
    public static String getRecordingPath() {
        return App.instance.getFilesDir().getAbsolutePath() + File.separator + "recording.wav";
    }

    /**
     * The permission requesters are built here, before onCreate, and their callbacks are wired
     * here. onCreate only calls request, and the outcome goes to these actions.
     */
    public RingtoneEditor() {
        String[] permissions;
        // Android 13 and later grants audio read access through READ_MEDIA_AUDIO; older releases
        // need the general external storage read and write permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] { Manifest.permission.READ_MEDIA_AUDIO };
        } else {
            permissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        }
        multiRequester = new MultiplePermissionsRequester(
                this,
                permissions
        );
        multiRequester.onGranted = new GrantedAdapter(new EditorStorageGranted(this));
        multiRequester.onDenied = new ResultAdapter(new StorageDeniedAction(this));
        multiRequester.onPermanentlyDenied = new FinishedAdapter(new StorageDeniedOrReadyCallback(this));
        multiRequester.onRationale = new ResultAdapter(new StorageDeniedOrReadyCallback(this));
        // Same scheme for recording. The permission it asks for is read later from
        // requester.permission in handleIntent.
        recordPermissionRequester = new PermissionRequester(this);
        recordPermissionRequester.onGranted = new GrantedAdapter(new RecordGrantedAction(this));
        recordPermissionRequester.onDenied = new GrantedAdapter(new RecordDeniedAction(this));
        recordPermissionRequester.onPermanentlyDenied = new ResultAdapter(new RecordPermanentlyDeniedPoster(this));
        recordPermissionRequester.onRationale = new GrantedAdapter(new RecordRationalePoster(this));
        infoMessage = "";
        title = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Marks the UI active before the superclass call, so anything run during creation already
        // sees the flag.
        App.instance.setUiActive(true);
        super.onCreate(bundle);

        // Back behaves like the home item: it schedules an interstitial and finishes.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // No content view is set here; views exist only after setupViews, so fields such as
        // waveformView stay null until then.
        pendingUri = null;
        mediaPlayer = null;
        isPlaying = false;
        Intent intent = getIntent();
        if (intent != null) {
            wasGetContentIntent = intent.getBooleanExtra("was_get_content_intent", false);
            soundFile = null;
            markerKeyDown = false;

            // Results go to the granted, denied, permanently denied and rationale actions set up
            // in the constructor.
            multiRequester.request();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_options, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        Logger.log("EditActivity OnDestroy");
        // The player is stopped and released before the field is cleared. startPlayback returns
        // early on a null player, so later calls do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
        // The time fields stop refreshing with the screen.
        App.handler.removeCallbacks(updateTimeRunnable);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Space toggles playback from the start marker, because startPlayback stops when already
        // playing.
        if (i == KeyEvent.KEYCODE_SPACE) {
            startPlayback(startPos);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                // Playback stops so the save dialog does not open over running audio.
                if (isPlaying) {
                    stopPlayback();
                }

                // Message aimed at SaveFilenameHandler, handed to the dialog to send back the
                // chosen name.
                Message message = Message.obtain(new SaveFilenameHandler(this));

                int saveDialogTheme =
                        R.style.Theme_CreateRingtone_Dialog;
                // Recordings use their own dialog theme, but only on Lollipop and later.
                if (recorded && SdkChecks.isLollipopOrLater()) {
                    saveDialogTheme = R.style.Theme_EditRecording_Dialog;
                }

                new SaveRingtoneDialog(this, title, message, saveDialogTheme).show();
                return true;
            // Resets the selection to 0 to 15 seconds at the current zoom. Setting only
            // targetOffset to 0 makes the view ease back to the start instead of jumping. Without
            // a waveform only the scroll target resets.
            case R.id.action_reset:
                if (waveformView != null) {
                    startPos = waveformView.secondsToPixels(0.0);
                    endPos = waveformView.secondsToPixels(15.0);
                    selectionLength = endPos - startPos;
                }
                targetOffset = 0;
                updateViews();
                return true;
            // The action-bar home button ends the editor the same way as back.
            case android.R.id.home:
                ActivityHelpers.scheduleInterstitialAd(this);
                finish();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Titles are set again each time the menu is prepared, so they come from Strings and not
        // from the menu resource.
        menu.findItem(R.id.action_save).setVisible(true).setTitle(Strings.get(R.string.menu_save));
        menu.findItem(R.id.action_reset).setVisible(true).setTitle(Strings.get(R.string.menu_reset));
        return true;
    }

    /**
     * Every pixel position depends on the zoom level, so after the view zooms, selection, width
     * and offset are read back from it. targetOffset is set equal to offset so the easing step
     * does not scroll afterwards.
     */
    public final void zoomIn() {
        waveformView.zoomIn();
        startPos = waveformView.getStart();
        endPos = waveformView.getEnd();
        selectionLength = endPos - startPos;
        int[] iArr = waveformView.zoomLevelLengths;
        maxPos = iArr != null ? iArr[waveformView.zoomLevel] : 0;
        offset = waveformView.getOffset();
        targetOffset = offset;
        
        updateViews();
    }

    /**
     * Mirror of zoomIn: after the view zooms out, all zoom-dependent pixel fields are reloaded
     * from it.
     */
    public final void zoomOut() {
        waveformView.zoomOut();
        startPos = waveformView.getStart();
        endPos = waveformView.getEnd();
        selectionLength = endPos - startPos;
        int[] iArr = waveformView.zoomLevelLengths;
        maxPos = iArr != null ? iArr[waveformView.zoomLevel] : 0;
        offset = waveformView.getOffset();
        targetOffset = offset;
        
        updateViews();
    }

    /**
     * Records where and when the finger went down and stops any fling. Move and end work from
     * these values.
     */
    @Override
    public final void waveformTouchStart(float x) {
        isDragging = true;
        touchStart = x;
        touchInitialOffset = offset;
        scrollVelocity = 0;
        touchStartTime = System.currentTimeMillis();
    }

    @Override
    public final void waveformTouchMove(float x) {
        // Moving the finger left scrolls forward. Example: initial offset 100, touch at 300,
        // finger now at 250 gives offset 150, then clamped to 0..maxPos.
        offset = clamp((int) (touchInitialOffset + (touchStart - x)));
        updateViews();
    }

    @Override
    public final void waveformTouchEnd() {
        isDragging = false;
        // Without this the easing step in updateViews would pull the view back to the old target.
        targetOffset = offset;
        // A tap of under 300 ms plays from the tapped point, or stops playback (startPlayback
        // toggles).
        if (System.currentTimeMillis() - touchStartTime < 300) {
            // touchStart + offset turns the screen x into a waveform pixel: touch at 120 with
            // offset 400 plays from pixel 520.
            startPlayback((int) (touchStart + offset));
        }
    }

    @Override
    public final void waveformFling(float velocityX) {
        isDragging = false;
        targetOffset = offset;
        // Negated because a leftward fling (negative velocityX) should increase the offset. A
        // fling at -2400 gives scrollVelocity 2400.
        scrollVelocity = (int) (-velocityX);
        updateViews();
    }

    @Override
    public final void waveformDraw() {
        // Each draw runs the next step of a scroll, a fling or playback, which draws again.
        viewWidth = waveformView.getMeasuredWidth();
        // When nothing is moving, no update is requested, which ends the redraw loop started by
        // invalidate in updateViews.
        if (targetOffset != offset || isPlaying || scrollVelocity != 0) {
            updateViews();
        }
    }

    @Override
    public final void waveformZoomIn() {
        zoomIn();
    }

    @Override
    public final void waveformZoomOut() {
        zoomOut();
    }

    /**
     * Switches between pause and play image and text to match isPlaying; called after every start
     * and stop.
     */
    public final void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.btn_pause);
            playButton.setContentDescription(Strings.get(R.string.stop));
        } else {
            playButton.setImageResource(R.drawable.btn_play);
            playButton.setContentDescription(Strings.get(R.string.play));
        }
    }

    /**
     * Queries the media provider for title, artist and display name, but only when a URI exists
     * and at least one of the three is missing. Only the first row is read, and it overwrites all
     * three fields. An empty title becomes "Unknown". Query failures are logged and leave the
     * fields as they were.
     */
    public final void loadMetadata() {
        if (fileUri == null || (title != null && artist != null && fileName != null)) {
            return;
        }

        try {
            ContentResolver resolver = App.instance.getContentResolver();
            String[] projection = new String[] {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DISPLAY_NAME};
            // A null cursor means the provider returned nothing, so the fields are left untouched.
            Cursor cursor = resolver.query(fileUri, projection, null, null, null);
            if (cursor == null) {
                return;
            }
            try {
                if (cursor.moveToFirst()) {
                    title = cursor.getString(0);
                    if (title == null || title.length() == 0) {
                        title = "Unknown";
                    }
                    artist = cursor.getString(1);
                    fileName = cursor.getString(2);
                }
            } finally {
                cursor.close();
            }
        } catch (UnsupportedOperationException unsupportedOperationException) {
            Logger.logException(unsupportedOperationException);
        } catch (IllegalStateException illegalStateException) {
            Logger.logException(illegalStateException);
        } catch (SecurityException securityException) {
            Logger.logException(securityException);
        }
    }

    /**
     * Handles successful results only. Request 1 is a recording. The bundled recorder always
     * writes to getRecordingPath, so its result intent is not needed; the system recorder returns
     * the URI in its data. Request 2 comes from the contact chooser and needs no action.
     */
    private void onActivityResult(int requestCode, Intent intent) {
        switch (requestCode) {
            default:
                return;
            case 1:
                recorderLaunched = false;

                // The system recorder returned no data, so there is nothing to edit and the editor
                // closes.
                if (intent == null && !useAppRecorder) {
                    finish();
                    return;
                } else {
                    // The recording URI becomes both pendingUri and fileUri, and getPathFromUri
                    // supplies the file name from the provider's DATA column or the URI path.
                    if (useAppRecorder) {
                        String recordingPath = getRecordingPath();
                        pendingUri = Uri.fromFile(new File(recordingPath));
                        fileUri = pendingUri;
                        fileName = getPathFromUri(pendingUri);
                    } else {
                        pendingUri = intent.getData();
                        fileUri = pendingUri;
                        fileName = getPathFromUri(pendingUri);
                    }

                    ActivityHelpers.loadAdIfNeeded(this);
                    recorded = true;
                    startLoading();
                    return;
                }
            case 2:
                return;
        }

    }

    /**
     * MediaStoreHelper gets the first chance and consumes results it handles. A recording that was
     * cancelled or failed (request 1) closes the editor; other failed results are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (MediaStoreHelper.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            onActivityResult(requestCode, data);
        } else {
            if (requestCode == 1) {
                recorderLaunched = false;
                finish();
            }
        }
    }

    /**
     * A SecurityException during the query is swallowed, and the empty string set at the start is
     * returned. The result can therefore be null (no rows), empty, or a path.
     */
    public final String getPathFromUri(Uri uri) {
        String string = "";
        try {
            // A cursor with no rows returns null. Otherwise the DATA column is read, and the URI's
            // own path is used when that column is empty.
            // A plain query, not a managed one: the activity would requery it on restart after
            // the close below.
            Cursor query = getContentResolver().query(uri, null, "", null, null);
            if (query != null) {
                try {
                    if (query.getCount() == 0) {
                        return null;
                    }
                    query.moveToFirst();
                    string = query.getString(query.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                } finally {
                    query.close();
                }
            }
            if (string == null || string.length() == 0) {
                string = uri.getPath();
            }
        } catch (SecurityException e) {
        }
        return string;
    }

    /**
     * Shows a cancelable progress dialog, then starts three background tasks: metadata, player
     * preparation, and sound file decoding with LoadProgressListener reporting progress.
     */
    public final void startLoading() {
        try {
            loadingStartTime = System.currentTimeMillis();
            isLoading = true;
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setTitle(Strings.get(R.string.loading));
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(new RingtoneCancelListener(this));
            loadingDialog.show();
            TaskRunner.runInBackground(new LoadMetadataTask(this, 1));
            
            LoadProgressListener loadingProgressListener = new LoadProgressListener(this);
            // Cleared before the player and sound file tasks start. While it is false,
            // startPlayback plays the whole file and seeks, instead of handing the player a byte
            // range.
            isLoaded = false;
            TaskRunner.runInBackground(new PreparePlayerTask(this));
            TaskRunner.runInBackground(new LoadSoundFileTask(this, loadingProgressListener));
        } catch (WindowManager.BadTokenException e) {
            Logger.logException(e);
        }
    }

    /**
     * Captures the zoom level from the current waveform before setupViews inflates a new layout
     * and replaces it. The level goes to WaveformFocusRunnable, posted 500 ms later.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        WaveformView waveform = waveformView;
        super.onConfigurationChanged(configuration);
        int i = waveform != null ? waveform.getZoomLevel() : 0;
        setupViews();
        
        App.handler.postDelayed(new WaveformFocusRunnable(this, i), 500);
    }

    /**
     * Inflates the editor layout and binds every view, listener and marker. It ends with
     * updateViews so markers and waveform are placed for the current state. It can run again on a
     * configuration change, which gives fresh views.
     */
    public final void setupViews() {
        setContentView(R.layout.editor);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;

        // Marker offsets scale with screen density: at density 2.0 they are 92, 96 and 20 pixels.
        startMarkerLeftInset = (int) (46.0f * density);
        endMarkerRightInset = (int) (48.0f * density);
        endMarkerBottomMargin = startMarkerTopMargin = (int) (density * 10.0f);

        startText = findViewById(R.id.starttext);
        // With no start text in the layout, the method stops here and nothing else is bound.
        if (startText == null) {
            return;
        }

        // One watcher serves all three time fields and acts on whichever has focus.
        startText.addTextChangedListener(timeTextWatcher);
        endText = findViewById(R.id.endtext);
        endText.addTextChangedListener(timeTextWatcher);
        lengthText = findViewById(R.id.length);
        lengthText.addTextChangedListener(timeTextWatcher);

        TextView text = findViewById(R.id.length2);
        text.setText(Strings.get(R.string.length));

        if (recorded) {
            startText.setTextColor(getResources().getColor(R.color.edit_recording_action_bar_background));
            endText.setTextColor(getResources().getColor(R.color.edit_recording_action_bar_background));
            lengthText.setTextColor(getResources().getColor(R.color.edit_recording_action_bar_background));
        }

        playButton = (ImageView)findViewById(R.id.play);
        playButton.setOnClickListener(playClickListener);
        ((ImageView)findViewById(R.id.rew)).setOnClickListener(rewClickListener);
        ((ImageView)findViewById(R.id.ffwd)).setOnClickListener(ffwdClickListener);
        TextView view1 = (TextView) findViewById(R.id.mark_start);
        view1.setOnClickListener(markClickListener);
        view1.setText(Strings.get(R.string.start_label));
        TextView view2 = (TextView) findViewById(R.id.mark_end);
        view2.setOnClickListener(markClickListener);
        view2.setText(Strings.get(R.string.end_label));

        updatePlayButton();

        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.setListener(this);
        if (recorded) {
            waveformView.selectedLinePaint.setColor(getResources().getColor(R.color.recording_waveform_selected));
        }

        infoText = (TextView) findViewById(R.id.info);
        infoText.setText(infoMessage);

        // maxPos restarts at 0, which pins the offset until a sound file gives the waveform its
        // width. The -1 values force the next time refresh.
        maxPos = 0;
        lastDisplayedStartPos = -1;
        lastDisplayedEndPos = -1;

        // Only attach the sound file if the waveform does not have one yet
        if (soundFile != null && waveformView.soundFile == null) {
            waveformView.setSoundFile(soundFile);
            waveformView.setDensity(density);
            int[] lengths = waveformView.zoomLevelLengths;
            maxPos = lengths != null ? lengths[waveformView.zoomLevel] : 0;
        }

        startMarker = findViewById(R.id.startmarker);
        startMarker.setListener(this);
        // Alpha 255 is fully visible; updateViews hides a marker with alpha 0 once it scrolls
        // fully off the left edge.
        startMarker.setAlpha(255);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startVisible = true;
        if (recorded) {
            startMarker.setImageResource(R.drawable.marker_left_pink);
        }

        endMarker = findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(255);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endVisible = true;
        if (recorded) {
            endMarker.setImageResource(R.drawable.marker_right_pink);
        }

        // Places both markers and the waveform for the current positions before the zoom buttons
        // are wired.
        updateViews();

        // The trailing 1 is passed to each listener as given.
        findViewById(R.id.zoom_in).setOnClickListener(new CreateTabOrZoomInListener(this, 1));
        findViewById(R.id.zoom_out).setOnClickListener(new ContactsTabOrZoomOutListener(this, 1));
    }

    /**
     * Shows a long toast saying the file can't be edited, then closes the editor.
     */
    public final void showUnableToEditAndFinish() {
        PackageChecker.showToast(Toast.LENGTH_LONG, Strings.get(R.string.unable_to_edit));
        finish();
    }

    /**
     * Keeps a scroll offset within the waveform: with maxPos 800, -5 becomes 0, 900 becomes 800
     * and 300 stays 300.
     */
    public final int clamp(int x) {
        return x < 0 ? 0 : Math.min(x, maxPos);
    }

    /**
     * Shares the activity's lock with stopPlayback and startPlayback. Each call follows the
     * playhead, advances a fling or eases toward the target offset, pushes selection and offset to
     * the waveform, then places the markers. The invalidate call redraws, waveformDraw calls back
     * here, and the loop runs while anything is still moving.
     */
    public final synchronized void updateViews() {
        if (waveformView != null) {
            if (isPlaying && mediaPlayer != null) {
                // Adding playStartOffset gives time in the whole file: a range started at 12000 ms
                // with the player at 1500 ms is 13500 ms.
                int currentPosition = mediaPlayer.getCurrentPosition() + playStartOffset;
                int b = waveformView.millisecsToPixels(currentPosition);
                waveformView.setPlayback(b);
                // Aims to keep the playhead in the middle of the view; the easing step below then
                // moves toward that target.
                setScrollTarget(b - (viewWidth / 2));
                // Playback ends at playEndMillis even when the player could go on.
                if (currentPosition >= playEndMillis) {
                    stopPlayback();
                }
            }
            
            // While a finger drags, waveformTouchMove sets the offset directly, so neither fling
            // nor easing runs.
            if (!isDragging) {
                if (scrollVelocity != 0) {
                    // Fling: move by the velocity and slow it down each frame
                    int velocityChange = scrollVelocity / 30;
                    if (scrollVelocity > 80) {
                        scrollVelocity -= 80;
                    } else if (scrollVelocity < -80) {
                        scrollVelocity += 80;
                    } else {
                        scrollVelocity = 0;
                    }
                    
                    offset = offset + velocityChange;
                    // The view stops when its middle reaches the waveform's end, and at 0 on the
                    // left; either limit ends the fling.
                    if (offset + (viewWidth / 2) > maxPos) {
                        offset = maxPos - (viewWidth / 2);
                        scrollVelocity = 0;
                    }
                    if (offset < 0) {
                        offset = 0;
                        scrollVelocity = 0;
                    }
                    targetOffset = offset;
                } else {
                    // Ease the offset towards the target offset
                    int offsetDiff = targetOffset - offset;
                    // Moves a tenth of the gap when it is over 10 pixels, else one pixel. Gaps of
                    // 250, 7 and -35 give steps of 25, 1 and -3, so the offset reaches the target
                    // exactly.
                    int offsetIncrement = offsetDiff > 10 ? offsetDiff / 10 :
                            (offsetDiff > 0 ? 1 :
                            (offsetDiff < -10 ? offsetDiff / 10 :
                            (offsetDiff < 0 ? -1 : 0)));
                    
                    offset = offset + offsetIncrement;
                }
            }
            
            // The waveform draws selection and scroll from these fields, so they must be set
            // before invalidate.
            waveformView.selectionStart = startPos;
            waveformView.selectionEnd = endPos;
            waveformView.offset = offset;
            waveformView.invalidate();

            // Accessibility text pairs each marker's label with its time as formatTime shows it.
            startMarker.setContentDescription(Strings.get(R.string.start_marker) + " " + formatTime(startPos));
            endMarker.setContentDescription(Strings.get(R.string.end_marker) + " " + formatTime(endPos));

            // Example: startPos 100, offset 300 and inset 92 give -292. A 40-px-wide marker then
            // ends at -252, fully left of the view, so it is hidden and pinned at x 0.
            int startMarkerLeft = startPos - offset - startMarkerLeftInset;
            if (startMarkerLeft + startMarker.getWidth() < 0) {
                if (startVisible) {
                    startMarker.setAlpha(0);
                    startVisible = false;
                }
                startMarkerLeft = 0;
            } else if (!startVisible) {
                // Shows the marker again only when it was hidden, so visible markers are not
                // reposted on every frame.
                TaskRunner.runOnUi(new ShowStartMarker(this));
            }

            // Aligns the end marker so its right edge sits the right inset past endPos on screen.
            int endMarkerLeft = endPos - offset - endMarker.getWidth() + endMarkerRightInset;
            if (endMarkerLeft + endMarker.getWidth() < 0) {
                if (endVisible) {
                    endMarker.setAlpha(0);
                    endVisible = false;
                }
                endMarkerLeft = 0;
            } else if (!endVisible) {
                // The end marker is shown again through the main handler, wrapped in
                // UiActionRunnable.
                App.handler.post(new UiActionRunnable(new ShowEndMarker(this)));
            }

            // The start marker hangs from the top margin, and the end marker
            // sits on the waveform's bottom edge, raised by the bottom margin.
            int wrap = AbsoluteLayout.LayoutParams.WRAP_CONTENT;
            startMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(wrap, wrap, startMarkerLeft, startMarkerTopMargin));
            endMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(wrap, wrap, endMarkerLeft, waveformView.getMeasuredHeight() - endMarker.getHeight() - endMarkerBottomMargin));
        }
    }

    /**
     * Pausing instead of stopping keeps the player in a state where start can be called again
     * without preparing. This matters for the whole-file path in startPlayback.
     */
    public final synchronized void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The waveform's playhead value is replaced before isPlaying is cleared.
        waveformView.setPlayback(-1);
        isPlaying = false;

        updatePlayButton();
    }

    /**
     * Ignored during a drag so playback following does not fight the finger. The target is kept
     * between 0 and maxPos - viewWidth/2: with maxPos 1000 and width 600, 800 becomes 700. A
     * waveform narrower than half the view gives 0.
     */
    public final void setScrollTarget(int i) {
        if (!isDragging) {
            targetOffset = i;
            if (targetOffset + (viewWidth / 2) > maxPos) {
                targetOffset = maxPos - (viewWidth / 2);
            }
            if (targetOffset < 0) {
                targetOffset = 0;
            }
        }
    }

    /**
     * Turns a pixel position into seconds with two decimals. It returns the empty string until the
     * waveform is initialized, which is why the time texts stay blank before loading.
     */
    public final String formatTime(int i) {
        WaveformView waveform = waveformView;
        if (waveform == null || !waveform.initialized) {
            return "";
        }
        double d = waveform.pixelsToSeconds(i);
        int i2 = (int) d;
        double d2 = (double) i2;
        // Hundredths are rounded half up: 3.456 s gives 46 and "3.46". 3.996 s rounds to 100, so
        // the carry below makes it "4.00".
        int i3 = (int) ((100.0d * (d - d2)) + 0.5d);
        if (i3 >= 100) {
            i2++;
            i3 -= 100;
            if (i3 < 10) {
                i3 *= 10;
            }
        }
        StringBuilder sb;
        // Hundredths under 10 get a leading zero: 2.05 s gives "2.05", not "2.5".
        if (i3 < 10) {
            sb = new StringBuilder();
            sb.append(i2);
            sb.append(".0");
            sb.append(i3);
        } else {
            sb = new StringBuilder();
            sb.append(i2);
            sb.append(".");
            sb.append(i3);
        }
        return sb.toString();
    }

    /**
     * Toggles playback. The end depends on where playback starts. With startPos 200 and endPos
     * 600, pixel 100 plays to the start marker, pixel 300 to the end marker, and pixel 700 to the
     * end of the waveform.
     */
    public final void startPlayback(int offsetGoal) {
        synchronized (this) {
            if (isPlaying) {
                stopPlayback();
                return;
            }
            if (mediaPlayer == null) {
                return;
            }

            try {
                playStartMillis = waveformView.pixelsToMillisecs(offsetGoal);
                if (offsetGoal < startPos) {
                    playEndMillis = waveformView.pixelsToMillisecs(startPos);
                } else {
                    if (offsetGoal > endPos) {
                        playEndMillis = waveformView.pixelsToMillisecs(maxPos);
                    } else {
                        playEndMillis = waveformView.pixelsToMillisecs(endPos);
                    }
                }
                playStartOffset = 0;
                // Times become frames, then byte offsets in the file, so the player can be given
                // just the selected bytes.
                int startFrame = waveformView.secondsToFrames((double) playStartMillis * 0.001d);
                int endFrame = waveformView.secondsToFrames((double) playEndMillis * 0.001d);
                int startByte = soundFile.frameToByteOffset(startFrame);
                int endByte = soundFile.frameToByteOffset(endFrame);
                // Until loading ends or while an offset is negative, the prepared player runs the
                // whole file, seeking to playStartMillis; playStartOffset stays 0.
                if (!isLoaded || startByte < 0 || endByte < 0) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
                            stopPlayback();
                        }
                    });
                    isPlaying = true;
                    if (playStartOffset == 0) {
                        mediaPlayer.seekTo(playStartMillis);
                    }
                    mediaPlayer.start();
                    updateViews();
                    updatePlayButton();
                    return;
                }
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Only the bytes between the two frames are played, so the player's own time 0
                    // equals playStartMillis. That is why playStartOffset is set to it and no seek
                    // follows. The player keeps its own copy of the descriptor, so ours is closed.
                    try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(fileUri, "r")) {
                        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                        mediaPlayer.setDataSource(fileDescriptor, (long) startByte, (long) (endByte - startByte));
                    }
                    mediaPlayer.prepare();
                    playStartOffset = playStartMillis;
                } catch (Exception exception) {
                    System.out.println("Exception trying to play file subset");
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(fileUri, "r")) {
                        FileDescriptor fileDescriptor2 = descriptor.getFileDescriptor();
                        mediaPlayer.setDataSource(fileDescriptor2);
                    }
                    mediaPlayer.prepare();
                    playStartOffset = 0;
                }
                // Playback ending on its own goes through stopPlayback, so button and playhead
                // reset the same way as a manual stop.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final synchronized void onCompletion(MediaPlayer mediaPlayer) {
                        stopPlayback();
                    }
                });
                
                isPlaying = true;
                if (playStartOffset == 0) {
                    mediaPlayer.seekTo(playStartMillis);
                }
                
                mediaPlayer.start();
                updateViews();
                updatePlayButton();
                return;
            } catch (Exception exception) {
                Logger.logException(exception);
                TaskRunner.runOnUi(new ShowResultDialog(this, exception, Strings.get(R.string.play_error)));
            }
        }
    }

    /**
     * Works only once storage access is granted. It sets fileUri from, in order: the "uri" extra,
     * the "id" extra as a MediaStore audio item, the intent data (the word "record" or a file
     * path), and last the "furi" extra. A fileUri from an earlier call is kept when no source
     * overrides it. It ends by posting OpenFileRunnable with the raw data string.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (!multiRequester.hasPermissions()) {
            return;
        }
        
        Uri inputUri = intent.getData();
        // The data URI's string form is compared with "record" and otherwise used as a file system
        // path.
        String path = inputUri == null ? null : inputUri.toString();
        
        String uriString = intent.getStringExtra("uri");
        String fileUriString = intent.getStringExtra("furi");
        title = intent.getStringExtra("title");
        artist = intent.getStringExtra("artist");
        fileName = intent.getStringExtra("fileName");
        // -1 marks the id extra as absent.
        long mediaId = intent.getLongExtra("id", -1);

        if (uriString != null) {
            fileUri = Uri.parse(uriString);
        }

        if (fileUri == null && mediaId != -1) {
            fileUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);
        }

        if (fileUri != null) {
            loadMetadata();
        }

        // With a URI already known or no data at all, the only step left here is loading an ad.
        if (fileUri != null || path == null) {
            ActivityHelpers.loadAdIfNeeded(this);
        } else if ("record".equals(path)) {
            try {
                PermissionRequester requester = recordPermissionRequester;
                if (!PermissionUtils.isGranted(requester.activity, requester.permission)) {
                    recordPermissionRequester.request();
                    return;
                }

                useAppRecorder = PackageChecker.shouldUseAppRecorder(this);
                
                if (useAppRecorder) {
                    String recordingPath = getRecordingPath();
                    Random random = new Random();
                    // Picks the recorder's color at random; values other than 1, 2 and 3 keep the
                    // accent color.
                    int randomValue = (random.nextInt() % 4);
                    int color = getResources().getColor(R.color.accent);
                    if (randomValue == 1) {
                        color = getResources().getColor(R.color.action_bar_color_assign);
                    } else if (randomValue == 2) {
                        color = getResources().getColor(R.color.recording_waveform_selected);
                    } else if (randomValue == 3) {
                        color = getResources().getColor(R.color.ripple_now_playing);
                    }

                    // The static flag stops a second recorder launch while one is still open, for
                    // example after the activity is recreated.
                    if (!recorderLaunched) {
                        AudioSource audioSource = AudioSource.MIC;
                        ChannelMode channelId = ChannelMode.STEREO;
                        SampleRate sampleRateHz = SampleRate.HZ_48000;
                        Intent recorderIntent = new Intent(this, AudioRecorderActivity.class);
                        recorderIntent.putExtra("filePath", recordingPath);
                        recorderIntent.putExtra("color", color);
                        recorderIntent.putExtra("source", audioSource);
                        recorderIntent.putExtra("channel", channelId);
                        recorderIntent.putExtra("sampleRate", sampleRateHz);
                        recorderIntent.putExtra("autoStart", true);
                        recorderIntent.putExtra("keepDisplayOn", true);
                        // Request code 1 is the recording case handled in onActivityResult.
                        startActivityForResult(recorderIntent, 1);

                        recorderLaunched = true;
                    }
                } else {
                    Intent recordSoundIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                    startActivityForResult(recordSoundIntent, 1);
                }

                // Set as soon as recording starts, so views built before the result already use
                // the recording colors.
                recorded = true;
            } catch (Exception exception) {
                Logger.logException(exception);
                TaskRunner.runOnUi(new ShowResultDialog(this, exception, Strings.get(R.string.record_error)));
            }
        } else {
            // For an existing file, a MediaStore URI is looked up when MediaStore can map the
            // path. Otherwise the file gets a content URI from the "ringtone.maker.provider" path
            // strategy, and failures there are logged, leaving fileUri null.
            try {
                File file = new File(path);
                if (file.exists()) {
                    Uri mediaStoreUri = null;
                    if (MediaStore.Audio.Media.getContentUriForPath(path) != null) {
                        fileUri = MediaStoreHelper.findMediaUriForPath(path);
                        if (fileUri != null) {
                            loadMetadata();
                        }
                    } else {
                        fileUri = null;
                    }
                    
                    if (fileUri == null) {
                        try {
                            mediaStoreUri = JRTProvider.getPathStrategy(this, "ringtone.maker.provider").getUriForFile(file);
                        } catch (Throwable throwable) {
                            Logger.logException(throwable);
                        }

                        // With no name from the extras or metadata, the file path serves as the
                        // name.
                        if (fileName == null) {
                            fileName = path;
                        }

                        fileUri = mediaStoreUri;
                    }
                }
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }

        // The "furi" extra is used only when every other source gave nothing.
        if (fileUri == null && fileUriString != null) {
            fileUri = Uri.parse(fileUriString);
        }

        // A recording has no file yet, so fileUri becomes Uri.EMPTY, replacing any earlier value.
        if ("record".equals(path)) {
            fileUri = Uri.EMPTY;
        }

        // Opening continues on the UI thread with the raw data string, which may be null or
        // "record".
        TaskRunner.runOnUi(new OpenFileRunnable(this, path));
    }

    /**
     * OK goes to PermissionDialogClick with the openSettings flag and requester; Cancel goes to
     * RingtoneEditorCancelListener.
     */
    public final void showStoragePermissionDialog(BasePermissionRequester basePermissionRequester, boolean openSettings) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.permission_dialog_title).setMessage(R.string.premission_storage_message).setPositiveButton(R.string.ok, new PermissionDialogClick(this, openSettings, basePermissionRequester)).setNegativeButton(R.string.cancel, new RingtoneEditorCancelListener(this)).show();
    }

    /**
     * Record counterpart of the storage dialog, with the same button wiring.
     */
    public final void showRecordPermissionDialog(PermissionRequester permissionRequester, boolean openSettings) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.permission_dialog_title).setMessage(R.string.premission_record_message).setPositiveButton(R.string.ok, new PermissionDialogListener(this, openSettings, permissionRequester)).setNegativeButton(R.string.cancel, new RingtoneEditorCancelListener(this)).show();
    }

    /**
     * Only the focused field is applied, so values written by updateTimeRunnable into unfocused
     * fields don't feed back. Partial input such as "" or "." fails to parse and is ignored until
     * it becomes a number.
     */
    public final TextWatcher timeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing "2.5" into the start field moves the start marker to secondsToPixels(2.5) and
            // recomputes the length.
            if (startText.hasFocus()) {
                try {
                    startPos = waveformView.secondsToPixels(Double.parseDouble(startText.getText().toString()));
                    selectionLength = endPos - startPos;
                    updateViews();
                } catch (NumberFormatException ignored) {
                }
            }
            
            if (endText.hasFocus()) {
                try {
                    endPos = waveformView.secondsToPixels(Double.parseDouble(endText.getText().toString()));
                    selectionLength = endPos - startPos;
                    updateViews();
                } catch (NumberFormatException ignored) {
                }
            }
            
            // Editing the length keeps the start and moves the end to start plus the typed length.
            if (lengthText.hasFocus()) {
                try {
                    int length = waveformView.secondsToPixels(Double.parseDouble(lengthText.getText().toString()));
                    selectionLength = length;
                    endPos = startPos + length;
                    updateViews();
                } catch (NumberFormatException ignored) {
                }
            }
        }
    };

    /**
     * Play button toggles playback from the start marker.
     */
    public final View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startPlayback(startPos);
        }
    };

    /**
     * While playing, jumps back 5000 ms but not below playStartMillis. When stopped, it focuses
     * the start marker and scrolls to center it.
     */
    public final View.OnClickListener rewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isPlaying) {
                int newPosition = mediaPlayer.getCurrentPosition() - 5000;
                if (newPosition < playStartMillis) {
                    newPosition = playStartMillis;
                }
                mediaPlayer.seekTo(newPosition);
            } else {
                startMarker.requestFocus();
                centerOnMarker(startMarker);
            }
        }
    };

    /**
     * Centers the chosen marker by setting a scroll target, so the view eases there.
     * UpdateEditorViews runs 100 ms later to start the animation.
     */
    public final void centerOnMarker(MarkerView markerView) {
        markerKeyDown = false;
        if (markerView == startMarker) {
            setScrollTarget(startPos - (viewWidth / 2));
        } else {
            setScrollTarget(endPos - (viewWidth / 2));
        }
        App.handler.postDelayed(new UpdateEditorViews(this, 2), 100);
    }

    /**
     * While playing, jumps 5000 ms ahead but not past playEndMillis. When stopped, it focuses and
     * centers the end marker.
     */
    public final View.OnClickListener ffwdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isPlaying) {
                int i2 = mediaPlayer.getCurrentPosition() + 5000;
                if (i2 > playEndMillis) {
                    i2 = playEndMillis;
                }
                mediaPlayer.seekTo(i2);
            } else {
                endMarker.requestFocus();
                centerOnMarker(endMarker);
            }
        }
    };

    /**
     * Sets the selection start to the current playhead; it does nothing while stopped.
     */
    public final View.OnClickListener markClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isPlaying) {
                // playStartOffset turns the player's position into time in the whole file before
                // conversion to pixels.
                startPos = waveformView.millisecsToPixels(mediaPlayer.getCurrentPosition() + playStartOffset);
                selectionLength = endPos - startPos;
                updateViews();
            }
        }
    };

    /**
     * Copies selection start, end and length into their texts when they change, skipping a field
     * the user is editing. It reposts itself every 100 ms, and onDestroy removes it.
     */
    public final Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (startPos != lastDisplayedStartPos && !startText.hasFocus()) {
                    startText.setText(formatTime(startPos));
                    lastDisplayedStartPos = startPos;
                }

                if (endPos != lastDisplayedEndPos && !endText.hasFocus()) {
                    endText.setText(formatTime(endPos));
                    lastDisplayedEndPos = endPos;
                }

                if (selectionLength != lastDisplayedLength && !lengthText.hasFocus()) {
                    lengthText.setText(formatTime(selectionLength));
                    lastDisplayedLength = selectionLength;
                }

                // The repost sits inside the try, so an exception before it logs the error and
                // ends the refresh loop.
                App.handler.postDelayed(updateTimeRunnable, 100);
            } catch (Throwable th) {
                Logger.logException(th);
            }
        }
    };

    /**
     * Shown after a save to offer making the saved sound the default, assigning it to a contact,
     * or closing.
     */
    public static final class AfterSaveDialog extends Dialog {

        /**
         * A weak reference, so an open dialog does not keep a destroyed editor reachable;
         * onButtonClicked checks for null.
         */
        public WeakReference<RingtoneEditor> activityRef;

        public Uri savedUri;

        public AfterSaveDialog(RingtoneEditor ringtoneEditor, int theme, Uri uri) {
            
            super(ringtoneEditor, theme);
            
            activityRef = new WeakReference<>(ringtoneEditor);
            savedUri = uri;
            setContentView(R.layout.after_save_action);
            setTitle(Strings.get(R.string.alert_title_success));
            TextView text = findViewById(R.id.what_to_do);
            text.setText(Strings.get(R.string.what_to_do_with_ringtone));
            TextView text2 = findViewById(R.id.button_make_default);
            text2.setText(Strings.get(R.string.make_default_ringtone_button));
            TextView text3 = findViewById(R.id.button_choose_contact);
            text3.setText(Strings.get(R.string.context_menu_contact));
            TextView text4 = findViewById(R.id.button_do_nothing);
            text4.setText(Strings.get(R.string.close));
            // Each button gets its own listener; the numbers are passed to the listeners as given.
            findViewById(R.id.button_make_default).setOnClickListener(new CreateTabOrMakeDefaultListener(this, 1));
            findViewById(R.id.button_choose_contact).setOnClickListener(new MyRingtonesTabOrChooseContactListener(this, 1));
            findViewById(R.id.button_do_nothing).setOnClickListener(new ContactsTabOrDoNothingListener(this, 2));
        }

        /**
         * Acts on a clicked button id through the editor, if it still exists. Choose contact opens
         * the contact screen for the saved URI with request 2. Make default starts
         * DefaultRingtoneOrDeleteTask, only when the editor is not finishing and may write
         * settings. Any other id finishes with RESULT_OK. The dialog is dismissed in every case.
         */
        public final void onButtonClicked(int i) {
            RingtoneEditor ringtoneEditor = activityRef.get();
            if (ringtoneEditor != null) {
                Uri uri = savedUri;
                if (i == R.id.button_choose_contact) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_EDIT, uri);
                        intent.setClassName("ringtone.maker", ActivityChooseContact.class.getName());
                        ringtoneEditor.startActivityForResult(intent, 2);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                } else if (i != R.id.button_make_default) {
                    // Any id other than the two action buttons, such as close, finishes the editor
                    // with RESULT_OK.
                    ActivityUtils.finishWithResult(ringtoneEditor, Activity.RESULT_OK, 0, null);
                } else if (!ringtoneEditor.isFinishing() && PackageChecker.canWriteSettings(ringtoneEditor)) {
                    TaskRunner.runInBackground(new DefaultRingtoneOrDeleteTask(1, ringtoneEditor, uri));
                }
            }

            PackageChecker.dismissDialog(activityRef.get(), this);
        }
    }

    /**
     * Enabled from creation, so the dispatcher sends every back press here instead of the default
     * finish.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            ActivityHelpers.scheduleInterstitialAd(RingtoneEditor.this);
            RingtoneEditor.this.finish();
        }
    };
}
