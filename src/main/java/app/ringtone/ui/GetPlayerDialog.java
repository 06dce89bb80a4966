/*
 * A task callback that, when called, asks in an alert dialog whether to fetch the preferred
 * player. OK hands an OpenStoreAction for the preferred package to TaskRunner.execute, and Cancel
 * does nothing.
 */
package app.ringtone.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.valrezo.ringtone.RingtoneApp;
import com.valrezo.tools.PreferredPackageHelper;
import com.valrezo.tools.Strings;
import com.valrezo.tools.TaskRunner;

import app.ui.OpenStoreAction;
import ringtone.maker.R;

/**
 * The preferred music player is not installed: offers to get it from the store.
 */
public final class GetPlayerDialog implements TaskRunner.TaskCallback {
    public final Screen fragment;

    public GetPlayerDialog(Screen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment or a finishing activity gets no dialog, since showing one on an
        // activity that is closing can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The preferred package is looked up only when OK is pressed, not when the dialog opens.
        new AlertDialog.Builder(activity).setMessage(Strings.get(R.string.get_player))
                .setPositiveButton(Strings.get(R.string.ok), (dialog, which) -> TaskRunner.execute(
                        new OpenStoreAction(RingtoneApp.instance, PreferredPackageHelper.getPreferredPackage(true))))
                .setNegativeButton(Strings.get(R.string.cancel), new NoOpClickListener()).show();
    }
}
