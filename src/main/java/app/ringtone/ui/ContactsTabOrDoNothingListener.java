/*
 * One click listener used by two screens. Kind 0 casts the target to ActivityMain and opens the
 * assign-contacts tab. Kind 2 casts it to RingtoneEditor.AfterSaveDialog and reports the
 * do-nothing button.
 */
package app.ringtone.ui;

import android.view.View;

import com.valrezo.ringtone.ActivityMain;
import com.valrezo.ringtone.RingtoneEditor;

import ringtone.maker.R;

public final class ContactsTabOrDoNothingListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContactsTabOrDoNothingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A target of the wrong type for its kind throws ClassCastException on click. Any kind
        // other than 0 and 2 does nothing.
        switch (this.kind) {
            case 0:
                ActivityMain activityMain = (ActivityMain) this.target;
                activityMain.showAssignContactsTab();
                return;
            case 2:
                RingtoneEditor.AfterSaveDialog buttonHandler = (RingtoneEditor.AfterSaveDialog) this.target;
                buttonHandler.onButtonClicked(R.id.button_do_nothing);
                return;
        }
    }
}
