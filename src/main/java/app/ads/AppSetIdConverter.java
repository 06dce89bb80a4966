/*
 * Turns an AppSetIdInfo into an already completed future of AppSetIdResult: a null input gives a
 * null id with scope -1, otherwise the info's id and scope are copied.
 */
package app.ads;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdConverter implements FutureTransform {
    public static final AppSetIdConverter INSTANCE = new AppSetIdConverter();

    @Override
    public final FutureResult getAppSetId(Object obj) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        return FutureUtils.immediateFuture(appSetIdInfo == null ? new AppSetIdResult(null, -1)
                : new AppSetIdResult(appSetIdInfo.getId(), appSetIdInfo.getScope()));
    }
}
