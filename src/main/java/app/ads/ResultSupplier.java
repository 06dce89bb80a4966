/*
 * Returns the holder's current zzcgv value after a non-null check; get() and instance() do the
 * same thing.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcgv;

public final class ResultSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        zzcgv info = (zzcgv) this.holder.value;
        Preconditions.checkNotNull(info);
        return info;
    }

    public ResultSupplier(ContextHolder holder) {
        this.holder = holder;
    }

    public final zzcgv instance() {
        zzcgv info = (zzcgv) this.holder.value;
        Preconditions.checkNotNull(info);
        return info;
    }

    public final ContextHolder holder;
}
