/*
 * Builds a graph of object providers for one request from an app-level component, a config
 * component, adapter arguments and a bundle, then hands out the built objects through its accessor
 * methods. The constructor creates each provider in dependency order. Each factory receives only
 * fields assigned earlier. Groups of providers are gathered into an items list and a collections
 * list, which al2 joins before another factory consumes the set. Accessors call zzb() on a stored
 * provider to get its value, while n(), r() and s() assemble larger objects from several such
 * values. Providers such as j, u, x, y, z, r, F and H are shared inputs to many later ones.
 */
package h3;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * Every field is final and set once in the constructor, either from a constructor argument or from
 * a factory built there.
 */
public final class ei0 extends iu0 {
    /**
     * App-level component. Its providers feed many factories, and its r0 provider supplies the
     * tracker in n().
     */
    public final kh0 h;
    /**
     * Config component. Besides feeding factories, it supplies values read directly in n() (a.o,
     * a.g, Y, m, v, H) and M0 in r() and s().
     */
    public final gi0 i;
    /**
     * A new e00 shared by the l and R providers and by the key resolver source.
     */
    public final e00 d;
    /**
     * Adapter arguments. n() reads their a, b and c fields and calls their a() method.
     */
    public final aj e;
    /**
     * Bundle. n() reads its a and b fields and also calls its b method.
     */
    public final lu0 f;
    /**
     * A second e00, used only by the j0 provider.
     */
    public final e00 g;
    /**
     * An ao0 built from the adapter arguments and passed to many of the factories below.
     */
    public final ao0 j;
    /**
     * Each cl2 field holds what tk2.b returns for one factory. Callers get the built value with
     * zzb() and cast it to the type they expect.
     */
    public final cl2 k;
    public final cl2 l;
    public final cl2 m;
    public final cl2 n;
    public final cl2 o;
    public final cl2 p;
    public final cl2 q;
    public final cl2 r;
    public final cl2 s;
    public final cl2 t;
    public final cl2 u;
    public final cl2 v;
    public final cl2 w;
    public final cl2 x;
    public final cl2 y;
    public final cl2 z;
    public final cl2 A;
    public final cl2 B;
    public final cl2 C;
    public final cl2 D;
    public final cl2 E;
    public final cl2 F;
    public final cl2 G;
    public final cl2 H;
    public final cl2 I;
    public final cl2 J;
    public final cl2 K;
    public final cl2 L;
    public final cl2 M;
    public final cl2 N;
    public final cl2 O;
    public final cl2 P;
    public final cl2 Q;
    public final cl2 R;
    public final cl2 S;
    public final cl2 T;
    public final cl2 U;
    public final cl2 V;
    public final cl2 W;
    public final cl2 X;
    public final cl2 Y;
    public final cl2 Z;
    public final cl2 a0;
    public final cl2 b0;
    public final cl2 c0;
    public final cl2 d0;
    public final cl2 e0;
    public final cl2 f0;
    public final cl2 g0;
    public final cl2 h0;
    public final cl2 i0;
    public final cl2 j0;
    public final cl2 k0;
    public final cl2 l0;
    public final cl2 m0;

    /**
     * Each factory here receives only fields already assigned above it, so keep that order when
     * adding or moving a provider.
     */
    public ei0(kh0 appComponent, gi0 configComponent, aj adapterArgs, lu0 bundle) {
        this.h = appComponent;
        this.i = configComponent;
        this.d = new e00();
        // This f72 is passed only to bundleSignalProvider below.
        f72 signalSource = new f72();
        this.e = adapterArgs;
        this.f = bundle;
        new ud2();
        this.g = new e00();
        // j is built before k because tp0 and many later factories receive it.
        this.j = new ao0(adapterArgs);
        // k feeds both l and R, and each of them pairs it with d.
        this.k = tk2.b(new tp0(configComponent.H, this.j, appComponent.l0));
        this.l = tk2.b(new qo0(this.d, this.k, 1));
        this.m = tk2.b(new tj0(appComponent.m0, 1));
        // From here to s a chain is built: n from j, o from j and n, p and q from o, r from m, p
        // and q, then s from r and n. r is reused later by E, V, h0 and m0.
        this.n = tk2.b(new cl0(this.j, 0));
        this.o = tk2.b(new xk0(this.j, appComponent.h, this.n, com.android.billingclient.api.r0_2.e));
        this.p = tk2.b(new qk0(appComponent.g, this.o, 0));
        this.q = tk2.b(new vk0(this.o, this.m, cr0.e, 0));
        this.r = tk2.b(new uk0(this.m, this.p, appComponent.m, this.q, appComponent.o));
        this.s = tk2.b(new yk0(this.r, l5_2.d, this.n, 0));
        // The bundle is wrapped as ru0, then f11, then combined with signalSource. The plain ru0
        // is reused by x and F.
        ru0 bundleProvider = new ru0(bundle);
        f11 wrappedBundleProvider = new f11(bundleProvider);
        yo0 bundleSignalProvider = new yo0(signalSource, wrappedBundleProvider);
        int unused = al2.c;
        // Every provider set below follows this pattern: an items list and a collections list from
        // g0_2.k, where the count passed to k equals the number of entries added afterwards,
        // joined by al2. Here l and bundleSignalProvider are the two items, and config n0, config
        // o0 and s are the three collections.
        List pipelineItems = com.android.billingclient.api.g0_2.k(2);
        List pipelineCollections = com.android.billingclient.api.g0_2.k(3);
        pipelineCollections.add(configComponent.n0);
        pipelineCollections.add(configComponent.o0);
        pipelineItems.add(this.l);
        pipelineCollections.add(this.s);
        pipelineItems.add(bundleSignalProvider);
        al2 pipelineSet = new al2(pipelineItems, pipelineCollections);
        // t is read by q(), by n() as the pipeline, and by e0, which feeds the route set.
        this.t = tk2.b(new ar0(pipelineSet, 0));
        // u is paired with appComponent.m in v, B, C, L, P, U and a0, and is read directly in n()
        // as timing.
        this.u = tk2.b(ud2.d);
        this.v = tk2.b(new cp0(this.u, appComponent.m, 0));
        // adapterFactory goes to x, y and z, while adapterConfigFactory goes only to w.
        do0 adapterFactory = new do0(adapterArgs);
        co0 adapterConfigFactory = new co0(adapterArgs);
        this.w = tk2.b(new go1(appComponent.M, appComponent.N, this.j, adapterConfigFactory, configComponent.Q));
        qu0 bundleListenerSource = new qu0(bundle, 0);
        // x takes thirteen inputs, including w and two sources built from the bundle. It is
        // wrapped five more times below, once each for the settings, event, registry, adapter and
        // scope sets.
        this.x = tk2.b(new kk0(appComponent.g, appComponent.m, appComponent.k, adapterFactory, this.j, configComponent.b0, this.w, bundleListenerSource, bundleProvider, appComponent.K, configComponent.c0, appComponent.g0, configComponent.Q));
        vo0 listenerSettingsSource = new vo0(this.x, l5_2.d, 0);
        // y and z both receive adapterFactory, j and appComponent.M. A, K, Y and c0 each combine
        // y, l5_2.d and z with a different factory type.
        this.y = tk2.b(new y11(appComponent.g, appComponent.f0, appComponent.O, adapterFactory, this.j, appComponent.M));
        this.z = tk2.b(new a71(appComponent.g, appComponent.f0, adapterFactory, this.j, appComponent.M, appComponent.l, configComponent.g));
        this.A = tk2.b(new kp0(this.y, l5_2.d, this.z, 0));
        this.B = tk2.b(new jo0(this.u, appComponent.m, 1));
        this.C = tk2.b(new hp0(this.u, appComponent.m, 0));
        // The timed set holds C as its item and config y0 as its collection. D reads it together
        // with j, and timedEventSource then carries D into the event set.
        List timedItems = com.android.billingclient.api.g0_2.k(1);
        List timedCollections = com.android.billingclient.api.g0_2.k(1);
        timedCollections.add(configComponent.y0);
        timedItems.add(this.C);
        al2 timedSet = new al2(timedItems, timedCollections);
        this.D = tk2.b(new xo0(timedSet, this.j, 1));
        io0 timedEventSource = new io0(this.D, l5_2.d, 0);
        xo0 listenerEventSource = new xo0(this.x, l5_2.d, 0);
        this.E = tk2.b(new wk0(this.r, this.n, 0));
        // F is shared by the bundle event, bundle adapter and bundle resolver sources, each
        // pairing it with the bundle.
        this.F = tk2.b(new yu0(appComponent.g, bundleProvider, this.j, appComponent.h, f72.e));
        hl0 bundleEventSource = new hl0(bundle, this.F, 1);
        // Seven items and three collections. G, built from this set, is returned by l() and feeds
        // H.
        List eventItems = com.android.billingclient.api.g0_2.k(7);
        List eventCollections = com.android.billingclient.api.g0_2.k(3);
        eventItems.add(configComponent.u0);
        eventItems.add(configComponent.v0);
        eventCollections.add(configComponent.w0);
        eventCollections.add(configComponent.x0);
        eventItems.add(this.A);
        eventItems.add(this.B);
        eventItems.add(timedEventSource);
        eventItems.add(listenerEventSource);
        eventCollections.add(this.E);
        eventItems.add(bundleEventSource);
        al2 eventSet = new al2(eventItems, eventCollections);
        this.G = tk2.b(new zj0(eventSet, 1));
        // H is read by the context settings, batch, context scope and context config sources. In
        // n() it is also passed to the bundle's b method.
        this.H = tk2.b(new rp0(this.G, this.j, appComponent.k, l5_2.d, 0));
        so0 contextSettingsSource = new so0(bundle, this.H, 1);
        ou0 auditInput = new ou0(appComponent.g, configComponent.l);
        mu0 bundleAuditSource = new mu0(bundle);
        this.I = tk2.b(new jq0(auditInput, appComponent.g, appComponent.A, bundleAuditSource, f72.e));
        pu0 auditSettingsSource = new pu0(bundle, this.I, 0);
        List settingsItems = com.android.billingclient.api.g0_2.k(5);
        List settingsCollections = com.android.billingclient.api.g0_2.k(3);
        settingsItems.add(configComponent.p0);
        settingsCollections.add(configComponent.q0);
        settingsCollections.add(configComponent.r0);
        settingsItems.add(configComponent.t0);
        settingsItems.add(this.v);
        settingsItems.add(listenerSettingsSource);
        settingsCollections.add(contextSettingsSource);
        settingsItems.add(auditSettingsSource);
        al2 settingsSet = new al2(settingsItems, settingsCollections);
        // J, from the settings set, feeds T and is also passed to r(), s() and m0.
        this.J = tk2.b(new aj0(settingsSet, 1));
        this.K = tk2.b(new jp0(this.y, l5_2.d, this.z, 0));
        this.L = tk2.b(new bp0(this.u, appComponent.m, 0));
        ah0 listenerRegistrySource = new ah0(this.x, 1);
        List registryItems = com.android.billingclient.api.g0_2.k(5);
        List registryCollections = com.android.billingclient.api.g0_2.k(2);
        registryItems.add(configComponent.z0);
        registryItems.add(configComponent.A0);
        registryCollections.add(configComponent.B0);
        registryCollections.add(configComponent.C0);
        registryItems.add(this.K);
        registryItems.add(this.L);
        registryItems.add(listenerRegistrySource);
        al2 registrySet = new al2(registryItems, registryCollections);
        // M comes from the registry set. It is returned by i() and passed to r(), s() and m0.
        this.M = tk2.b(new rj0(registrySet, 1));
        this.N = tk2.b(new bp0(this.j, appComponent.N, 1));
        w41 monitorSource = new w41(this.N, l5_2.d, 1);
        List monitorItems = com.android.billingclient.api.g0_2.k(1);
        List monitorCollections = com.android.billingclient.api.g0_2.k(1);
        monitorCollections.add(configComponent.D0);
        monitorItems.add(monitorSource);
        al2 monitorSet = new al2(monitorItems, monitorCollections);
        // O comes from the monitor set and is returned by m().
        this.O = tk2.b(new oj0(monitorSet, 1));
        this.P = tk2.b(new lp0(this.u, appComponent.m, 0));
        List flagItems = com.android.billingclient.api.g0_2.k(1);
        List flagCollections = com.android.billingclient.api.g0_2.k(1);
        flagCollections.add(configComponent.E0);
        flagItems.add(this.P);
        al2 flagSet = new al2(flagItems, flagCollections);
        // Q comes from the flag set and is passed to r(), s() and m0.
        this.Q = tk2.b(new vt0(flagSet, 0));
        this.R = tk2.b(new ro0(this.d, this.k, 1));
        yo0 listenerAdapterSource = new yo0(this.x, l5_2.d, 0);
        il0 bundleAdapterSource = new il0(bundle, this.F, 2);
        nu0 contextAdapterSource = new nu0(configComponent.H, appComponent.h, this.j, configComponent.l);
        List adapterItems = com.android.billingclient.api.g0_2.k(8);
        List adapterCollections = com.android.billingclient.api.g0_2.k(3);
        adapterItems.add(configComponent.F0);
        adapterItems.add(configComponent.G0);
        adapterItems.add(configComponent.H0);
        adapterCollections.add(configComponent.I0);
        adapterCollections.add(configComponent.J0);
        adapterCollections.add(configComponent.K0);
        adapterItems.add(configComponent.L0);
        adapterItems.add(this.R);
        adapterItems.add(listenerAdapterSource);
        adapterItems.add(bundleAdapterSource);
        adapterItems.add(contextAdapterSource);
        al2 adapterSet = new al2(adapterItems, adapterCollections);
        // S comes from the eight-item adapter set and is read by n(), r() and s().
        this.S = tk2.b(new gr0(adapterSet, 0));
        this.T = tk2.b(new fo0(this.J, 0));
        // The key resolver reads T, so T has to be built first. This makes the resolver set depend
        // on the settings set through T and J.
        gp0 keyResolverSource = new gp0(this.d, this.T, 0);
        this.U = tk2.b(new fp0(this.u, appComponent.m, 0));
        this.V = tk2.b(new al0(this.r, this.n));
        qo0 bundleResolverSource = new qo0(bundle, this.F, 2);
        List resolverItems = com.android.billingclient.api.g0_2.k(3);
        List resolverCollections = com.android.billingclient.api.g0_2.k(2);
        resolverCollections.add(configComponent.N0);
        resolverItems.add(keyResolverSource);
        resolverItems.add(this.U);
        resolverCollections.add(this.V);
        resolverItems.add(bundleResolverSource);
        al2 resolverSet = new al2(resolverItems, resolverCollections);
        // W is returned by p(), feeds g0, and is passed to r(), s() and m0.
        this.W = tk2.b(new qr0(resolverSet));
        // The status set has no items. Its only collection is config O0.
        List statusItems = com.android.billingclient.api.g0_2.k(0);
        List statusCollections = com.android.billingclient.api.g0_2.k(1);
        statusCollections.add(configComponent.O0);
        al2 statusSet = new al2(statusItems, statusCollections);
        this.X = tk2.b(new gu0(statusSet));
        this.Y = tk2.b(new ip0(this.y, l5_2.d, this.z, 0));
        // Y goes to items and batchSource, which reads H, goes to collections. Z, built from this
        // set, is passed to r() and s().
        n11 batchSource = new n11(bundle, this.H);
        List batchItems = com.android.billingclient.api.g0_2.k(1);
        List batchCollections = com.android.billingclient.api.g0_2.k(1);
        batchItems.add(this.Y);
        batchCollections.add(batchSource);
        al2 batchSet = new al2(batchItems, batchCollections);
        this.Z = tk2.b(new ar0(batchSet, 1));
        this.a0 = tk2.b(new io0(this.u, appComponent.m, 1));
        wo0 listenerScopeSource = new wo0(this.x);
        lm0 contextScopeSource = new lm0(bundle, this.H, 1);
        // b0 is shared by bundleScopeSource and scopeRouteSource. In n() it is also the scope
        // entry paired with ra0.f.
        this.b0 = tk2.b(new xv0(appComponent.g, configComponent.Q, 3));
        gp0 bundleScopeSource = new gp0(bundle, this.b0, 1);
        List scopeItems = com.android.billingclient.api.g0_2.k(3);
        List scopeCollections = com.android.billingclient.api.g0_2.k(2);
        scopeCollections.add(configComponent.P0);
        scopeItems.add(this.a0);
        scopeItems.add(listenerScopeSource);
        scopeCollections.add(contextScopeSource);
        scopeItems.add(bundleScopeSource);
        al2 scopeSet = new al2(scopeItems, scopeCollections);
        // The scope set gets no provider field of its own. scopeFactory wraps it and goes straight
        // into d0.
        tq0 scopeFactory = new tq0(scopeSet);
        this.c0 = tk2.b(new dp0(this.y, l5_2.d, this.z, 0));
        // The upload set has c0 as its only item and an empty collections list.
        List uploadItems = com.android.billingclient.api.g0_2.k(1);
        List uploadCollections = com.android.billingclient.api.g0_2.k(0);
        uploadItems.add(this.c0);
        al2 uploadSet = new al2(uploadItems, uploadCollections);
        // d0 combines scopeFactory with the upload set. It is read in n() as upload and also in
        // r() and s().
        this.d0 = tk2.b(new ar(scopeFactory, uploadSet, l5_2.d, appComponent.k, 1));
        this.e0 = tk2.b(new oj0(this.t, 2));
        // In the route set, the collections get a source built on e0, which wraps t, and the items
        // get a source built on b0. f0 then feeds g0 together with W.
        jn0 pipelineRouteSource = new jn0(this.e0, 1);
        hp0 scopeRouteSource = new hp0(bundle, this.b0);
        List routeItems = com.android.billingclient.api.g0_2.k(1);
        List routeCollections = com.android.billingclient.api.g0_2.k(1);
        routeCollections.add(pipelineRouteSource);
        routeItems.add(scopeRouteSource);
        al2 routeSet = new al2(routeItems, routeCollections);
        this.f0 = tk2.b(new qt0(routeSet, 0));
        // g0 is returned by o().
        this.g0 = tk2.b(new vo0(this.W, this.f0, 1));
        this.h0 = tk2.b(new zk0(this.r, l5_2.d, this.n, 0));
        sv0 contextConfigSource = new sv0(bundle, this.H, 2);
        // The config set has no items and three collections, one of them h0, which wraps r. i0
        // combines the set with config H and j.
        List configItems = com.android.billingclient.api.g0_2.k(0);
        List configCollections = com.android.billingclient.api.g0_2.k(3);
        configCollections.add(configComponent.R0);
        configCollections.add(this.h0);
        configCollections.add(contextConfigSource);
        al2 configSet = new al2(configItems, configCollections);
        this.i0 = tk2.b(new tt0(configComponent.H, configSet, this.j));
        // j0 is the only reader of the second e00, g. k0 wraps j0, and both go to m0.
        this.j0 = tk2.b(new jq0(this.g, configComponent.H, appComponent.h, this.j, appComponent.n0, 0));
        this.k0 = tk2.b(new ap0(configComponent.H, this.j0));
        uo0 extraSource = new uo0(bundle, appComponent.m);
        List extraItems = com.android.billingclient.api.g0_2.k(1);
        List extraCollections = com.android.billingclient.api.g0_2.k(1);
        extraCollections.add(configComponent.S0);
        extraItems.add(extraSource);
        al2 extraSet = new al2(extraItems, extraCollections);
        this.l0 = tk2.b(new dk0(extraSet, 1));
        // m0 gathers seventeen providers built above or taken from both components, and t()
        // returns its value. It reads l0, assigned on the line just above, so it has to stay below
        // it.
        this.m0 = tk2.b(new a11(this.M, this.J, configComponent.Q0, this.W, configComponent.M0, appComponent.m, this.i0, this.r, this.k0, this.j0, appComponent.K, this.l0, appComponent.M, appComponent.N, appComponent.O, appComponent.l, this.Q));
    }

    /**
     * Casts M's value to kq0. r() and s() read the same provider.
     */
    @Override
    public final kq0 i() {
        return (kq0) this.M.zzb();
    }

    /**
     * Casts G's value to vq0, the same value r() and s() pass on.
     */
    @Override
    public final vq0 l() {
        return (vq0) this.G.zzb();
    }

    @Override
    public final xt0 m() {
        return (xt0) this.O.zzb();
    }

    /**
     * Builds an hu0 by reading adapter, request, listener and source values, then combining them
     * in two stages: first a pn0 loader, then the hu0 itself.
     */
    @Override
    public final hu0 n() {
        // The a and b fields of the adapter arguments go through q32.d before use. b is read
        // twice, as adapterConfig here and as requestConfig below, and cast to ln1 each time.
        un1 adapterInfo = (un1) this.e.a;
        q32.d(adapterInfo);
        ln1 adapterConfig = (ln1) this.e.b;
        q32.d(adapterConfig);
        yq0 pipeline = (yq0) this.t.zzb();
        fr0 adapterResult = (fr0) this.S.zzb();
        im1 options = this.i.a.o;
        ln1 requestConfig = (ln1) this.e.b;
        q32.d(requestConfig);
        String requestId = (String) this.e.c;
        w81 requestSignals = (w81) this.i.Y.zzb();
        on1 requestParams = this.e.a();
        String configValue = (String) this.i.m.zzb();
        // requestInfo combines the request config, the id from e.c, signals from i.Y, params from
        // e.a() and a string from i.m.
        hq0 requestInfo = new hq0(requestConfig, requestId, requestSignals, requestParams, configValue);
        cs0 timing = (cs0) this.u.zzb();
        int unused = nz1.e;
        // listenerBuilder receives i.a.g through r and one rt0, pairing the i.v listener with
        // ra0.a, through q. s() then yields the nz1 that ir0 wraps.
        mz1 listenerBuilder = new mz1(2);
        listenerBuilder.r(this.i.a.g);
        p31 listener = (p31) this.i.v.zzb();
        qa0 mainExecutor = ra0.a;
        q32.d(mainExecutor);
        listenerBuilder.q(new rt0(listener, mainExecutor));
        nz1 listeners = listenerBuilder.s();
        ir0 listenerSet = new ir0(listeners);
        // The loader takes the eight values gathered above in this order.
        pn0 loader = new pn0(adapterInfo, adapterConfig, pipeline, adapterResult, options, requestInfo, timing, listenerSet);
        Context context = (Context) this.i.H.zzb();
        // Here b is read as a field of type ze0. The next lines call a method also named b on the
        // same bundle, with H's value as its argument.
        ze0 bundleState = this.f.b;
        // sourceBuilder receives the set returned by the bundle plus audit and scope entries. Both
        // entries run on ra0.f rather than the ra0.a used for the listener.
        mz1 sourceBuilder = new mz1(3);
        Set contextSources = this.f.b((qp0) this.H.zzb());
        q32.d(contextSources);
        sourceBuilder.r(contextSources);
        av0 audit = (av0) this.I.zzb();
        qa0 sharedExecutor = ra0.f;
        sourceBuilder.q(new rt0(audit, sharedExecutor));
        zq1 scope = (zq1) this.b0.zzb();
        sourceBuilder.q(new rt0(scope, sharedExecutor));
        nz1 sources = sourceBuilder.s();
        it0 sourceSet = new it0(sources);
        wu0 bundleOptions = this.f.a;
        q32.d(bundleOptions);
        eo0 key = (eo0) this.T.zzb();
        wt1 tracker = (wt1) this.h.r0.zzb();
        sq0 upload = (sq0) this.d0.zzb();
        // Combines the loader, context, bundle state and options, the source set, the key from T,
        // the tracker from the app component and the upload value from d0.
        return new hu0(loader, context, bundleState, sourceSet, bundleOptions, key, tracker, upload);
    }

    /**
     * Casts g0's value to su0. That value already combines W with the route set.
     */
    @Override
    public final su0 o() {
        return (su0) this.g0.zzb();
    }

    /**
     * Casts W's value to pr0, the same resolver value r() and s() pass on.
     */
    public final pr0 p() {
        return (pr0) this.W.zzb();
    }

    /**
     * Casts t's value to yq0, the same value n() uses as its pipeline.
     */
    public final yq0 q() {
        return (yq0) this.t.zzb();
    }

    /**
     * r() and s() pass the same ten values in the same order; they differ only in building mc1 or
     * tc1. M0 is the one value read from the config component.
     */
    public final mc1 r() {
        return new mc1((kq0) this.M.zzb(), (ut0) this.Q.zzb(), (vq0) this.G.zzb(), (dr0) this.J.zzb(), (fr0) this.S.zzb(), (ks0) this.i.M0.zzb(), (pr0) this.W.zzb(), (fu0) this.X.zzb(), (hs0) this.Z.zzb(), (sq0) this.d0.zzb());
    }

    public final tc1 s() {
        return new tc1((kq0) this.M.zzb(), (ut0) this.Q.zzb(), (vq0) this.G.zzb(), (dr0) this.J.zzb(), (fr0) this.S.zzb(), (ks0) this.i.M0.zzb(), (pr0) this.W.zzb(), (fu0) this.X.zzb(), (hs0) this.Z.zzb(), (sq0) this.d0.zzb());
    }

    /**
     * Casts m0's value to y01, the object built last in the constructor.
     */
    public final y01 t() {
        return (y01) this.m0.zzb();
    }
}
