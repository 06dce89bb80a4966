/*
 * Wires a large graph of provider objects once, in the constructor, from four inputs: AppDeps,
 * Settings, AppModule and ViewHolder. Each provider is built from providers created before it, so
 * the order of construction is a dependency order. Related providers are gathered into paired
 * lists, wrapped in a FactoryList and handed to one factory per group. Shared pieces such as
 * networkModule, helperProvider, kkProvider and config.executorProvider feed many branches. The
 * getters only read these providers, or build fresh composite objects on each call from the
 * providers' values plus fields of appModule, settings and viewHolder.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.g0_2;
import com.google.android.gms.internal.ads.zzcgv;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AdComponent2 extends BaseComponent {
    public final AppDeps config;
    public final Settings settings;
    /**
     * One Holder instance is passed to QoFactory, RoFactory and GpFactory, so those three
     * factories share it.
     */
    public final Holder listener = new Holder();
    public final ViewHolder viewHolder;
    public final AppModule appModule;
    /**
     * Passed only to the JqFactory behind jqProvider. The other JqFactory, used in the em group,
     * takes viewHolder in this position instead.
     */
    public final Holder signalHolder = new Holder();
    /**
     * Built once from appModule and passed to most of the factories below, including tp, cl, xk,
     * go, kk, y, a, en, xo, gn, tt, jq and iqFactory.
     */
    public final NetworkModule networkModule;
    public final Provider tpProvider;
    public final Provider qoProvider;
    public final Provider tjProvider;
    public final Provider clProvider;
    public final Provider xkProvider;
    public final Provider qkProvider;
    public final Provider vkProvider;
    public final Provider ukProvider;
    public final Provider ykProvider;
    public final ViewProviderHolder viewProviderHolder;
    public final Provider arProvider;
    public final Provider helperProvider;
    public final Provider cpProvider;
    public final DataModule dataModule;
    public final DataHolder dataHolder;
    public final Provider goProvider;
    public final ContextHolder contextHolder;
    public final Provider kkProvider;
    public final Provider ajProvider;
    public final Provider yProvider;
    public final Provider aProvider;
    public final Provider jpProvider;
    public final Provider bpProvider;
    public final Provider rjProvider;
    public final Provider enProvider;
    public final Provider kpProvider;
    public final Provider joProvider;
    public final Provider hpProvider;
    public final Provider xoProvider;
    public final Provider wkProvider;
    public final Provider zjProvider;
    public final Provider networkBpProvider;
    public final Provider ojProvider;
    public final Provider lpProvider;
    public final Provider vtProvider;
    public final Provider epProvider;
    public final Provider nnProvider;
    public final Provider gnProvider;
    public final Provider roProvider;
    public final Provider foProvider;
    public final Provider fpProvider;
    public final Provider qrProvider;
    public final Provider guProvider;
    public final Provider ipProvider;
    public final Provider arSecondaryProvider;
    public final Provider ioProvider;
    public final Provider dpProvider;
    public final Provider ar2Provider;
    /**
     * Filled in only near the end of the constructor, with qdFactory. getRequestConfig hands it
     * out through Providers.lazy.
     */
    public final SelfHolder selfHolder;
    public final Provider kmProvider;
    public final Provider zkProvider;
    public final Provider ttProvider;
    public final Provider jqProvider;
    public final Provider apProvider;
    public final Provider dkProvider;
    public final Provider a11Provider;

    /**
     * Keep the assignments in dependency order. Reading a blank final field through this before it
     * is assigned does not compile, so each provider must be created after every provider it
     * takes. For example, xkProvider needs clProvider, and ukProvider needs tjProvider, qkProvider
     * and vkProvider to exist first.
     */
    public AdComponent2(AppDeps config, Settings settings, AppModule appModule, ViewHolder viewHolder) {
        this.config = config;
        this.settings = settings;
        ContextFactory contextFactory = new ContextFactory();
        this.viewHolder = viewHolder;
        this.appModule = appModule;
        new Helper();
        this.networkModule = new NetworkModule(appModule);
        // Takes inputs from settings, networkModule and config. Its value feeds both qoProvider
        // and roProvider, and each of those is paired with the shared listener holder.
        this.tpProvider = Providers.cached(new TpFactory(settings.contextProvider, this.networkModule, config.tpInput));
        this.qoProvider = Providers.cached(new QoFactory(this.listener, this.tpProvider, 1));
        this.tjProvider = Providers.cached(new TjFactory(config.tjInputProvider, 1));
        this.clProvider = Providers.cached(new ClFactory(this.networkModule, 0));
        this.xkProvider = Providers.cached(new XkFactory(this.networkModule, config.sharedModule, this.clProvider, XkDefaults.SHARED));
        this.qkProvider = Providers.cached(new QkFactory(config.baseModule, this.xkProvider, 0));
        this.vkProvider = Providers.cached(new VkFactory(this.xkProvider, this.tjProvider, VkDefaults.SHARED, 0));
        this.ukProvider = Providers.cached(new UkFactory(this.tjProvider, this.qkProvider, config.executorProvider, this.vkProvider, config.ukInputProvider));
        this.ykProvider = Providers.cached(new YkFactory(this.ukProvider, EmitterDefaults.SHARED, this.clProvider, 0));
        // viewProviderHolder and contextHolder both wrap the same viewHolder. viewProviderHolder
        // is passed on to viewHelper, kkProvider, enProvider and amFactory.
        this.viewProviderHolder = new ViewProviderHolder(viewHolder);
        ViewHelper viewHelper = new ViewHelper(this.viewProviderHolder);
        YoFactory yoFactory = new YoFactory(contextFactory, viewHelper);
        int baseSize = FactoryList.baseSize;
        // Group pattern used throughout the constructor: two lists are filled and then paired in a
        // FactoryList. Singular settings providers and local factories go in the first list, and
        // plural Listeners providers from settings go in the second. Here arProviders gets
        // qoProvider and yoFactory, and arSetProviders gets the two ar listener sets plus
        // ykProvider. In every group the number passed to g0_2.k equals the number of adds that
        // follow, here 2 and 3.
        List arProviders = g0_2.k(2);
        List arSetProviders = g0_2.k(3);
        arSetProviders.add(settings.arListenersProvider);
        arSetProviders.add(settings.arExtraListenersProvider);
        arProviders.add(this.qoProvider);
        arSetProviders.add(this.ykProvider);
        arProviders.add(yoFactory);
        FactoryList arList = new FactoryList(arProviders, arSetProviders);
        this.arProvider = Providers.cached(new ArFactory(arList, 0));
        // helperProvider, paired with config.executorProvider, is reused by eight providers: cp,
        // bp, jo, hp, lp, ep, fp and io.
        this.helperProvider = Providers.cached(Helper.INSTANCE);
        this.cpProvider = Providers.cached(new CpFactory(this.helperProvider, config.executorProvider, 0));
        // dataModule goes to the kk, y, a and zo factories, while dataHolder goes to goProvider
        // and iqFactory. Both are built from the same appModule.
        this.dataModule = new DataModule(appModule);
        this.dataHolder = new DataHolder(appModule);
        this.goProvider = Providers.cached(new GoFactory(config.sharedInputProvider, config.networkInputProvider, this.networkModule, this.dataHolder, settings.goSettingsProvider));
        this.contextHolder = new ContextHolder(viewHolder);
        // Takes thirteen inputs, among them goProvider, contextHolder and viewProviderHolder, so
        // those must already exist. Its value then fans out into voFactory, ahHolder, xoFactory,
        // woFactory, kkYoFactory and the kk listener built in getListenerGroup.
        this.kkProvider = Providers.cached(new KkFactory(config.baseModule, config.executorProvider, config.kkInputProvider, this.dataModule, this.networkModule, settings.kkSettingsProvider, this.goProvider, this.contextHolder, this.viewProviderHolder, config.kkDependencyProvider, settings.kkExtraSettingsProvider, config.kkModule, settings.goSettingsProvider));
        VoFactory voFactory = new VoFactory(this.kkProvider, EmitterDefaults.SHARED, 0);
        List ajProviders = g0_2.k(3);
        List ajSetProviders = g0_2.k(2);
        ajProviders.add(settings.ajListenerProvider);
        ajSetProviders.add(settings.ajListenersProvider);
        ajSetProviders.add(settings.ajExtraListenersProvider);
        ajProviders.add(this.cpProvider);
        ajProviders.add(voFactory);
        FactoryList ajList = new FactoryList(ajProviders, ajSetProviders);
        this.ajProvider = Providers.cached(new AjFactory(ajList, 1));
        this.yProvider = Providers.cached(new YFactory(config.baseModule, config.factoryInputProvider, config.yInputProvider, this.dataModule, this.networkModule, config.sharedInputProvider));
        this.aProvider = Providers.cached(new AFactory(config.baseModule, config.factoryInputProvider, this.dataModule, this.networkModule, config.sharedInputProvider, config.aInputProvider, settings.aSettingsProvider));
        // jp, kp, ip and dp are four separate providers built from the same yProvider,
        // EmitterDefaults.SHARED and aProvider. Each feeds a different group: rj, zj, the ip list
        // and the dp list.
        this.jpProvider = Providers.cached(new JpFactory(this.yProvider, EmitterDefaults.SHARED, this.aProvider, 0));
        // Separate from networkBpProvider further down. Both use BpFactory, but this one takes
        // helperProvider and the executor, while that one takes networkModule and
        // networkInputProvider.
        this.bpProvider = Providers.cached(new BpFactory(this.helperProvider, config.executorProvider, 0));
        AhHolder ahHolder = new AhHolder(this.kkProvider, 1);
        List rjProviders = g0_2.k(5);
        List rjSetProviders = g0_2.k(2);
        rjProviders.add(settings.rjListenerProvider);
        rjProviders.add(settings.rjExtraListenerProvider);
        rjSetProviders.add(settings.rjListenersProvider);
        rjSetProviders.add(settings.rjExtraListenersProvider);
        rjProviders.add(this.jpProvider);
        rjProviders.add(this.bpProvider);
        rjProviders.add(ahHolder);
        FactoryList rjList = new FactoryList(rjProviders, rjSetProviders);
        // The rj group gets five single providers (two settings listeners, jpProvider, bpProvider
        // and ahHolder over kkProvider) and two listener sets, matching the 5 and 2 given to
        // g0_2.k.
        this.rjProvider = Providers.cached(new RjFactory(rjList, 1));
        this.enProvider = Providers.cached(new EnFactory(config.baseModule, this.viewProviderHolder, this.networkModule, config.sharedModule));
        RxFactory rxFactory = new RxFactory(viewHolder, this.enProvider);
        this.kpProvider = Providers.cached(new KpFactory(this.yProvider, EmitterDefaults.SHARED, this.aProvider, 0));
        this.joProvider = Providers.cached(new JoFactory(this.helperProvider, config.executorProvider, 1));
        this.hpProvider = Providers.cached(new HpFactory(this.helperProvider, config.executorProvider, 0));
        List xoProviders = g0_2.k(1);
        List xoSetProviders = g0_2.k(1);
        xoSetProviders.add(settings.xoListenersProvider);
        xoProviders.add(this.hpProvider);
        FactoryList xoList = new FactoryList(xoProviders, xoSetProviders);
        // this.xoProvider is what ioFactory and joFactory read. The local xoFactory created next
        // is a different XoFactory built over kkProvider, and it is used only in the zj group.
        this.xoProvider = Providers.cached(new XoFactory(xoList, this.networkModule, 1));
        IoFactory ioFactory = new IoFactory(this.xoProvider, EmitterDefaults.SHARED, 0);
        XoFactory xoFactory = new XoFactory(this.kkProvider, EmitterDefaults.SHARED, 0);
        this.wkProvider = Providers.cached(new WkFactory(this.ukProvider, this.clProvider, 0));
        // This is the largest group: seven single providers and three set providers, the third of
        // which is wkProvider. The resulting zjProvider is what getSignalStore returns, and
        // gnProvider, both full emitter builders and the compact set also read it.
        List zjProviders = g0_2.k(7);
        List zjSetProviders = g0_2.k(3);
        zjProviders.add(this.settings.zjListenerProvider);
        zjProviders.add(this.settings.zjExtraListenerProvider);
        zjSetProviders.add(this.settings.zjListenersProvider);
        zjSetProviders.add(this.settings.zjExtraListenersProvider);
        zjProviders.add(rxFactory);
        zjProviders.add(this.kpProvider);
        zjProviders.add(this.joProvider);
        zjProviders.add(ioFactory);
        zjProviders.add(xoFactory);
        zjSetProviders.add(this.wkProvider);
        FactoryList zjList = new FactoryList(zjProviders, zjSetProviders);
        this.zjProvider = Providers.cached(new ZjFactory(zjList, 1));
        this.networkBpProvider = Providers.cached(new BpFactory(this.networkModule, this.config.networkInputProvider, 1));
        WFactory wFactory = new WFactory(this.networkBpProvider, EmitterDefaults.SHARED, 1);
        List ojProviders = g0_2.k(1);
        List ojSetProviders = g0_2.k(1);
        ojSetProviders.add(this.settings.ojListenersProvider);
        ojProviders.add(wFactory);
        FactoryList ojList = new FactoryList(ojProviders, ojSetProviders);
        this.ojProvider = Providers.cached(new OjFactory(ojList, 1));
        this.lpProvider = Providers.cached(new LpFactory(this.helperProvider, this.config.executorProvider, 0));
        List vtProviders = g0_2.k(1);
        List vtSetProviders = g0_2.k(1);
        vtSetProviders.add(this.settings.vtListenersProvider);
        vtProviders.add(this.lpProvider);
        FactoryList vtList = new FactoryList(vtProviders, vtSetProviders);
        this.vtProvider = Providers.cached(new VtFactory(vtList, 0));
        this.epProvider = Providers.cached(new EpFactory(this.helperProvider, this.config.executorProvider, 0));
        JoFactory joFactory = new JoFactory(this.xoProvider, EmitterDefaults.SHARED, 0);
        List nnProviders = g0_2.k(2);
        List nnSetProviders = g0_2.k(1);
        nnSetProviders.add(this.settings.nnListenersProvider);
        nnProviders.add(this.epProvider);
        nnProviders.add(joFactory);
        FactoryList nnList = new FactoryList(nnProviders, nnSetProviders);
        this.nnProvider = Providers.cached(new NnFactory(nnList, 1));
        // Must come after zjProvider and nnProvider, which it takes. Its value is used by
        // jmFactory in the em group, by viewJoFactory in the tt group, and in getListenerGroup on
        // AdExecutors.DEDICATED.
        this.gnProvider = Providers.cached(new GnFactory(this.networkModule, this.zjProvider, this.nnProvider));
        this.roProvider = Providers.cached(new RoFactory(this.listener, this.tpProvider, 1));
        // foProvider depends on ajProvider. gpFactory pairs it with the shared listener holder,
        // and the qr group then combines gpFactory with fpProvider.
        this.foProvider = Providers.cached(new FoFactory(this.ajProvider, 0));
        GpFactory gpFactory = new GpFactory(this.listener, this.foProvider, 0);
        this.fpProvider = Providers.cached(new FpFactory(this.helperProvider, this.config.executorProvider, 0));
        List qrProviders = g0_2.k(2);
        List qrSetProviders = g0_2.k(1);
        qrSetProviders.add(this.settings.qrListenersProvider);
        qrProviders.add(gpFactory);
        qrProviders.add(this.fpProvider);
        FactoryList qrList = new FactoryList(qrProviders, qrSetProviders);
        this.qrProvider = Providers.cached(new QrFactory(qrList));
        // The gu group has no single providers. Its first list is created with 0 and stays empty,
        // and the second holds only guListenersProvider.
        List guProviders = g0_2.k(0);
        List guSetProviders = g0_2.k(1);
        guSetProviders.add(this.settings.guListenersProvider);
        FactoryList guList = new FactoryList(guProviders, guSetProviders);
        this.guProvider = Providers.cached(new GuFactory(guList));
        this.ipProvider = Providers.cached(new IpFactory(this.yProvider, EmitterDefaults.SHARED, this.aProvider, 0));
        List ipProviders = g0_2.k(1);
        List ipSetProviders = g0_2.k(0);
        ipProviders.add(this.ipProvider);
        FactoryList ipList = new FactoryList(ipProviders, ipSetProviders);
        // A second ArFactory, separate from arProvider. It wraps a list holding only ipProvider
        // with an empty set list, and it passes 1 where arProvider passes 0.
        this.arSecondaryProvider = Providers.cached(new ArFactory(ipList, 1));
        this.ioProvider = Providers.cached(new IoFactory(this.helperProvider, this.config.executorProvider, 1));
        WoFactory woFactory = new WoFactory(this.kkProvider);
        List tqProviders = g0_2.k(2);
        List tqSetProviders = g0_2.k(1);
        tqSetProviders.add(this.settings.tqListenersProvider);
        tqProviders.add(this.ioProvider);
        tqProviders.add(woFactory);
        FactoryList tqList = new FactoryList(tqProviders, tqSetProviders);
        TqFactory tqFactory = new TqFactory(tqList);
        this.dpProvider = Providers.cached(new DpFactory(this.yProvider, EmitterDefaults.SHARED, this.aProvider, 0));
        List dpProviders = g0_2.k(1);
        List dpSetProviders = g0_2.k(0);
        dpProviders.add(this.dpProvider);
        FactoryList dpList = new FactoryList(dpProviders, dpSetProviders);
        // Combines tqFactory (ioProvider, woFactory over kkProvider and the tq listener sets) with
        // the dp list and config.kkInputProvider. getFullEmitterSet and getFullEmitterGroup read
        // the result.
        this.ar2Provider = Providers.cached(new ArFactory2(tqFactory, dpList, EmitterDefaults.SHARED, this.config.kkInputProvider, 1));
        JmFactory jmFactory = new JmFactory(viewHolder, this.gnProvider, 0);
        IoFactory viewIoFactory = new IoFactory(viewHolder, this.enProvider);
        JqFactory viewJqFactory = new JqFactory(viewHolder, this.settings.contextProvider, this.config.sharedModule, this.networkModule, this.settings.taskModule, 1);
        YoFactory kkYoFactory = new YoFactory(this.kkProvider, EmitterDefaults.SHARED, 0);
        // The em group uses SchedulerService instead of two hand-filled lists. The arguments 8 and
        // 4 match the eight addProvider calls and four addCollectionProvider calls that follow,
        // and build() produces the FactoryList that emFactory takes.
        SchedulerService emBuilder = new SchedulerService(8, 4);
        emBuilder.addProvider(this.settings.emListenerProvider);
        emBuilder.addProvider(this.settings.emBackupListenerProvider);
        emBuilder.addProvider(this.settings.emSideListenerProvider);
        emBuilder.addCollectionProvider(this.settings.emListenersProvider);
        emBuilder.addCollectionProvider(this.settings.emBackupListenersProvider);
        emBuilder.addCollectionProvider(this.settings.emSideListenersProvider);
        emBuilder.addProvider(this.settings.emTailListenerProvider);
        emBuilder.addCollectionProvider(jmFactory);
        emBuilder.addProvider(viewIoFactory);
        emBuilder.addProvider(viewJqFactory);
        emBuilder.addProvider(this.roProvider);
        emBuilder.addProvider(kkYoFactory);
        FactoryList emList = emBuilder.build();
        EmFactory emFactory = new EmFactory(viewHolder, emList);
        BoFactory boFactory = new BoFactory(appModule);
        IqFactory iqFactory = new IqFactory(this.networkModule, boFactory, this.settings.requestParamsProvider, this.dataHolder, this.settings.idStringProvider);
        List jrProviders = g0_2.k(1);
        List jrSetProviders = g0_2.k(1);
        jrSetProviders.add(this.settings.jrListenersProvider);
        jrProviders.add(this.settings.jrListenerProvider);
        FactoryList jrList = new FactoryList(jrProviders, jrSetProviders);
        JrFactory jrFactory = new JrFactory(jrList);
        // Joins arProvider, emFactory, iqFactory, jrFactory, helperProvider and
        // settings.zoDependency with dataModule and networkModule. qdFactory reaches it only
        // through amFactory and then imFactory.
        ZoFactory zoFactory = new ZoFactory(this.dataModule, this.networkModule, this.arProvider, emFactory, this.settings.zoDependency, iqFactory, this.helperProvider, jrFactory);
        GmFactory gmFactory = new GmFactory(viewHolder);
        HmFactory hmFactory = new HmFactory(viewHolder);
        // Breaks a construction cycle. amFactory needs selfHolder now, but its delegate,
        // qdFactory, is built from imFactory, which wraps amFactory itself.
        this.selfHolder = new SelfHolder();
        AmFactory amFactory = new AmFactory(zoFactory, this.settings.contextProvider, gmFactory, this.contextHolder, this.viewProviderHolder, hmFactory, this.settings.amDependency, this.ojProvider, this.selfHolder, this.config.executorProvider);
        ImFactory imFactory = new ImFactory(amFactory);
        QdFactory qdFactory = new QdFactory(this.settings.contextProvider, this.settings.qdDependency, this.settings.taskModule, imFactory);
        // The holder was handed out above before its delegate existed; it may be set only once.
        if (this.selfHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.selfHolder.delegate = qdFactory;
        JoFactory viewJoFactory = new JoFactory(viewHolder, this.gnProvider);
        KmFactory kmFactory = new KmFactory(this.config.baseModule, this.settings.taskModule);
        // Reuses the NnFactory class with a single KmFactory and 0, unlike the list-based
        // NnFactory behind nnProvider. viewZkFactory reads kmProvider for the tt group.
        this.kmProvider = Providers.cached(new NnFactory(kmFactory, 0));
        ZkFactory viewZkFactory = new ZkFactory(viewHolder, this.kmProvider);
        // The second ZkFactory form, over ukProvider and clProvider, which are the same inputs
        // ykProvider uses. In the tt group it joins the set list next to viewJoFactory and
        // ttListenersProvider.
        this.zkProvider = Providers.cached(new ZkFactory(this.ukProvider, EmitterDefaults.SHARED, this.clProvider, 0));
        List ttProviders = g0_2.k(1);
        List ttSetProviders = g0_2.k(3);
        ttSetProviders.add(this.settings.ttListenersProvider);
        ttSetProviders.add(viewJoFactory);
        ttProviders.add(viewZkFactory);
        ttSetProviders.add(this.zkProvider);
        FactoryList ttList = new FactoryList(ttProviders, ttSetProviders);
        this.ttProvider = Providers.cached(new TtFactory(this.settings.contextProvider, ttList, this.networkModule));
        // Must precede apProvider, which takes jqProvider together with the context provider.
        // a11Provider later takes both.
        this.jqProvider = Providers.cached(new JqFactory(this.signalHolder, this.settings.contextProvider, this.config.sharedModule, this.networkModule, this.config.jqModule, 0));
        this.apProvider = Providers.cached(new ApFactory(this.settings.contextProvider, this.jqProvider));
        LmFactory lmFactory = new LmFactory(viewHolder, this.settings.lmDependency, 0);
        List dkProviders = g0_2.k(1);
        List dkSetProviders = g0_2.k(1);
        dkSetProviders.add(this.settings.dkListenersProvider);
        dkProviders.add(lmFactory);
        FactoryList dkList = new FactoryList(dkProviders, dkSetProviders);
        this.dkProvider = Providers.cached(new DkFactory(dkList, 1));
        // Built last because its seventeen inputs include the rj, aj, qr, tt, uk, ap, jq, dk and
        // vt providers, all of which are assigned above. getCombinedEmitter returns its value.
        this.a11Provider = Providers.cached(new A11Factory(this.rjProvider, this.ajProvider, this.settings.a11InputProvider, this.qrProvider, this.settings.sharedEmitterProvider, this.config.executorProvider, this.ttProvider, this.ukProvider, this.apProvider, this.jqProvider, this.config.kkDependencyProvider, this.dkProvider, this.config.sharedInputProvider, this.config.networkInputProvider, this.config.yInputProvider, this.config.aInputProvider, this.vtProvider));
    }

    @Override
    public final SignalStore getSignalStore() {
        // The cast is checked at run time. If zjProvider produced any other type, this would throw
        // ClassCastException.
        return (SignalStore) this.zjProvider.get();
    }

    /**
     * Builds a new RequestConfig on every call, in two halves. First comes a PnFactory made from
     * appModule's request and response data, the ar emitter, a fresh listener group, hqFactory and
     * irFactory. Then come the view pieces read from viewHolder, the renderer, the oj emitter,
     * selfHolder and the executor. appModule.responseData is read twice, once for PnFactory and
     * once for HqFactory.
     */
    @Override
    public final RequestConfig getRequestConfig() {
        RequestData requestData = (RequestData) this.appModule.requestData;
        Checks.verify(requestData);
        ResponseData responseData = (ResponseData) this.appModule.responseData;
        Checks.verify(responseData);
        ArEmitter arEmitter = (ArEmitter) this.arProvider.get();
        ListenerGroup listenerGroup = getListenerGroup();
        RequestSource requestSource = this.settings.commonModule.requestSource;
        ResponseData hqResponseData = (ResponseData) this.appModule.responseData;
        Checks.verify(hqResponseData);
        String responseLabel = (String) this.appModule.responseLabel;
        RequestParams requestParams = (RequestParams) this.settings.requestParamsProvider.get();
        RequestContext requestContext = this.appModule.newRequestContext();
        String idString = (String) this.settings.idStringProvider.get();
        HqFactory hqFactory = new HqFactory(hqResponseData, responseLabel, requestParams, requestContext, idString);
        HelperState helperState = (HelperState) this.helperProvider.get();
        // The ir set holds every listener in commonModule.irListeners plus one irListener wrapped
        // in an ExecutorListener on AdExecutors.COMMON. It is frozen by build() before IrFactory
        // takes it.
        SetBuilder setBuilder = new SetBuilder(2);
        setBuilder.addAll(this.settings.commonModule.irListeners);
        IrListener irListener = (IrListener) this.settings.irListenerProvider.get();
        ActivityContext commonExecutor = AdExecutors.COMMON;
        Checks.verify(commonExecutor);
        setBuilder.add(new ExecutorListener(irListener, commonExecutor));
        FrozenSet irSet = setBuilder.build();
        IrFactory irFactory = new IrFactory(irSet);
        PnFactory pnFactory = new PnFactory(requestData, responseData, arEmitter, listenerGroup, requestSource, hqFactory, helperState, irFactory);
        Context context = (Context) this.settings.contextProvider.get();
        ViewConfig viewConfig = this.viewHolder.viewConfig;
        Checks.verify(viewConfig);
        View view = this.viewHolder.view;
        Checks.verify(view);
        ViewHolder holder = this.viewHolder;
        ViewState viewState = holder.viewState;
        ViewListener viewListener = holder.viewListener;
        Checks.verify(viewListener);
        Renderer renderer = (Renderer) this.settings.coreModule.renderer;
        Checks.verify(renderer);
        OjEmitter ojEmitter = (OjEmitter) this.ojProvider.get();
        // selfHolder's delegate is the qdFactory the constructor set, so this value leads back
        // through imFactory and amFactory to zoFactory.
        LazyValue lazySelf = Providers.lazy(this.selfHolder);
        Executor executor = (Executor) this.config.executorProvider.get();
        return new RequestConfig(pnFactory, context, viewConfig, view, viewState, viewListener, renderer, ojEmitter, lazySelf, executor);
    }

    public final ArEmitter getArEmitter() {
        return (ArEmitter) this.arProvider.get();
    }

    public final TtEmitter getTtEmitter() {
        return (TtEmitter) this.ttProvider.get();
    }

    /**
     * Builds a fresh object on each call from ten values. getFullEmitterGroup passes the same ten
     * values in the same order to FullEmitterGroup.
     */
    public final FullEmitterSet getFullEmitterSet() {
        return new FullEmitterSet((RjEmitter) this.rjProvider.get(), (VtEmitter) this.vtProvider.get(), (SignalStore) this.zjProvider.get(), (AjEmitter) this.ajProvider.get(), getListenerGroup(), (SharedEmitter) this.settings.sharedEmitterProvider.get(), (QrEmitter) this.qrProvider.get(), (GuEmitter) this.guProvider.get(), (ArSecondaryEmitter) this.arSecondaryProvider.get(), (Ar2Emitter) this.ar2Provider.get());
    }

    public final FullEmitterGroup getFullEmitterGroup() {
        return new FullEmitterGroup((RjEmitter) this.rjProvider.get(), (VtEmitter) this.vtProvider.get(), (SignalStore) this.zjProvider.get(), (AjEmitter) this.ajProvider.get(), getListenerGroup(), (SharedEmitter) this.settings.sharedEmitterProvider.get(), (QrEmitter) this.qrProvider.get(), (GuEmitter) this.guProvider.get(), (ArSecondaryEmitter) this.arSecondaryProvider.get(), (Ar2Emitter) this.ar2Provider.get());
    }

    public final CombinedEmitter getCombinedEmitter() {
        return (CombinedEmitter) this.a11Provider.get();
    }

    public final CompactEmitterSet getCompactEmitterSet() {
        // Five values, taken from the rj, zj, oj, tt and uk providers.
        return new CompactEmitterSet((RjEmitter) this.rjProvider.get(), (SignalStore) this.zjProvider.get(), (OjEmitter) this.ojProvider.get(), (TtEmitter) this.ttProvider.get(), (UkState) this.ukProvider.get());
    }

    /**
     * Builds a new ListenerGroup on every call, wrapping the same provider values in new
     * ExecutorListener and ContextInfoListener objects each time. The order of additions is: the
     * three em listeners, the listenerSource set on AdExecutors.COMMON,
     * commonModule.groupListeners, the tail listener, gn on DEDICATED, en on ALTERNATE, context
     * info on DEDICATED, the ro listener, and kk on COMMON.
     */
    public final ListenerGroup getListenerGroup() {
        ViewHolder holder = this.viewHolder;
        int sizeHint = FrozenSet.sizeHint;
        SetBuilder setBuilder = new SetBuilder(12);
        setBuilder.add((ExecutorListener) this.settings.emListenerProvider.get());
        setBuilder.add((ExecutorListener) this.settings.emBackupListenerProvider.get());
        setBuilder.add((ExecutorListener) this.settings.emSideListenerProvider.get());
        ListenerSource listenerSource = (ListenerSource) this.settings.listenerSourceProvider.get();
        ActivityContext commonExecutor = AdExecutors.COMMON;
        Checks.verify(commonExecutor);
        Set sourceListeners = ListenerSets.of(listenerSource, commonExecutor);
        Checks.verify(sourceListeners);
        setBuilder.addAll(sourceListeners);
        setBuilder.addAll(this.settings.commonModule.groupListeners);
        Set emptyListeners = Collections.emptySet();
        Checks.verify(emptyListeners);
        setBuilder.addAll(emptyListeners);
        setBuilder.add((ExecutorListener) this.settings.emTailListenerProvider.get());
        GnListener gnListener = (GnListener) this.gnProvider.get();
        ActivityContext dedicatedExecutor = AdExecutors.DEDICATED;
        Set gnListeners = Collections.singleton(new ExecutorListener(gnListener, dedicatedExecutor));
        Checks.verify(gnListeners);
        setBuilder.addAll(gnListeners);
        EnListener enListener = (EnListener) this.enProvider.get();
        setBuilder.add(new ExecutorListener(enListener, AdExecutors.ALTERNATE));
        Context context = (Context) this.settings.contextProvider.get();
        zzcgv clientInfo = (zzcgv) this.config.clientModule.clientInfo;
        Checks.verify(clientInfo);
        ResponseData responseData = (ResponseData) this.appModule.responseData;
        Checks.verify(responseData);
        AdapterInfo adapterInfo = this.settings.adapterModule.adapterInfo;
        Checks.verify(adapterInfo);
        // Bundles context, client info, response data and adapter info into one listener. It runs
        // on the same DEDICATED executor as gnListener.
        setBuilder.add(new ExecutorListener(new ContextInfoListener(context, clientInfo, responseData, adapterInfo), dedicatedExecutor));
        setBuilder.add((ExecutorListener) this.roProvider.get());
        KkListener kkListener = (KkListener) this.kkProvider.get();
        setBuilder.add(new ExecutorListener(kkListener, commonExecutor));
        // viewHolder turns the frozen set into the group. getRequestConfig, getFullEmitterSet and
        // getFullEmitterGroup each call this method, so each of them gets its own group.
        return holder.createListenerGroup(setBuilder.build());
    }
}
