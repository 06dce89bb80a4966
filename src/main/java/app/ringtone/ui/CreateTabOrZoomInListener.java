/*
 * A shared click listener holding an activity and a kind, both fixed at construction. Each click
 * is routed by kind, either to the main screen's create-ringtone tab or to the editor's zoom in.
 */
package app.ringtone.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valrezo.ringtone.ActivityMain;
import com.valrezo.ringtone.RingtoneEditor;

public final class CreateTabOrZoomInListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public CreateTabOrZoomInListener(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 expects ActivityMain and shows the create tab. Any other kind expects a
        // RingtoneEditor and zooms in.
        switch (this.kind) {
            case 0:
                ActivityMain activityMain = (ActivityMain) this.activity;
                activityMain.showCreateRingtoneTab();
                return;
            // Every kind but 0 lands here, for example 1 or -1, so pairing an ActivityMain with a
            // nonzero kind throws ClassCastException on click.
            default:
                RingtoneEditor ringtoneEditor = (RingtoneEditor) this.activity;
                ringtoneEditor.zoomIn();
                return;
        }
    }
}
