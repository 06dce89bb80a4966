/*
 * Routes one click by kind to a target whose type depends on that kind. For ActivityMain it opens
 * the create-ringtone tab. For the after-save dialog it passes R.id.button_make_default, as if
 * that button had been clicked.
 */
package app.ringtone.ui;

import android.view.View;

import com.valrezo.ringtone.ActivityMain;
import com.valrezo.ringtone.RingtoneEditor;

import ringtone.maker.R;

/**
 * Kind 0 opens the create tab and kind 1 sends the make-default id. The target must match the kind.
 */
public final class CreateTabOrMakeDefaultListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CreateTabOrMakeDefaultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds other than 0 and 1 match no case, so the click is ignored.
        switch (this.kind) {
            case 0:
                ActivityMain activityMain = (ActivityMain) this.target;
                activityMain.showCreateRingtoneTab();
                return;
            case 1:
                RingtoneEditor.AfterSaveDialog buttonHandler = (RingtoneEditor.AfterSaveDialog) this.target;
                buttonHandler.onButtonClicked(R.id.button_make_default);
                return;
        }
    }
}
