/*
 * One click handler serves two screens, picked by an integer fixed at construction. The target is
 * held as Object and cast only when a click arrives, so a target of the wrong type for its kind
 * fails with ClassCastException at click time, not when the listener is built.
 */
package app.ringtone.ui;

import android.view.View;

import com.valrezo.ringtone.ActivityMain;
import com.valrezo.ringtone.RingtoneEditor;

import ringtone.maker.R;

public final class MyRingtonesTabOrChooseContactListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 expects ActivityMain and shows the my-ringtones tab. Any other kind expects a
     * RingtoneEditor.AfterSaveDialog and sends the choose-contact id.
     */
    public MyRingtonesTabOrChooseContactListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0, such as 1 or -1, takes the default branch.
        switch (this.kind) {
            case 0:
                ActivityMain activityMain = (ActivityMain) this.target;
                activityMain.showMyRingtonesTab();
                return;
            default:
                RingtoneEditor.AfterSaveDialog buttonHandler = (RingtoneEditor.AfterSaveDialog) this.target;
                buttonHandler.onButtonClicked(R.id.button_choose_contact);
                return;
        }
    }
}
