package app.reload;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.valrezo.ringtone.ActivityMain;
import com.valrezo.tools.Logger;
import com.valrezo.tools.TaskRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import adapters.ItemAdapter;
import app.ringtone.util.PermissionUtils;
import ringtone.maker.R;

/**
 * A list screen whose rows are built by onReload on a background thread.
 */
public abstract class ListFragment extends Fragment {
    public final ItemAdapter adapter = new ItemAdapter();

    /** Reloads asked for and not yet run; asks that come while one runs are folded into one more run. */
    private final AtomicInteger pendingReloads = new AtomicInteger();

    /** The main screen's tablet layout has no requester of its own: there the list asks itself. */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> resumeReload());

    /** The permissions the rows are read with. */
    public abstract String[] getPermissions();

    /** Builds the rows and hands them to loadItems. Runs on a background thread. */
    public abstract void onReload();

    /** Names the list, e.g. in the log. */
    public abstract String getKey();

    public int getPopupColor() {
        return ContextCompat.getColor(requireContext(), R.color.accent);
    }

    public void setupRecycler(FastScrollRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setPopupBgColor(getPopupColor());
        recyclerView.setThumbColor(getPopupColor());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resumeReload();
        if (requireActivity() instanceof ActivityMain) {
            for (String permission : getPermissions()) {
                if (!PermissionUtils.isGranted(requireContext(), permission)) {
                    permissionLauncher.launch(getPermissions());
                    break;
                }
            }
        }
    }

    /**
     * Reloads the list in the background. Before the view exists nothing runs: the first load
     * starts when the view is created.
     */
    public void resumeReload() {
        if (getView() != null && pendingReloads.getAndIncrement() == 0) {
            TaskRunner.execute(this::runReloads);
        }
    }

    private void runReloads() {
        int asked;
        do {
            asked = pendingReloads.get();
            try {
                onReload();
            } catch (RuntimeException e) {
                Logger.log("Reload of " + getKey() + " failed");
                Logger.logError(e);
            }
        } while (pendingReloads.addAndGet(-asked) > 0);
    }

    /** Shows the rows; may be called from any thread. */
    public void loadItems(ArrayList items) {
        TaskRunner.post(() -> adapter.setItems(items));
    }
}
