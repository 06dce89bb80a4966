/*
 * Background task that writes the trimmed audio, registers it in the media store and reports the
 * outcome to the editor. It writes the frame range of editor.soundFile to path, bumps a stored
 * counter, drops outputs of 512 bytes or less, and tags the file with title and artist. Before
 * Android Q it inserts a media row pointing at the file; from Q on it inserts a pending entry
 * under a folder chosen by fileKind, copies the file into it and publishes it. The new Uri becomes
 * the activity result and, unless wasGetContentIntent is set, fileKind decides between a toast and
 * a follow-up task posted through TaskRunner.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.ui.Prefs;
import app.ui.SdkChecks;

import com.valrezo.AnotherMusicPlayer.JRTTag;
import com.valrezo.ringtone.RingtoneEditor;
import com.valrezo.tools.FileUtils;
import com.valrezo.tools.Logger;
import com.valrezo.tools.PackageChecker;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import saving.SaveCompleteTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ringtone.maker.R;

public final class SaveRingtoneTask implements TaskRunner.Task 
{
    public final RingtoneEditor activity;
    public final String path;
    /**
     * Start frame and, with endFrame, the length written: startFrame 100 and endFrame 350 write
     * 250 frames beginning at frame 100.
     */
    public final int startFrame;
    public final int endFrame;
    public final CharSequence title;
    /**
     * Length in seconds; the media row stores it in milliseconds.
     */
    public final int durationSeconds;

    public SaveRingtoneTask(RingtoneEditor activity, String path, int startFrame, int endFrame, CharSequence title, int durationSeconds) 
    {
        this.activity = activity;
        this.path = path;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.title = title;
        this.durationSeconds = durationSeconds;
    }
    @Override
    public final void run()
    {
        RingtoneEditor editor = this.activity;
        String path = this.path;
        CharSequence title = this.title;
        int durationSeconds = this.durationSeconds;
        File file = new File(path);
        try
        {
            editor.soundFile.writeFile(file, startFrame, endFrame - startFrame);
        }
        catch (Exception ex1)
        {
            // The loading dialog is dismissed on both the failure and success paths before
            // anything else is shown.
            PackageChecker.dismissDialog(editor, editor.loadingDialog);
            String message = ex1.getMessage();
            // Only this exact message maps to the no-space text; every other failure, including
            // other wordings, gets the generic write error.
            if ("No space left on device".equals(message))
            {
                message = Strings.get(R.string.no_space_error);
            }
            else
            {
                message = Strings.get(R.string.write_error);
            }
            // Posted to TaskRunner with the original exception and the chosen message, then the
            // task stops before touching preferences or the media store.
            TaskRunner.post(new FinishOrShowError(editor, 4, ex1, message));
            return;
        }
        PackageChecker.dismissDialog(editor, editor.loadingDialog);
        try
        {
            // The counter under this key starts at 0 when absent and grows by one for each write
            // that succeeded, even if later steps drop the file or fail.
            long max = Prefs.getInstance().getLong("zb", 0) + 1L;
            Prefs.getInstance().putLong("zb", max);
            Prefs.commit();
            // Output of 512 bytes or less is deleted and handed to SaveCompleteTask, skipping
            // tagging and media registration.
            if (file.length() <= 512)
            {
                file.delete();
                TaskRunner.post(new SaveCompleteTask(editor));
                return;
            }
            // Built once and written both into the file tag and into the media row's artist
            // column.
            String artist = Strings.get(R.string.app_name) + " - Example Apps";
            try
            {
                // Any tag failure is only logged, so the save carries on with an untagged file.
                JRTTag tag = new JRTTag(editor, path, true);
                try
                {
                    tag.setTrackName(String.valueOf(title));
                    tag.setArtist(artist);
                    tag.save();
                }
                catch (Throwable ex)
                {
                    // The tag is closed on the failure path too, and rethrowing sends the error to
                    // the outer catch that logs it.
                    tag.close();
                    throw ex;
                }
                tag.close();
            }
            catch (Throwable ex)
            {
                Logger.log(ex);
            }
            Uri uri = null;
            // Length is read after tagging, so _size includes the bytes the tag added.
            long length = file.length();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            contentValues.put("title", title.toString());
            contentValues.put("_size", Long.valueOf(length));
            contentValues.put("artist", artist);
            // Seconds to milliseconds, e.g. 30 becomes 30000.
            contentValues.put("duration", Integer.valueOf(durationSeconds * 1000));
            // For kinds 0 to 3 exactly one of these four flags is true; any other kind leaves all
            // four false.
            contentValues.put("is_ringtone", Boolean.valueOf(editor.fileKind == 3));
            contentValues.put("is_notification", Boolean.valueOf(editor.fileKind == 2));
            contentValues.put("is_alarm", Boolean.valueOf(editor.fileKind == 1));
            contentValues.put("is_music", Boolean.valueOf(editor.fileKind == 0));
            Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            try
            {
                if (!SdkChecks.isAtLeastQ())
                {
                    // Before Q the row points at the file through _data, and the file itself stays
                    // in place because the finally block deletes it only on Q and later.
                    uri = editor.getContentResolver().insert(contentUri, contentValues);
                }
                else
                {
                    // Insert a pending entry, copy the audio into it, then publish it
                    contentValues.remove("_data");
                    // A pending entry stays hidden from other apps until is_pending is set back to
                    // 0 below.
                    contentValues.put("is_pending", 1);
                    contentValues.put("_display_name", file.getName());
                    // Kind picks the folder: 0 Music, 1 Alarms, 2 Notifications, 3 Ringtones; any
                    // other value sets no relative_path.
                    int i = editor.fileKind;
                    if (i != 0)
                    {
                        if (i != 1)
                        {
                            if (i != 2)
                            {
                                if (i == 3)
                                {
                                    contentValues.put("relative_path", "Ringtones");
                                }
                            }
                            else
                            {
                                contentValues.put("relative_path", "Notifications");
                            }
                        }
                        else
                        {
                            contentValues.put("relative_path", "Alarms");
                        }
                    }
                    else
                    {
                        contentValues.put("relative_path", "Music");
                    }
                    Uri primaryUri = MediaStore.Audio.Media.getContentUri("external_primary");
                    try
                    {
                        uri = editor.getContentResolver().insert(primaryUri, contentValues);
                        // A null Uri from insert skips the copy and publish, and the method later
                        // returns without a result.
                        if (uri != null)
                        {
                            OutputStream outputStream = editor.getContentResolver().openOutputStream(uri, "w");
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                            try
                            {
                                InputStream input = FileUtils.openInputStream(file);
                                try
                                {
                                    try
                                    {
                                        // Copies in 8192-byte chunks until read returns -1; a
                                        // 20000-byte file takes reads of 8192, 8192 and 3616.
                                        byte[] buffer = new byte[8192];
                                        while (true)
                                        {
                                            int read = input.read(buffer);
                                            if (read < 0) 
                                            {
                                                break;
                                            }
                                            bufferedOutputStream.write(buffer, 0, read);
                                        }
                                        // Flushing pushes the last buffered chunk into the media
                                        // entry before the stream is closed.
                                        bufferedOutputStream.flush();
                                    }
                                    catch (Throwable ex)
                                    {
                                        bufferedOutputStream.close();
                                        throw ex;
                                    }
                                    bufferedOutputStream.close();
                                }
                                catch (Throwable ex)
                                {
                                    input.close();
                                    throw ex;
                                }
                                input.close();
                            }
                            catch (Throwable ex)
                            {
                                bufferedOutputStream.close();
                                throw ex;
                            }
                            bufferedOutputStream.close();
                            // Only is_pending is sent in the update, so the values inserted
                            // earlier are not sent again.
                            contentValues.clear();
                            // Clearing is_pending publishes the entry once the copy has completed.
                            contentValues.put("is_pending", 0);
                            editor.getContentResolver().update(uri, contentValues, null, null);
                        }
                    }
                    catch (IOException ex)
                    {
                        Logger.log(ex);
                        // A failed copy removes its pending entry and is shown as a failed write,
                        // before any result is set; the finally block still deletes the file.
                        editor.getContentResolver().delete(uri, null, null);
                        TaskRunner.post(new FinishOrShowError(editor, 4, ex, Strings.get(R.string.write_error)));
                        return;
                    }
                    catch (Throwable ex)
                    {
                        // Any other throwable from insert, copy or publish is only logged, and the
                        // task ends with no result and no message.
                        Logger.log(ex);
                        return;
                    }
                }
                // Null here comes from the pre-Q insert; the method ends silently.
                if (uri == null)
                {
                    return;
                }
                // The result carries the new media Uri back to whatever started the editor.
                editor.setResult(Activity.RESULT_OK, new Intent().setData(uri));
                if (editor.wasGetContentIntent)
                {
                    // When wasGetContentIntent is set, setting the result is the last step and no
                    // toast or follow-up task runs.
                    return;
                }
                int kind = editor.fileKind;
                // Kinds 0 and 1 end with a short toast; kind 2 posts
                // PlayOrOfferDefaultNotificationTask, and every other kind, 3 included, posts
                // SetDefaultNotificationTask with the Uri.
                if (kind == 0 || kind == 1)
                {
                    PackageChecker.showToast(Toast.LENGTH_SHORT, Strings.get(R.string.save_success_message));
                }
                else if (kind == 2)
                {
                    TaskRunner.post(new PlayOrOfferDefaultNotificationTask(editor, uri));
                }
                else
                {
                    TaskRunner.post(new SetDefaultNotificationTask(editor, uri));
                }
            }
            catch (IllegalArgumentException | SecurityException ex)
            {
                // Reached from the pre-Q insert or the steps after it, since the Q branch catches
                // every throwable itself; both are reported as a write failure.
                TaskRunner.post(new FinishOrShowError(editor, 4, ex, Strings.get(R.string.write_error)));
            }
        }
        finally
        {
            // On Android Q and later the audio lives in the media store, so the temporary file goes
            try
            {
                if (SdkChecks.isAtLeastQ())
                {
                    file.delete();
                }
            }
            catch (Throwable ex)
            {
                // A delete failure is only logged, so it cannot replace the outcome already
                // reported.
                Logger.log(ex);
            }
        }
    }
}
