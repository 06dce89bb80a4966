/*
 * Builds a fixed graph of factories and providers in its constructor, then hands out parts of it
 * through overridden getters. The constructor assigns fields in dependency order, passing earlier
 * fields and locals into later factories. Along the way it groups some of them into map and set
 * providers that later factories take as single inputs. getAdRenderer, getBannerLoader and
 * getSignalsCollector each call get on one provider field from this graph. getDeviceInfo and
 * getContext read straight from appContext and adUnitRegistry. createSession passes config and
 * this component into every new AppComponent, so all sessions draw on the same objects built here.
 */
package app.ads;

import java.util.List;

/**
 * Component that wires the ad providers and hands them to new sessions.
 */
public final class AppComponent2 extends BaseAppComponent {

    /**
     * Assigned by a field initializer, which runs before the constructor body, so it is already
     * non-null when the constructor wraps it with InstanceProvider.of and when createSession
     * passes it on.
     */
    public final AppComponent2 self = this;

    /**
     * Kept after construction only because createSession forwards it to each new AppComponent;
     * everything else reads its members during the constructor.
     */
    public final AppDeps config;

    public final AdUnitRegistry adUnitRegistry;

    public final AppContextModule appContext;

    /**
     * Built from the registry before anything else that needs it, since eventBusProvider,
     * adRequestFactory, cacheProvider, adStorageProvider and many signal factories all take it.
     */
    public final RequestCache requestCache;

    /**
     * Shared by adRequestFactory, the signal set, appOpenProvider, requestBuilder and
     * signalAggregate, and also what getSignalsCollector returns, so all of them see the same
     * provider object.
     */
    public final Provider systemInfoProvider;

    public final Provider schedulerProvider;

    public final Provider eventBusProvider;

    public final AdRequestFactory adRequestFactory;

    public final SignalsFactory signalsProvider;

    public final Provider threadPoolProvider;

    public final Provider loaderProvider;

    public final Provider signalsProvider2;

    public final Provider rendererProvider;

    public final Provider adRendererProvider;

    public final Provider adLoaderProvider;

    public final Provider httpClientProvider;

    public final Provider mediaProvider;

    public final Provider adRequestProvider;

    /**
     * Read by clockInterceptor, rendererFactory, stateConfig, adBlockerChecker, fileCache,
     * errorReporter, urlResolver, adTagBuilder and stateCache, so it has to be assigned before any
     * of them.
     */
    public final Provider adConfigProvider;

    public final Provider clockProvider;

    public final NetworkClient networkClient;

    public final Provider sessionProvider;

    public final Provider policyProvider;

    public final Provider preferenceProvider;

    public final Provider optOutProvider;

    public final ConsentSettings consentSettings;

    public final Provider scriptProvider;

    public final Provider webViewProvider;

    public final Provider pingProvider;

    public final AdListener adListener;

    public final Provider rendererFactoryProvider;

    public final Provider bannerProvider;

    public final Provider interstitialProvider;

    public final Provider rewardProvider;

    public final Provider adUnitProvider;

    public final RendererFactory rendererFactory;

    public final ClickHandler clickHandler;

    public final Provider cacheProvider;

    public final ViewabilityTracker viewabilityTracker;

    public final EventDispatcher eventDispatcher;

    public final Provider fetchProvider;

    public final Provider loadProvider;

    public final Provider adStorageProvider;

    public final Provider pageProvider;

    public final MediaCache mediaCache;

    public final Provider identityProvider;

    public final Provider sdkProvider;

    public final Provider initProvider;

    public final Provider configProvider;

    /**
     * Despite the name, this is built by PreferenceFactory from appContext and the five-plus-two
     * entry set, and it is the provider getBannerLoader casts its result from.
     */
    public final Provider localeProvider;

    public final Provider trackingProvider;

    public final Provider mediaStoreProvider;

    public final Provider appOpenProvider;

    public final Provider cookieProvider;

    public final Provider measurementProvider;

    public final Provider adListProvider;

    public final Provider modalProvider;

    public final Provider fullscreenProvider;

    public final Provider overlayProvider;

    public final Provider sdkEventProvider;

    public final Provider adsProvider;

    public final Provider signalsProvider2b;

    /**
     * The last and widest composition in the constructor; getAdRenderer returns whatever its get
     * call produces.
     */
    public final Provider sessionTracker;

    public final AdBlockerChecker adBlockerChecker;

    public final DispatchRouter dispatchRouter;

    public final VisibilityTracker visibilityTracker;

    public final FileCache fileCache;

    public final JsBridgeProvider jsBridgeProvider;

    public final UrlRewriter urlResolver2;

    public final Provider latencyTracker;

    public final ErrorReporter errorReporter;

    public final InfoModule mediatorProvider;

    public final BackoffPolicy backoffPolicy;

    public final Provider adLoader;

    public final UrlResolver urlResolver;

    public final RatioTracker ratioTracker;

    public final AttributionHandler attributionHandler;

    public final PrivacyHandler privacyProvider;

    public final BannerLoaderHandler bannerLoaderProvider;

    public final Provider interstitialLoaderProvider;

    public final Provider rendererEventProvider;

    public final Provider interstitialRewardProvider;

    public final AdTagBuilder adTagBuilder;

    public final RenderInBrowserSetting screenOrientationHandler;

    public final KeyValueStore keyValueStore;

    public final Provider diagnosticsProvider;

    public final CookieSetting cookieSyncHandler;

    public final Provider pixelProvider;

    public final VerticalOptOutSetting shareHandler;

    public final AnalyticsTracker analyticsTracker;

    public final PolicyViolationsSetting imageLoader;

    public final Provider deviceIdProvider;

    public final InterceptorHandler interceptorHandler;

    public final CacheWarmer cacheWarmer;

    /**
     * mediaSource and uriHandler go through InstanceProvider.ofNullable, unlike the other
     * parameters. Java's definite-assignment rules reject reading a blank final field by simple
     * name before it is assigned, so every field must be assigned before any later line that reads
     * it. That keeps the statement order tied to the dependency graph: moving a factory above one
     * of its inputs does not compile.
     */
    public AppComponent2(AppDeps config, AudioSettings audioSettings, final AdHelper helper,
                         final com.google.android.play.core.assetpacks.j0_2 assetPacks, StateHolder stateHolder, AppContextModule appContext,
                         AdUnitRegistry adUnitRegistry, MediaSource mediaSource, UriHandler uriHandler) {
        this.config = config;
        this.adUnitRegistry = adUnitRegistry;
        this.appContext = appContext;
        this.requestCache = new RequestCache(adUnitRegistry);
        // The trailing integer recurs on many factory classes with different values, for example
        // OptionFactory gets 3 here and 0 for optOutProvider. The same class therefore builds
        // distinct bindings that differ by that argument as well as by their inputs.
        this.systemInfoProvider = Providers.cached(new OptionFactory(config.signalProvider, 3));
        this.schedulerProvider = Providers.cached(com.android.billingclient.api.r0_2.f);
        BaseProvider baseProvider = CommonProviders.BASE;
        // Needs requestCache, schedulerProvider and baseProvider, so it comes after all three;
        // loaderProvider reuses EventBusFactory with other inputs and 0 instead of 1.
        this.eventBusProvider = Providers.cached(new EventBusFactory(config.bufferProvider, config.factoryModule, requestCache, schedulerProvider, baseProvider, 1));
        ExecutorProvider executor = ExecutorModule.EXECUTOR;
        // Left as a plain field rather than passed through Providers.cached, and consumed only
        // once, as the first argument of SessionTrackerFactory near the end.
        this.adRequestFactory = new AdRequestFactory(config.lazyHolder, config.ctxModule, config.signalModule, requestCache, baseProvider, systemInfoProvider, eventBusProvider);
        this.signalsProvider = new SignalsFactory(config.ctxModule);
        this.threadPoolProvider = Providers.cached(ThreadPools.DEFAULT);
        this.loaderProvider = Providers.cached(new EventBusFactory(config.ctxModule, signalsProvider, config.signalModule, FutureUtil.DIRECT, threadPoolProvider, 0));
        this.signalsProvider2 = Providers.cached(FutureUtil.SIGNALS);
        this.rendererProvider = Providers.cached(CommonProviders.RENDERER);
        int mapInitFlag = MapProvider.initFlag;
        // Two-entry map keyed by AdSourceType; the builder's size argument matches the number of
        // put calls, as with every map builder here.
        MapProviderBuilder mapB = new MapProviderBuilder(2);
        mapB.put(AdSourceType.SIGNALS, signalsProvider2);
        mapB.put(AdSourceType.RENDERER, rendererProvider);
        MapProvider adRendererMap = mapB.build();
        AdRendererFactory adRendererFactory = new AdRendererFactory(loaderProvider, adRendererMap);
        // The renderer factory is wrapped in a BackoffPolicy before caching, and this provider
        // later goes into the collection half of handlerLists.
        this.adRendererProvider = Providers.cached(new BackoffPolicy(adRendererFactory));
        int setInitFlag = SetProvider.initFlag;
        // Two individual entries and an empty collection list; in every SetProvider here the
        // number passed to g0_2.k matches how many entries are added to that list.
        List adLoaderProviders = com.android.billingclient.api.g0_2.k(2);
        List adLoaderCollections = com.android.billingclient.api.g0_2.k(0);
        adLoaderProviders.add(Preconditions.DEFAULT_LOADER);
        adLoaderProviders.add(LoaderDefaults.INSTANCE);
        SetProvider adLoaderLists = new SetProvider(adLoaderProviders, adLoaderCollections);
        this.adLoaderProvider = Providers.cached(new AdLoaderFactory(eventBusProvider, adLoaderLists, config.serviceHolder, 3));
        List requestProviders = com.android.billingclient.api.g0_2.k(1);
        List requestCollections = com.android.billingclient.api.g0_2.k(0);
        requestProviders.add(com.android.billingclient.api.s0_2.d);
        SetProvider requestLists = new SetProvider(requestProviders, requestCollections);
        this.httpClientProvider = Providers.cached(new HttpClientFactory(threadPoolProvider));
        this.mediaProvider = Providers.cached(new MediaFactory(requestLists, httpClientProvider, 2));
        this.adRequestProvider = Providers.cached(new AdRequestProviderFactory(adLoaderProvider, executor, mediaProvider, 1));
        this.adConfigProvider = Providers.cached(new AdConfigFactory(config.deviceProvider, config.lazyHolder, 2));
        // A local used only as the second collection entry of handlerLists.
        ClockInterceptor clockInterceptor = new ClockInterceptor(adConfigProvider);
        this.clockProvider = Providers.cached(Clocks.DEFAULT);
        NetworkContextFactory networkContext = new NetworkContextFactory(config.ctxModule);
        // Kept as a field because InitRequestFactory reuses it later in the init chain.
        this.networkClient = new NetworkClient(networkContext, config.schedulerHolder);
        MediaRequestFactory mediaRequest = new MediaRequestFactory(networkClient, config.pool);
        SessionRequestFactory sessionRequest = new SessionRequestFactory(clockProvider, mediaRequest);
        // Chain is networkClient to mediaRequest to sessionRequest to this provider, with
        // clockProvider feeding the middle step.
        this.sessionProvider = Providers.cached(new SessionFactory(sessionRequest, executor, 1));
        // The adds alternate between the two lists, but only each list's own order counts.
        // Providers end up as adRequestProvider then sessionProvider, and collections as
        // adRendererProvider then clockInterceptor.
        List handlerProviders = com.android.billingclient.api.g0_2.k(2);
        List handlerCollections = com.android.billingclient.api.g0_2.k(2);
        handlerCollections.add(adRendererProvider);
        handlerProviders.add(adRequestProvider);
        handlerCollections.add(clockInterceptor);
        handlerProviders.add(sessionProvider);
        SetProvider handlerLists = new SetProvider(handlerProviders, handlerCollections);
        AdBlockerHandler adBlockerHandler = new AdBlockerHandler(handlerLists);
        // Later consumed by loadProvider, requestPipeline, requestBuilder and sessionTracker, all
        // after this line.
        this.policyProvider = Providers.cached(new PolicyFactory(executor, config.serviceExecutorProvider, adBlockerHandler, 2));
        NpaSettingFactory testPage = new NpaSettingFactory(config.sessionModule, 0);
        // One-entry map under the key setAppMeasurementNPA, which becomes the first map of
        // consentSettings.
        MapProviderBuilder debugMap = new MapProviderBuilder(1);
        debugMap.put("setAppMeasurementNPA", testPage);
        MapProvider appMeasurementConsent = debugMap.build();
        // Read by more of the graph than almost any other field: eventDispatcher, fetchProvider,
        // loadProvider, several signal factories, cookieProvider, the app-open renderer and
        // preferenceSignal.
        this.preferenceProvider = Providers.cached(new PreferenceFactory(adUnitRegistry, config.ctxModule, 0));
        CookieSetting consentReq = new CookieSetting(preferenceProvider, 0);
        RenderInBrowserSetting consentUrl = new RenderInBrowserSetting(config.encoderProvider, 1);
        this.optOutProvider = Providers.cached(new OptionFactory(config.pool, 0));
        VerticalOptOutSetting testReq = new VerticalOptOutSetting(config.pool, 0);
        ConsentConfigSetting enableGms = new ConsentConfigSetting(config.ctxModule, 0);
        InspectorGestureSetting setInspectorGesture = new InspectorGestureSetting(config.resolverProvider, 0);
        TestModeSetting webviewDebug = new TestModeSetting(config.resolverProvider, 0);
        PolicyViolationsSetting setPolicyViolations = new PolicyViolationsSetting(config.resolverProvider, 1);
        // Eight string-keyed entries. optOutProvider is the only one stored as a field and passed
        // through Providers.cached; the other seven are locals put in directly.
        MapProviderBuilder webviewSettingsMap = new MapProviderBuilder(8);
        webviewSettingsMap.put("setCookie", consentReq);
        webviewSettingsMap.put("setRenderInBrowser", consentUrl);
        webviewSettingsMap.put("contentUrlOptedOutSetting", optOutProvider);
        webviewSettingsMap.put("contentVerticalOptedOutSetting", testReq);
        webviewSettingsMap.put("setAppMeasurementConsentConfig", enableGms);
        webviewSettingsMap.put("setInspectorGesture", setInspectorGesture);
        webviewSettingsMap.put("setTestMode", webviewDebug);
        webviewSettingsMap.put("setPolicyViolations", setPolicyViolations);
        MapProvider testWebview = webviewSettingsMap.build();
        // Combines the one-entry map from debugMap and the eight-entry map, and is passed to
        // SessionTrackerFactory.
        this.consentSettings = new ConsentSettings(appMeasurementConsent, testWebview);
        ReportWriterFactory reportWriter = new ReportWriterFactory(config.writerProvider, config.taskProvider, config.readerProvider, config.reportProvider);
        this.scriptProvider = Providers.cached(new ScriptFactory(schedulerProvider, 1));
        this.webViewProvider = Providers.cached(new WebViewFactory(appContext, config.serviceHolder, reportWriter, scriptProvider, config.tokenProvider));
        this.pingProvider = Providers.cached(new PingFactory(config.ctxModule, config.factoryModule, 2));
        this.adListener = new AdListener(helper, pingProvider, 1);
        // ofNullable allows mediaSource to be null; the same wrapper is reused for
        // rendererFactoryProvider and mediaSourceConsent.
        InstanceProvider mediaSourceInstance = InstanceProvider.ofNullable(mediaSource);
        // Fed into bannerProvider, adListProvider, fullscreenProvider, latencyTracker, adLoader
        // and rendererEventProvider, so those must follow it.
        this.rendererFactoryProvider = Providers.cached(new ViewabilityTracker(loaderProvider, mediaSourceInstance, 1));
        this.bannerProvider = Providers.cached(new MediaFactory(rendererFactoryProvider, executor, 1));
        this.interstitialProvider = Providers.cached(new InterstitialFactory(eventBusProvider, config.bufferProvider, 1));
        this.rewardProvider = Providers.cached(new RewardFactory(httpClientProvider, config.reportProvider, config.factoryModule, 2));
        this.adUnitProvider = Providers.cached(new AdUnitFactory(interstitialProvider, executor, rewardProvider, 1));
        this.rendererFactory = new RendererFactory(stateHolder, adConfigProvider);
        this.clickHandler = new ClickHandler(appContext, 1);
        this.cacheProvider = Providers.cached(new CacheFactory(config.resolverProvider, requestCache, schedulerProvider));
        this.viewabilityTracker = new ViewabilityTracker(cacheProvider, executor, 2);
        this.eventDispatcher = new EventDispatcher(preferenceProvider);
        this.fetchProvider = Providers.cached(new FetchFactory(preferenceProvider, eventDispatcher, 0));
        this.loadProvider = Providers.cached(new LoadFactory(policyProvider, preferenceProvider, 1));
        // Chain is adStorageProvider to pageProvider to mediaCache. pageProvider also feeds
        // audioPage, audioSettingsSignal and several fields assigned near the end.
        this.adStorageProvider = Providers.cached(new AdTagBuilder(config.serviceHolder, config.factoryModule, requestCache, 1));
        this.pageProvider = Providers.cached(new ViewabilityTracker(config.serviceHolder, adStorageProvider, 0));
        this.mediaCache = new MediaCache(pageProvider);
        AdSourceFactory adSourceSignal = new AdSourceFactory(mediaCache, config.timeProvider, pageProvider, pingProvider, requestCache, eventBusProvider, 0);
        AccessFactory accessSignal = new AccessFactory(config.accessProvider, requestCache, config.ctxModule, config.versionProvider);
        ServiceFactory serviceSignal = new ServiceFactory(config.serviceHolder, requestCache, 2);
        // One-entry set shared by two signal factories, baseListSignal and baseSetSignal.
        List baseProviders = com.android.billingclient.api.g0_2.k(1);
        List baseCollections = com.android.billingclient.api.g0_2.k(0);
        baseProviders.add(baseProvider);
        SetProvider baseLists = new SetProvider(baseProviders, baseCollections);
        BaseListFactory baseListSignal = new BaseListFactory(executor, config.ctxModule, baseLists, 2);
        AppOpenFactory appOpenSignal = new AppOpenFactory(executor, config.queueProvider, config.storageProvider, config.backgroundProvider, 1);
        ViewabilityTracker preferenceTracker = new ViewabilityTracker(preferenceProvider, executor, 3);
        BaseSetFactory baseSetSignal = new BaseSetFactory(baseLists, 2);
        RegistryExecutorFactory registryExecutor = new RegistryExecutorFactory(adUnitRegistry);
        LoadFactory registryLoad = new LoadFactory(executor, registryExecutor, 3);
        LoadFactory contextLoad = new LoadFactory(config.ctxModule, executor, 2);
        VisibilityTracker dispatchVisibility = new VisibilityTracker(eventDispatcher, fetchProvider);
        ConsentConfigSetting mediaSourceConsent = new ConsentConfigSetting(mediaSourceInstance, 1);
        SignalRequestFactory signalRequest = new SignalRequestFactory(executor, requestCache, config.signalModule, config.factoryModule, 1);
        PingFactory contextPing = new PingFactory(executor, config.ctxModule, 1);
        this.identityProvider = Providers.cached(new FileCache(config.keyProvider, config.ctxModule));
        IdentityFactory identitySignal = new IdentityFactory(identityProvider, executor, 2);
        PolicyFactory contextPolicy = new PolicyFactory(executor, config.ctxModule, config.signalModule, 1);
        InterstitialLoaderFactory contextLoader = new InterstitialLoaderFactory(config.ctxModule);
        InspectorGestureSetting executorGesture = new InspectorGestureSetting(executor, 3);
        AdRequestProviderFactory activityRequest = new AdRequestProviderFactory(config.activityProvider, executor, config.ctxModule, 3);
        SdkFactory executorSdk = new SdkFactory(executor, 1);
        LatencyFactory encoderLatency = new LatencyFactory(executor, config.encoderProvider, 2);
        AdConfigFactory versionConfig = new AdConfigFactory(executor, config.versionProvider, 3);
        this.sdkProvider = Providers.cached(new SdkFactory(config.queueProvider, 0));
        DeviceSignalFactory deviceSignal = new DeviceSignalFactory(config.serviceExecutorProvider, baseProvider, config.settingsProvider, preferenceProvider, requestCache, sdkProvider, config.queueProvider);
        IdentityFactory contextIdentity = new IdentityFactory(executor, config.ctxModule, 3);
        // uriHandler may also be null, like mediaSource.
        InstanceProvider uriHandlerInstance = InstanceProvider.ofNullable(uriHandler);
        JsBridgeProvider uriBridge = new JsBridgeProvider(uriHandlerInstance, 2);
        ViewabilityTracker threadPoolTracker = new ViewabilityTracker(threadPoolProvider, schedulerProvider, 4);
        AppOpenSignalFactory bindingSignal = new AppOpenSignalFactory(executor, config.bindingProvider, requestCache, baseProvider, 3);
        ResolverFactory resolverSignal = new ResolverFactory(executor, config.resolverProvider, 1);
        AdSourceFactory executorSource = new AdSourceFactory(executor, config.serviceExecutorProvider, baseProvider, preferenceProvider, requestCache, config.lazyHolder, 1);
        AdConfigFactory cacheConfig = new AdConfigFactory(executor, requestCache, 4);
        VersionFactory versionSignal = new VersionFactory(config.ctxModule, config.versionProvider, config.serviceExecutorProvider, executor, 1);
        UsageFactory usageSignal = new UsageFactory(executor, requestCache, config.usageProvider, 2);
        ContextSignalFactory contextSignal = new ContextSignalFactory(config.ctxModule, 1);
        // Exactly 34 add calls follow, matching the first argument. The list mixes locally built
        // factories with config.accessProvider and config.consentProvider added as they are,
        // although accessSignal also takes config.accessProvider.
        SetProviderBuilder signalSetBuilder = new SetProviderBuilder(34, 0);
        signalSetBuilder.add(adSourceSignal);
        signalSetBuilder.add(accessSignal);
        signalSetBuilder.add(serviceSignal);
        signalSetBuilder.add(baseListSignal);
        signalSetBuilder.add(appOpenSignal);
        signalSetBuilder.add(preferenceTracker);
        signalSetBuilder.add(baseSetSignal);
        signalSetBuilder.add(registryLoad);
        signalSetBuilder.add(contextLoad);
        signalSetBuilder.add(dispatchVisibility);
        signalSetBuilder.add(mediaSourceConsent);
        signalSetBuilder.add(signalRequest);
        signalSetBuilder.add(contextPing);
        signalSetBuilder.add(identitySignal);
        signalSetBuilder.add(contextPolicy);
        signalSetBuilder.add(config.accessProvider);
        signalSetBuilder.add(contextLoader);
        signalSetBuilder.add(config.consentProvider);
        signalSetBuilder.add(executorGesture);
        signalSetBuilder.add(activityRequest);
        signalSetBuilder.add(executorSdk);
        signalSetBuilder.add(encoderLatency);
        signalSetBuilder.add(versionConfig);
        signalSetBuilder.add(deviceSignal);
        signalSetBuilder.add(contextIdentity);
        signalSetBuilder.add(uriBridge);
        signalSetBuilder.add(threadPoolTracker);
        signalSetBuilder.add(bindingSignal);
        signalSetBuilder.add(resolverSignal);
        signalSetBuilder.add(executorSource);
        signalSetBuilder.add(cacheConfig);
        signalSetBuilder.add(versionSignal);
        signalSetBuilder.add(usageSignal);
        signalSetBuilder.add(contextSignal);
        SetProvider signalSet = signalSetBuilder.build();
        // Init chain runs signalSet into signalSetFactory, then requestPipeline, initRequest,
        // initProvider and configProvider. requestPipeline is also handed to
        // SessionTrackerFactory, so both paths share that one object.
        SignalSetFactory signalSetFactory = new SignalSetFactory(config.ctxModule, signalSet, systemInfoProvider, config.readerProvider);
        AdRequestPipeline requestPipeline = new AdRequestPipeline(policyProvider, config.signalModule, eventDispatcher, signalsProvider, fetchProvider, loadProvider, config.pool, threadPoolProvider, signalSetFactory);
        InitRequestFactory initRequest = new InitRequestFactory(config.ctxModule, requestPipeline, clockProvider, networkClient, config.pool);
        this.initProvider = Providers.cached(new InitFactory(initRequest, config.pool, 2));
        this.configProvider = Providers.cached(new ConfigFactory(initProvider, executor, 4));
        // Five individual entries and two collection entries, added in interleaved order. The
        // individual list ends up as adListener, bannerProvider, adUnitProvider,
        // viewabilityTracker, configProvider.
        List localeProviders = com.android.billingclient.api.g0_2.k(5);
        List localeCollections = com.android.billingclient.api.g0_2.k(2);
        localeProviders.add(adListener);
        localeProviders.add(bannerProvider);
        localeProviders.add(adUnitProvider);
        localeCollections.add(rendererFactory);
        localeCollections.add(clickHandler);
        localeProviders.add(viewabilityTracker);
        localeProviders.add(configProvider);
        SetProvider localeLists = new SetProvider(localeProviders, localeCollections);
        this.localeProvider = Providers.cached(new PreferenceFactory(appContext, localeLists, 1));
        RegistryContextFactory registryContext = new RegistryContextFactory(adUnitRegistry);
        this.trackingProvider = Providers.cached(CommonProviders.TRACKING);
        this.mediaStoreProvider = Providers.cached(new MediaStoreFactory(webViewProvider, config.signalModule, mediaCache, config.timeProvider, preferenceProvider, registryContext, trackingProvider, config.serviceHolder, config.keyProvider));
        // InstanceProvider.of rather than ofNullable, since self is never null here;
        // appOpenFactory receives it so the app-open renderer can reach this component.
        InstanceProvider selfInstance = InstanceProvider.of(self);
        this.appOpenProvider = Providers.cached(new AppOpenSignalFactory(config.ctxModule, config.serviceExecutorProvider, config.infoModule, systemInfoProvider, 0));
        MeasurementFactory overlayMeasurement = new MeasurementFactory(config.overlayModule, 1);
        this.cookieProvider = Providers.cached(new CookieFactory(preferenceProvider, config.keyProvider, appOpenProvider, config.signalModule, config.cacheWarmer, loaderProvider, overlayMeasurement));
        AppOpenFactory appOpenFactory = new AppOpenFactory(selfInstance, preferenceProvider, config.mainProvider, cookieProvider, 0);
        MapProviderBuilder appOpenMap = new MapProviderBuilder(1);
        // Single entry keyed FirstPartyRendererAppOpen, wrapped by MeasurementFactory into
        // measurementProvider, which requestBuilder then consumes.
        appOpenMap.put("FirstPartyRendererAppOpen", appOpenFactory);
        MapProvider appOpenRenderers = appOpenMap.build();
        this.measurementProvider = Providers.cached(new MeasurementFactory(appOpenRenderers, 0));
        AdRequestBuilderFactory requestBuilder = new AdRequestBuilderFactory(config.ctxModule, policyProvider, webViewProvider, localeProvider, mediaStoreProvider, config.tokenProvider, measurementProvider, config.serviceExecutorProvider, scriptProvider, systemInfoProvider);
        AudioPageFactory audioPage = new AudioPageFactory(audioSettings, pageProvider, 1);
        this.adListProvider = Providers.cached(new IdentityFactory(rendererFactoryProvider, executor, 0));
        List modalProviders = com.android.billingclient.api.g0_2.k(2);
        List modalCollections = com.android.billingclient.api.g0_2.k(0);
        modalProviders.add(audioPage);
        modalProviders.add(adListProvider);
        SetProvider modalLists = new SetProvider(modalProviders, modalCollections);
        this.modalProvider = Providers.cached(new MeasurementFactory(modalLists, 2));
        // Built from null and passed as the seventh argument of SessionTrackerFactory.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ContextInfoFactory contextInfo = new ContextInfoFactory(config.ctxModule);
        // Shared by combinedInfo and preferenceInfo, so both read from the same factory instance.
        DeviceInfoFactory deviceInfoFactory = new DeviceInfoFactory(config.ctxModule, config.mainProvider, config.localeModule, config.fontModule, config.keystoreProvider, config.signalProvider);
        CombinedInfoFactory combinedInfo = new CombinedInfoFactory(contextInfo, deviceInfoFactory);
        PreferenceSignalFactory preferenceSignal = new PreferenceSignalFactory(preferenceProvider);
        PreferenceInfoFactory preferenceInfo = new PreferenceInfoFactory(preferenceSignal, deviceInfoFactory);
        SignalAggregateFactory signalAggregate = new SignalAggregateFactory(config.ctxModule, requestCache, preferenceInfo, config.serviceExecutorProvider, clockProvider, systemInfoProvider);
        // A one-entry set holding only signalAggregate; sessionSet pairs it with listenerSet.
        ProviderSetBuilder aggregateSetBuilder = new ProviderSetBuilder();
        aggregateSetBuilder.add(signalAggregate);
        ProviderSet aggregateSet = aggregateSetBuilder.build();
        AudioSettingsFactory audioSettingsSignal = new AudioSettingsFactory(audioSettings, pageProvider, 1);
        this.fullscreenProvider = Providers.cached(new FullscreenFactory(rendererFactoryProvider, executor, 1));
        this.overlayProvider = Providers.cached(new OverlayFactory(config.ctxModule, requestCache, config.signalModule, config.pool, config.storageProvider, config.signalProvider));
        this.sdkEventProvider = Providers.cached(new AudioPageFactory(assetPacks, overlayProvider, 2));
        this.adsProvider = Providers.cached(new AdsFactory(interstitialProvider, executor, rewardProvider, 0));
        StateConfigFactory stateConfig = new StateConfigFactory(stateHolder, adConfigProvider);
        AppContextFactory appContextSignal = new AppContextFactory(appContext, 1);
        ModalFactory cacheModal = new ModalFactory(cacheProvider, executor, 2);
        ActivityInfoFactory activityInfo = new ActivityInfoFactory(config.ctxModule, config.activityProvider);
        this.signalsProvider2b = Providers.cached(new ActivitySignalFactory(activityInfo, executor, 3));
        // Six individual entries and two collection entries. cacheModal and signalsProvider2b are
        // added after the collection adds yet still land fifth and sixth in the individual list.
        List sessionProviders = com.android.billingclient.api.g0_2.k(6);
        List sessionCollections = com.android.billingclient.api.g0_2.k(2);
        sessionProviders.add(audioSettingsSignal);
        sessionProviders.add(fullscreenProvider);
        sessionProviders.add(sdkEventProvider);
        sessionProviders.add(adsProvider);
        sessionCollections.add(stateConfig);
        sessionCollections.add(appContextSignal);
        sessionProviders.add(cacheModal);
        sessionProviders.add(signalsProvider2b);
        SetProvider sessionLists = new SetProvider(sessionProviders, sessionCollections);
        ListenerSetFactory listenerSet = new ListenerSetFactory(sessionLists);
        SessionSetFactory sessionSet = new SessionSetFactory(aggregateSet, listenerSet);
        // Depends on adRequestFactory, policyProvider, consentSettings, requestBuilder,
        // modalProvider, requestPipeline, sessionSet and scriptProvider, so it can only be built
        // after all of them.
        this.sessionTracker = Providers.cached(new SessionTrackerFactory(adRequestFactory, requestCache, policyProvider, consentSettings, requestBuilder, modalProvider, emptyInstance, combinedInfo, requestPipeline, sessionSet, scriptProvider));
        // From here to the end, each field reads only parameters, locals or fields assigned above,
        // never another field from this stretch, so these lines can be reordered among themselves.
        this.adBlockerChecker = new AdBlockerChecker(stateHolder, adConfigProvider, 1);
        this.dispatchRouter = new DispatchRouter(appContext, 0);
        this.visibilityTracker = new VisibilityTracker(audioSettings, pageProvider, 0);
        this.fileCache = new FileCache(adConfigProvider);
        this.jsBridgeProvider = new JsBridgeProvider(appContext, 1);
        this.urlResolver2 = new UrlRewriter(audioSettings, pageProvider, 1);
        this.latencyTracker = Providers.cached(new LatencyFactory(rendererFactoryProvider, executor, 1));
        this.errorReporter = new ErrorReporter(adConfigProvider);
        this.mediatorProvider = new InfoModule(appContext, 1);
        this.backoffPolicy = new BackoffPolicy(audioSettings, pageProvider, 0);
        this.adLoader = Providers.cached(new ConfigFactory(rendererFactoryProvider, executor, 2));
        this.urlResolver = new UrlResolver(adConfigProvider);
        this.ratioTracker = new RatioTracker(appContext, 2);
        this.attributionHandler = new AttributionHandler(appContext, 1);
        this.privacyProvider = new PrivacyHandler(appContext, 3);
        this.bannerLoaderProvider = new BannerLoaderHandler(appContext, 2);
        this.interstitialLoaderProvider = Providers.cached(new InterstitialLoaderFactory(audioSettings, pageProvider, 0));
        this.rendererEventProvider = Providers.cached(new SessionFactory(rendererFactoryProvider, executor, 0));
        this.interstitialRewardProvider = Providers.cached(new InterstitialRewardFactory(interstitialProvider, rewardProvider, 1));
        this.adTagBuilder = new AdTagBuilder(stateHolder, adConfigProvider);
        this.screenOrientationHandler = new RenderInBrowserSetting(appContext, 3);
        this.keyValueStore = new KeyValueStore(appContext, 2);
        this.diagnosticsProvider = Providers.cached(new IdentityFactory(initProvider, executor, 1));
        this.cookieSyncHandler = new CookieSetting(appContext, 1);
        // Two collection entries and no individual ones, the reverse of most sets here;
        // deviceIdLists below has the same shape with one entry.
        CacheFactory stateCache = new CacheFactory(stateHolder, adConfigProvider);
        AppContextSerializer serializer = new AppContextSerializer(appContext, 1);
        List serializerProviders = com.android.billingclient.api.g0_2.k(0);
        List serializerCollections = com.android.billingclient.api.g0_2.k(2);
        serializerCollections.add(stateCache);
        serializerCollections.add(serializer);
        SetProvider serializerLists = new SetProvider(serializerProviders, serializerCollections);
        this.pixelProvider = Providers.cached(new InterceptorHandler(serializerLists, 2));
        this.shareHandler = new VerticalOptOutSetting(appContext, 2);
        this.analyticsTracker = new AnalyticsTracker();
        this.imageLoader = new PolicyViolationsSetting(appContext, 2);
        DeviceIdSource deviceIdSource = new DeviceIdSource(appContext, 1);
        List deviceIdProviders = com.android.billingclient.api.g0_2.k(0);
        List deviceIdCollections = com.android.billingclient.api.g0_2.k(1);
        deviceIdCollections.add(deviceIdSource);
        SetProvider deviceIdLists = new SetProvider(deviceIdProviders, deviceIdCollections);
        this.deviceIdProvider = Providers.cached(new DeviceIdFactory(deviceIdLists, 2));
        this.interceptorHandler = new InterceptorHandler(appContext, 3);
        this.cacheWarmer = new CacheWarmer(appContext, 1);
    }

    @Override
    public final AppComponent createSession(AppModule module, AdSurface surface) {
        // A new AppComponent on every call, sharing this component's config and providers rather
        // than copying them.
        return new AppComponent(config, self, module, surface);
    }

    @Override
    public final AdRenderer getAdRenderer() {
        // The downcast is checked at run time, so if sessionTracker yields something that is not
        // an AdRenderer, this throws ClassCastException.
        return (AdRenderer) sessionTracker.get();
    }

    @Override
    public final BannerLoader getBannerLoader() {
        return (BannerLoader) localeProvider.get();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        // Read straight from appContext, not through a provider.
        return appContext.deviceInfo;
    }

    @Override
    public final ContextHolder getContext() {
        // Read from the registry's context field on every call instead of being stored in this
        // component.
        ContextHolder viewModelStore = adUnitRegistry.context;
        Preconditions.checkNotNull(viewModelStore);
        return viewModelStore;
    }

    @Override
    public final SignalsCollector getSignalsCollector() {
        // Same provider that several factories in the constructor received, so callers get it
        // through the same object those factories hold.
        return (SignalsCollector) systemInfoProvider.get();
    }
}
