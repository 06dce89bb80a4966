package app.media;

import com.applovin.exoplayer2.a.f0_2;
import com.valrezo.tools.FileUtils;
import com.yandex.mobile.ads.impl.ao;
import com.yandex.mobile.ads.impl.dt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mo;

/**
 * What first and second hold depends on which interface method is called.
 */
public final class ReadyCallback implements FileUtils.Callback, dt0.a_2 {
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
        ((f0_2)((DeleteRequests.PendingRequest)pendingRequest).callback).e(false);
    }

    @Override
    public final void invoke(Object object) {
        // Here first is the event info and second the item, passed on with the listener.
        l8_2.a_2 eventInfo = (l8_2.a_2)this.first;
        ao item = (ao)this.second;
        l8_2 listener = (l8_2) object;
        mo.D(eventInfo, item, listener);
    }
}
