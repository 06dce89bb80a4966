/*
 * Click listener shared by two screens. Mode 0 switches the main activity to its assign-contacts
 * tab, and any other mode zooms the editor out.
 */
package app.ringtone.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valrezo.ringtone.ActivityMain;
import com.valrezo.ringtone.RingtoneEditor;

public final class ContactsTabOrZoomOutListener implements View.OnClickListener
{
    /**
     * Must match the activity's real type. Mode 0 needs an ActivityMain and any other value needs
     * a RingtoneEditor, or the cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ContactsTabOrZoomOutListener(AppCompatActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                ActivityMain act = (ActivityMain) activity;
                act.showAssignContactsTab();
                break;
            default:
                RingtoneEditor edit = (RingtoneEditor) activity;
                edit.zoomOut();
                break;
        }
    }
}
