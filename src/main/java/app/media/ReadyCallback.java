package app.media;

import com.valrezo.tools.FileUtils;

/**
 * The answer to an access request for a parked delete: first is the parked request.
 */
public final class ReadyCallback implements FileUtils.Callback {
    public final Object first;
    public final Object second;

    public ReadyCallback(Object media, Object uri) {
        this.first = media;
        this.second = uri;
    }

    @Override
    public final void onComplete(boolean z) {
        // Here first must be a PendingRequest. Its callback always gets false, whatever z is.
        Object pendingRequest = this.first;
        ((MediaStoreHelper.PendingRequest)pendingRequest).callback.onResult(false);
    }
}
