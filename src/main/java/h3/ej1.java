/*
 * Builds a new cj1 on each zzb() call. Its inputs are a new j90, the context from the first
 * provider, a ScheduledExecutorService from the second, the ra0.a executor, and an int read from
 * the third provider's a.a.
 */
package h3;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ej1 implements uk2 {
    public final cl2 a;
    public final cl2 b;
    public final cl2 c;

    public ej1(rg0 contextProvider, cl2 executorProvider, hk1 valueProvider) {
        this.a = contextProvider;
        this.b = executorProvider;
        this.c = valueProvider;
    }

    @Override
    public final Object zzb() {
        j90 collector = new j90();
        Context context = ((rg0) this.a).a();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.b.zzb();
        qa0 executor = ra0.a;
        q32.d(executor);
        Integer numValueOf = Integer.valueOf(((hk1) this.c).a.a);
        return new cj1(collector, context, scheduler, executor, numValueOf.intValue());
    }
}
