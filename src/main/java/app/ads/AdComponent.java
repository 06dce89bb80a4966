/*
 * Assembles a dependency graph for the ads feature: the constructor turns the inputs held by
 * AppDeps, StorageModule, ServicesModule and the other constructor arguments into factories and
 * providers, each chained from ones built before it. Long-lived nodes are mostly wrapped with
 * Providers.memoize and kept in public final fields, while intermediate factories stay local and
 * are folded into maps, sets or larger factories. Data flows from device, signal and settings
 * inputs into request assembly, then into the gateway, render and ad-manager roots. The overridden
 * getters hand out those roots, and the component passes itself as owner to sessions and to the
 * RTB renderer factories.
 */
package app.ads;

import java.util.List;

public final class AdComponent extends AdComponentBase {
    /**
     * Holds the component itself; it is wrapped into ownerInstance for the RTB factories and
     * handed to every AdSession, so all of them share this single graph.
     */
    public final AdComponent owner;
    public final AppDeps appContext;
    public final StorageModule storage;
    public final ServicesModule services;
    public final StorageCacheFactory cacheHolder;
    public final MeasurementFactory lazyCache;
    /**
     * Built from appDeps.signalProvider through OptOutSettingFactory with trailing argument 3;
     * getAdStore casts its result to AdStore, and the same provider also feeds signalAggregator,
     * timerProvider, renderPipeline and preloadManager.
     */
    public final Provider signalsProvider;
    public final Provider rendererFactory;
    public final Provider requestBuilder;
    public final AdRequesterFactory adRequester;
    public final SizeResolverFactory sizeResolver;
    public final TimeoutPolicyFactory timeoutPolicy;
    public final Provider clockProvider;
    public final Provider rendererChain;
    public final Provider signalsSource;
    public final Provider rendererSource;
    public final Provider adRenderer;
    public final Provider auctionProvider;
    public final Provider adapterProvider;
    public final Provider pipeline;
    public final Provider requestPipeline;
    public final Provider configProvider;
    public final Provider timeProvider;
    public final EventBusFactory eventBus;
    public final Provider signalBuilder;
    public final Provider bidProcessor;
    public final Provider environment;
    public final Provider contentOptions;
    public final SettingsFlagsFactory settingsFlags;
    public final Provider networkClientProvider;
    public final Provider webViewFactory;
    public final Provider adsStore;
    public final ClickHandlerFactory clickHandler;
    public final Provider loaderProvider;
    public final Provider viewabilityTracker;
    public final Provider impressionTracker;
    public final Provider sessionProvider;
    public final Provider networkAdapter;
    public final SignalsCollectorFactory signalsCollector;
    public final ConsentSourceFactory consentSource;
    public final Provider jsBridge;
    public final LoaderFactory renderResolver;
    public final Provider adMobAdapter;
    public final Provider dispatcherProvider;
    public final Provider clientInfo;
    public final Provider metadataProvider;
    public final UrlBuilderFactory urlBuilder;
    public final Provider mediationProvider;
    public final Provider deviceInfoProvider;
    public final RequestAssemblyFactory adRequestFactory;
    public final Provider gatewayProvider;
    public final Provider loadAdProvider;
    /**
     * Root returned by getRenderer, built from services and renderSet, which gathers the click,
     * viewability, network, render-resolution and ad-loading providers.
     */
    public final Provider requestHandler;
    public final Provider stateFactory;
    public final Provider adTracker;
    public final Provider timerProvider;
    public final Provider adBuilder;
    public final Provider rendererRegistry;
    public final Provider viewabilityProvider;
    public final Provider mediationRouter;
    public final Provider consentProvider;
    public final Provider preloadProvider;
    public final Provider prefetchProvider;
    public final Provider interstitialProvider;
    public final Provider eventProvider;
    /**
     * Root returned by getAdManager and the widest node in the constructor, taking eleven inputs.
     */
    public final Provider adManager;
    public final SessionLoggerFactory sessionLogger;
    public final CookieStoreFactory cookieStore;
    public final RenderCallbackFactory renderCallback;
    public final MediationAdapterFactory mediationAdapter;
    public final DebugSettingsFactory debugSettings;
    public final Provider appStatePolicy;
    public final UserInfoFactory userInfo;
    public final ConsentGateFactory consentGate;
    public final Provider rewardProvider;
    public final AdapterBridgeFactory adapterFactory;
    public final AnalyticsTrackerFactory analyticsTracker;
    public final ErrorReporterFactory errorReporter;
    public final LoggingBridgeFactory loggingBridge;
    public final Provider trackerProvider;
    public final CacheResolverFactory cacheResolver;
    public final NetworkStatusFactory networkStatus;
    public final LocationFactory locationProvider;
    public final ConnectivityFactory connectivityMonitor;
    public final Provider clientConfig;
    public final Provider signalsFactory;
    public final Provider cookieSyncer;
    public final SdkInfoFactory sdkInfo;
    /**
     * Shares the UserInfoFactory type with userInfo and renderInBrowser, but is built from
     * services with trailing argument 3 rather than from a provider.
     */
    public final UserInfoFactory deviceSettings;
    public final RewardedBridgeFactory rewardedBridge;
    public final Provider contentResolver;
    public final Provider bidderProvider;
    public final PlaybackTrackerFactory playbackTracker;
    public final PlaceholderPolicy placeholderPolicy;
    public final PermissionCheckerFactory permissionChecker;
    public final Provider retryPolicy;
    public final AssetLoaderFactory assetLoader;
    public final AssetBridgeFactory assetBridge;

    /**
     * adUnitConfig goes only to clickHandler, appModule only to prefetchProvider, and ucp and
     * loggerFactory only through ofNullable wrappers, so either may be null; app is always paired
     * with metadataProvider and sessionConfig with configProvider. Each statement may use only
     * fields and locals assigned above it, so the order of the body is a dependency order that
     * must be kept when moving lines.
     */
    public AdComponent(AppDeps appDeps, AppHolder app, AdUnitConfig adUnitConfig, com.google.android.play.core.assetpacks.j0_2 appModule, SessionConfig sessionConfig, ServicesModule services, StorageModule storage, UcpOptions ucp, LoggerFactory loggerFactory) {
        this.owner = this;
        this.appContext = appDeps;
        this.storage = storage;
        this.services = services;

        // Built first because lazyCache, requestBuilder, adRequester, timeoutPolicy and many later
        // factories take it.
        this.cacheHolder = new StorageCacheFactory(storage);
        // Wraps cacheHolder; the same instance is reached later through lazyCacheRef,
        // lazyCacheRef2 and lazySet, so all those users share one object.
        this.lazyCache = new MeasurementFactory(this.cacheHolder, 2);
        Provider signalSource = appDeps.signalProvider;
        this.signalsProvider = Providers.memoize(new OptOutSettingFactory(signalSource, 3));
        // Reused by requestBuilder, networkClientProvider, jsBridge and clockLoader.
        this.rendererFactory = Providers.memoize(com.android.billingclient.api.r0_2.f);
        Provider bufferSource = appDeps.bufferProvider;
        FactoryModule factories = appDeps.factoryModule;
        MeasurementFactory lazyCacheRef;
        // The assignment inside the argument list stores lazyCache into lazyCacheRef, which
        // adRequester receives on the next use; both names point to the same object.
        this.requestBuilder = Providers.memoize(new RequestBuilderFactory(bufferSource, factories, this.cacheHolder, this.rendererFactory, lazyCacheRef = this.lazyCache, 1));
        InstanceProvider lazyHolder = appDeps.lazyHolder;
        ContextModule contextModule = appDeps.ctxModule;
        SignalModule signalModule = appDeps.signalModule;
        // One executor taken from ExecutorModule and shared by every executor-taking factory
        // below, including through the aliases executorRef and executorRef2.
        ExecutorProvider executor = ExecutorModule.executor;
        // Kept as a plain factory rather than memoized; its only consumer in this constructor is
        // AdManagerFactory.
        this.adRequester = new AdRequesterFactory(lazyHolder, contextModule, signalModule, this.cacheHolder, lazyCacheRef, this.signalsProvider, this.requestBuilder);
        this.sizeResolver = new SizeResolverFactory(contextModule);
        this.timeoutPolicy = new TimeoutPolicyFactory(this.cacheHolder, 0);
        this.clockProvider = Providers.memoize(ClockModule.clock);
        ContextModule contextModule2 = appDeps.ctxModule;
        SignalModule signalModule2 = appDeps.signalModule;
        // Same factory class as requestBuilder, but fed by context, sizeResolver, signals,
        // timeoutPolicy and clockProvider with trailing argument 0, so the two providers wrap
        // different factory instances.
        this.rendererChain = Providers.memoize(new RequestBuilderFactory(contextModule2, this.sizeResolver, signalModule2, this.timeoutPolicy, this.clockProvider, 0));
        this.signalsSource = Providers.memoize(SignalsModule.signals);
        this.rendererSource = Providers.memoize(RendererModule.renderer);
        int mapInit = MapProvider.initMarker;
        // Two entries keyed by ComponentType, matching the size argument; the resulting map and
        // rendererChain go into a router that ConsentGateFactory wraps as adRenderer.
        MapProviderBuilder signalsMapBuilder = new MapProviderBuilder(2);
        signalsMapBuilder.put(ComponentType.SIGNALS, this.signalsSource);
        signalsMapBuilder.put(ComponentType.RENDERER, this.rendererSource);
        MapProvider signalsMap = signalsMapBuilder.build();
        ComponentRouterFactory router = new ComponentRouterFactory(this.rendererChain, signalsMap);
        this.adRenderer = Providers.memoize(new ConsentGateFactory(router));
        int setInit = SetProvider.initMarker;
        // The numeric arguments of these list calls match the number of add calls that follow each
        // list: two providers and no collections here.
        List auctionProviders = com.android.billingclient.api.g0_2.k(2);
        List auctionCollections = com.android.billingclient.api.g0_2.k(0);
        auctionProviders.add(Preconditions.sharedProvider);
        auctionProviders.add(PipelineDefaults.defaults);
        SetProvider auctionSet = new SetProvider(auctionProviders, auctionCollections);
        Provider backgroundTasks = appDeps.backgroundTasks;
        // auctionProvider combines requestBuilder with the two-member auctionSet and
        // appDeps.backgroundTasks, and requestPipeline then joins it with executor and pipeline.
        this.auctionProvider = Providers.memoize(new AuctionFactory(this.requestBuilder, auctionSet, backgroundTasks, 3));
        List adapterProviders = com.android.billingclient.api.g0_2.k(1);
        List adapterCollections = com.android.billingclient.api.g0_2.k(0);
        adapterProviders.add(com.android.billingclient.api.s0_2.d);
        SetProvider adapterSet = new SetProvider(adapterProviders, adapterCollections);
        // adapterProvider must exist before pipeline on the next line and before sessionProvider,
        // which reads it through adapterProviderRef.
        this.adapterProvider = Providers.memoize(new AdapterProviderFactory(this.clockProvider));
        this.pipeline = Providers.memoize(new PipelineFactory(adapterSet, this.adapterProvider, 2));
        this.requestPipeline = Providers.memoize(new RequestPipelineFactory(this.auctionProvider, executor, this.pipeline, 1));
        Provider configSource = appDeps.configSource;
        InstanceProvider lazyHolder2 = appDeps.lazyHolder;
        // configProvider is read by insets and later by every sessionConfig-based factory, plus
        // mediationAdapter, adapterFactory and cacheResolver.
        this.configProvider = Providers.memoize(new ConfigFactory(configSource, lazyHolder2, 2));
        InsetsListenerFactory insets = new InsetsListenerFactory(this.configProvider);
        this.timeProvider = Providers.memoize(TimeModule.time);
        ContextModule contextModule3 = appDeps.ctxModule;
        Provider requestBuilderRef = this.requestBuilder;
        // eventSource and appDeps.eventSink form eventBus, eventRequest adds contentSettings,
        // eventStream adds timeProvider, and signalBuilder runs the stream on executor; eventBus
        // is kept as a field because gatewayRequest reuses it.
        EventSourceFactory eventSource = new EventSourceFactory(contextModule3);
        Provider eventSink = appDeps.eventSink;
        this.eventBus = new EventBusFactory(eventSource, eventSink);
        ContentSettings contentSettings = appDeps.contentSettings;
        EventRequestFactory eventRequest = new EventRequestFactory(this.eventBus, contentSettings);
        EventStreamFactory eventStream = new EventStreamFactory(this.timeProvider, eventRequest);
        this.signalBuilder = Providers.memoize(new SignalBuilderFactory(eventStream, executor, 1));
        // The adds below are interleaved across the two lists, but each list keeps its own order:
        // requestPipeline then signalBuilder in the first, adRenderer then insets in the second.
        List requestProviders = com.android.billingclient.api.g0_2.k(2);
        List requestCollections = com.android.billingclient.api.g0_2.k(2);
        requestCollections.add(this.adRenderer);
        requestProviders.add(this.requestPipeline);
        requestCollections.add(insets);
        requestProviders.add(this.signalBuilder);
        SetProvider requestSet = new SetProvider(requestProviders, requestCollections);
        AuctionKeyFactory auctionKey = new AuctionKeyFactory(requestSet);
        Provider appContextSource = appDeps.applicationContext;
        // bidProcessor depends through auctionKey on everything in requestSet; dispatcherProvider,
        // adRequestFactory, the RTB renderer factories, renderPipeline and adManager all consume
        // it.
        this.bidProcessor = Providers.memoize(new BidProcessorFactory(executor, appContextSource, auctionKey, 2));
        MeasurementSettings measurementSettings = appDeps.measurementSettings;
        MeasurementFactory measurementNpa = new MeasurementFactory(measurementSettings, 0);
        // Single-entry map under the setAppMeasurementNPA key; settingsFlags receives it alongside
        // the eight-entry settingsMap.
        MapProviderBuilder measurementMapBuilder = new MapProviderBuilder(1);
        measurementMapBuilder.put("setAppMeasurementNPA", measurementNpa);
        MapProvider measurementMap = measurementMapBuilder.build();
        ContextModule contextModule4 = appDeps.ctxModule;
        // environment is read by cookieSetter, the adapter and dispatcher providers,
        // environmentLoader, cacheInfoFactory, contextParams, adTracker, the RTB factories,
        // adBuilder, firstPartyRenderer and environmentReader, partly through the aliases
        // environmentRef, environmentAlias, environmentRef2 and environmentRef3.
        this.environment = Providers.memoize(new EnvironmentFactory(storage, contextModule4, 0));
        CookieSetterFactory cookieSetter = new CookieSetterFactory(this.environment, 0);
        Provider browserSettings = appDeps.browserSettings;
        UserInfoFactory renderInBrowser = new UserInfoFactory(browserSettings, 1);
        ContentSettings contentSettings2 = appDeps.contentSettings;
        this.contentOptions = Providers.memoize(new OptOutSettingFactory(contentSettings2, 0));
        ContentSettings contentSettings3 = appDeps.contentSettings;
        Provider bidProcessorRef = this.bidProcessor;
        PlaybackTrackerFactory verticalOptOut = new PlaybackTrackerFactory(contentSettings3, 0);
        ContextModule contextModule5 = appDeps.ctxModule;
        Provider environmentRef = this.environment;
        ConsentConfigFactory consentConfig = new ConsentConfigFactory(contextModule5, 0);
        Provider developerSettings = appDeps.developerSettings;
        InspectorGestureFactory inspectorGesture = new InspectorGestureFactory(developerSettings, 0);
        Provider configProviderRef = this.configProvider;
        TestModeFactory testMode = new TestModeFactory(developerSettings, 0);
        Provider adapterProviderRef = this.adapterProvider;
        PermissionCheckerFactory policyViolations = new PermissionCheckerFactory(developerSettings, 1);
        // Capacity 8 matches the eight string-keyed puts below, whose factories draw on
        // environment, browserSettings, contentSettings, ctxModule and developerSettings.
        MapProviderBuilder settingsMapBuilder = new MapProviderBuilder(8);
        settingsMapBuilder.put("setCookie", cookieSetter);
        settingsMapBuilder.put("setRenderInBrowser", renderInBrowser);
        settingsMapBuilder.put("contentUrlOptedOutSetting", this.contentOptions);
        settingsMapBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        settingsMapBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsMapBuilder.put("setInspectorGesture", inspectorGesture);
        settingsMapBuilder.put("setTestMode", testMode);
        settingsMapBuilder.put("setPolicyViolations", policyViolations);
        MapProvider settingsMap = settingsMapBuilder.build();
        this.settingsFlags = new SettingsFlagsFactory(measurementMap, settingsMap);
        Provider networkConfig = appDeps.networkConfig;
        Provider networkTransport = appDeps.networkTransport;
        Provider networkCache = appDeps.networkCache;
        Provider requestQueue = appDeps.requestQueue;
        // networkClient combines four appDeps network inputs and goes only into webViewFactory;
        // networkClientProvider on the next line is a separate provider built from
        // rendererFactory.
        NetworkClientFactory networkClient = new NetworkClientFactory(networkConfig, networkTransport, networkCache, requestQueue);
        this.networkClientProvider = Providers.memoize(new TimeoutPolicyFactory(this.rendererFactory, 1));
        Provider backgroundTasks2 = appDeps.backgroundTasks;
        Provider requestFactory = appDeps.requestFactory;
        this.webViewFactory = Providers.memoize(new WebViewProviderFactory(services, backgroundTasks2, networkClient, this.networkClientProvider, requestFactory));
        ContextModule contextModule6 = appDeps.ctxModule;
        FactoryModule factories2 = appDeps.factoryModule;
        this.adsStore = Providers.memoize(new AdsStoreFactory(contextModule6, factories2, 2));
        this.clickHandler = new ClickHandlerFactory(adUnitConfig, this.adsStore, 1);
        // ucp may be null, so it is wrapped with ofNullable; the same wrapper also feeds ucpConfig
        // in the signal set.
        InstanceProvider ucpInstance = InstanceProvider.ofNullable(ucp);
        // loaderProvider is shared by viewabilityTracker, viewabilityProvider, consentProvider,
        // rewardProvider, trackerProvider and signalsFactory, each of which pairs it with
        // executor.
        this.loaderProvider = Providers.memoize(new LoaderFactory(this.rendererChain, ucpInstance, 1));
        this.viewabilityTracker = Providers.memoize(new PipelineFactory(this.loaderProvider, executor, 1));
        Provider bufferSource2 = appDeps.bufferProvider;
        // requestBuilderRef was captured earlier from this.requestBuilder, so impressionTracker
        // uses the same requestBuilder provider.
        this.impressionTracker = Providers.memoize(new ImpressionTrackerFactory(requestBuilderRef, bufferSource2, 1));
        Provider requestQueue2 = appDeps.requestQueue;
        FactoryModule factories3 = appDeps.factoryModule;
        this.sessionProvider = Providers.memoize(new SessionProviderFactory(adapterProviderRef, requestQueue2, factories3, 2));
        // networkAdapter and interstitialProvider take the same three inputs, impressionTracker,
        // executor and sessionProvider, through different factory classes.
        this.networkAdapter = Providers.memoize(new NetworkAdapterFactory(this.impressionTracker, executor, this.sessionProvider, 1));
        this.signalsCollector = new SignalsCollectorFactory(sessionConfig, configProviderRef);
        this.consentSource = new ConsentSourceFactory(services, 1);
        Provider developerSettings2 = this.appContext.developerSettings;
        this.jsBridge = Providers.memoize(new JsBridgeFactory(developerSettings2, this.cacheHolder, this.rendererFactory));
        this.renderResolver = new LoaderFactory(this.jsBridge, executor, 2);
        Provider environmentAlias;
        // environmentAlias is assigned inside the argument and then used for the adapter,
        // dispatcher and environmentLoader; adMobConfig is reused by adMobCallback and
        // adRequestFactory.
        AdMobConfigFactory adMobConfig = new AdMobConfigFactory(environmentAlias = environmentRef);
        this.adMobAdapter = Providers.memoize(new AdMobAdapterFactory(environmentAlias, adMobConfig, 0));
        this.dispatcherProvider = Providers.memoize(new DispatcherFactory(bidProcessorRef, environmentAlias, 1));
        AppDeps deps2 = this.appContext;
        Provider backgroundTasks3 = deps2.backgroundTasks;
        FactoryModule factories4 = deps2.factoryModule;
        // clientInfo feeds metadataProvider, which feeds urlBuilder; metadataProvider is also
        // paired with app in each factory built from app.
        this.clientInfo = Providers.memoize(new SdkInfoFactory(backgroundTasks3, factories4, this.cacheHolder, 1));
        Provider backgroundTasks4 = this.appContext.backgroundTasks;
        this.metadataProvider = Providers.memoize(new LoaderFactory(backgroundTasks4, this.clientInfo, 0));
        this.urlBuilder = new UrlBuilderFactory(this.metadataProvider);
        AppDeps deps3 = this.appContext;
        Provider clientIdentity = deps3.clientIdentity;
        StorageCacheFactory cache = this.cacheHolder;
        // First of the 34 signal sources gathered into signalSet below; contextParams later uses
        // the same class with trailing argument 1.
        ParamsFactory params = new ParamsFactory(this.urlBuilder, clientIdentity, this.metadataProvider, this.adsStore, cache, this.requestBuilder, 0);
        Provider deviceParams = deps3.deviceParams;
        ContextModule contextModule7 = deps3.ctxModule;
        Provider deviceState = deps3.deviceState;
        DeviceParamsFactory deviceParamsFactory = new DeviceParamsFactory(deviceParams, cache, contextModule7, deviceState);
        Provider backgroundTasks5 = deps3.backgroundTasks;
        MediationFactory mediation = new MediationFactory(backgroundTasks5, cache, 2);
        // lazySet holds lazyCache alone and is used by both deviceInfo and lazyListeners.
        List lazyProviders = com.android.billingclient.api.g0_2.k(1);
        List lazyCollections = com.android.billingclient.api.g0_2.k(0);
        lazyProviders.add(this.lazyCache);
        SetProvider lazySet = new SetProvider(lazyProviders, lazyCollections);
        AppDeps deps4 = this.appContext;
        ContextModule contextModule8 = deps4.ctxModule;
        DeviceInfoFactory deviceInfo = new DeviceInfoFactory(executor, contextModule8, lazySet, 2);
        Provider deviceInfoSource = deps4.deviceInfo;
        Provider preloadSettings = deps4.preloadSettings;
        Provider gatewaySettings = deps4.gatewaySettings;
        Provider dispatcherRef = this.dispatcherProvider;
        ExecutorProvider executorRef;
        GatewayFactory gateway = new GatewayFactory(executorRef = executor, deviceInfoSource, preloadSettings, gatewaySettings, 1);
        LoaderFactory environmentLoader = new LoaderFactory(environmentAlias, executor, 3);
        ListenerSetFactory lazyListeners = new ListenerSetFactory(lazySet, 2);
        StorageSignalFactory storageSignal = new StorageSignalFactory(storage);
        DispatcherFactory signalDispatcher = new DispatcherFactory(executor, storageSignal, 3);
        ContextModule contextModule9 = deps4.ctxModule;
        DispatcherFactory contextDispatcher = new DispatcherFactory(contextModule9, executor, 2);
        RenderCallbackFactory adMobCallback = new RenderCallbackFactory(adMobConfig, this.adMobAdapter);
        Provider adMobAdapterRef = this.adMobAdapter;
        ConsentConfigFactory ucpConfig = new ConsentConfigFactory(ucpInstance, 1);
        SignalModule signalModule3 = deps4.signalModule;
        FactoryModule factories5 = deps4.factoryModule;
        SignalRequestFactory signalRequest = new SignalRequestFactory(executorRef, this.cacheHolder, signalModule3, factories5, 1);
        ContextModule contextModule10 = deps4.ctxModule;
        AdsStoreFactory contextStore = new AdsStoreFactory(executor, contextModule10, 1);
        Provider adRegistry = deps4.adRegistry;
        ContextModule contextModule11 = deps4.ctxModule;
        // mediationProvider is created before mediationViewability because that factory takes it.
        this.mediationProvider = Providers.memoize(new MediationAdapterFactory(adRegistry, contextModule11));
        ViewabilityFactory mediationViewability = new ViewabilityFactory(this.mediationProvider, executor, 2);
        AppDeps deps5 = this.appContext;
        ContextModule contextModule12 = deps5.ctxModule;
        SignalModule signalModule4 = deps5.signalModule;
        BidProcessorFactory contextBids = new BidProcessorFactory(executor, contextModule12, signalModule4, 1);
        ContextModule contextModule13 = deps5.ctxModule;
        ClientConfigFactory clientConfigFactory = new ClientConfigFactory(contextModule13);
        InspectorGestureFactory executorGesture = new InspectorGestureFactory(executor, 3);
        Provider eventContext = deps5.eventContext;
        ContextModule contextModule14 = deps5.ctxModule;
        RequestPipelineFactory eventPipeline = new RequestPipelineFactory(eventContext, executor, contextModule14, 3);
        HardwareInfoFactory hardwareInfo = new HardwareInfoFactory(executor, 1);
        Provider browserSettings2 = deps5.browserSettings;
        TrackerFactory browserTracker = new TrackerFactory(executor, browserSettings2, 2);
        Provider deviceState2 = deps5.deviceState;
        ConfigFactory deviceConfig = new ConfigFactory(executor, deviceState2, 3);
        Provider deviceInfoSource2 = deps5.deviceInfo;
        // deviceInfoProvider is read by cacheInfoFactory and, through deviceInfoRef, by rtbSignal.
        this.deviceInfoProvider = Providers.memoize(new HardwareInfoFactory(deviceInfoSource2, 0));
        AppDeps deps6 = this.appContext;
        Provider appContextSource2 = deps6.applicationContext;
        MeasurementFactory lazyCacheRef2 = this.lazyCache;
        Provider cacheInfo = deps6.cacheInfo;
        Provider environmentRef2 = this.environment;
        StorageCacheFactory cacheRef = this.cacheHolder;
        Provider deviceInfoSource3 = deps6.deviceInfo;
        CacheInfoFactory cacheInfoFactory = new CacheInfoFactory(appContextSource2, lazyCacheRef2, cacheInfo, environmentRef2, cacheRef, this.deviceInfoProvider, deviceInfoSource3);
        ContextModule contextModule15 = deps6.ctxModule;
        ViewabilityFactory contextViewability = new ViewabilityFactory(executor, contextModule15, 3);
        // loggerFactory may be null; it reaches the graph only through loggerSettings.
        InstanceProvider loggerInstance = InstanceProvider.ofNullable(loggerFactory);
        Provider deviceInfoRef = this.deviceInfoProvider;
        DebugSettingsFactory loggerSettings = new DebugSettingsFactory(loggerInstance, 2);
        LoaderFactory clockLoader = new LoaderFactory(this.clockProvider, this.rendererFactory, 4);
        Provider rendererTimer = deps6.rendererTimer;
        ExecutorProvider executorRef2;
        RendererTimerFactory timerFactory = new RendererTimerFactory(executorRef2 = executor, rendererTimer, cacheRef, lazyCacheRef2, 3);
        Provider developerSettings3 = deps6.developerSettings;
        DeveloperOptionsFactory developerOptions = new DeveloperOptionsFactory(executor, developerSettings3, 1);
        Provider appContextSource3 = deps6.applicationContext;
        InstanceProvider lazyHolder3 = deps6.lazyHolder;
        ParamsFactory contextParams = new ParamsFactory(executorRef2, appContextSource3, lazyCacheRef2, environmentRef2, cacheRef, lazyHolder3, 1);
        ConfigFactory cacheConfig = new ConfigFactory(executor, cacheRef, 4);
        ContextModule contextModule16 = deps6.ctxModule;
        Provider deviceState3 = deps6.deviceState;
        Provider appContextSource4 = deps6.applicationContext;
        ClientSignalsFactory clientSignals = new ClientSignalsFactory(contextModule16, deviceState3, appContextSource4, executor, 1);
        Provider rendererSettings = deps6.rendererSettings;
        ThirdPartyRendererFactory rendererSettingsFactory = new ThirdPartyRendererFactory(executor, cacheRef, rendererSettings, 2);
        ContextModule contextModule17 = deps6.ctxModule;
        ScreenInfoFactory screenInfo = new ScreenInfoFactory(contextModule17, 1);
        // The first argument equals the 34 addProvider calls below and the second is 0 because no
        // collection providers are added; appDeps.deviceParams and appDeps.screenSignals join the
        // set directly instead of through a factory built here.
        SetProviderBuilder signalSetBuilder = new SetProviderBuilder(34, 0);
        signalSetBuilder.addProvider(params);
        signalSetBuilder.addProvider(deviceParamsFactory);
        signalSetBuilder.addProvider(mediation);
        signalSetBuilder.addProvider(deviceInfo);
        signalSetBuilder.addProvider(gateway);
        signalSetBuilder.addProvider(environmentLoader);
        signalSetBuilder.addProvider(lazyListeners);
        signalSetBuilder.addProvider(signalDispatcher);
        signalSetBuilder.addProvider(contextDispatcher);
        signalSetBuilder.addProvider(adMobCallback);
        signalSetBuilder.addProvider(ucpConfig);
        signalSetBuilder.addProvider(signalRequest);
        signalSetBuilder.addProvider(contextStore);
        signalSetBuilder.addProvider(mediationViewability);
        signalSetBuilder.addProvider(contextBids);
        signalSetBuilder.addProvider(this.appContext.deviceParams);
        signalSetBuilder.addProvider(clientConfigFactory);
        signalSetBuilder.addProvider(this.appContext.screenSignals);
        signalSetBuilder.addProvider(executorGesture);
        signalSetBuilder.addProvider(eventPipeline);
        signalSetBuilder.addProvider(hardwareInfo);
        signalSetBuilder.addProvider(browserTracker);
        signalSetBuilder.addProvider(deviceConfig);
        signalSetBuilder.addProvider(cacheInfoFactory);
        signalSetBuilder.addProvider(contextViewability);
        signalSetBuilder.addProvider(loggerSettings);
        signalSetBuilder.addProvider(clockLoader);
        signalSetBuilder.addProvider(timerFactory);
        signalSetBuilder.addProvider(developerOptions);
        signalSetBuilder.addProvider(contextParams);
        signalSetBuilder.addProvider(cacheConfig);
        signalSetBuilder.addProvider(clientSignals);
        signalSetBuilder.addProvider(rendererSettingsFactory);
        signalSetBuilder.addProvider(screenInfo);
        SetProvider signalSet = signalSetBuilder.build();
        AppDeps deps7 = this.appContext;
        ContextModule contextModule18 = deps7.ctxModule;
        Provider networkCache2 = deps7.networkCache;
        // signalAggregator merges signalSet with signalsProvider, the context module and
        // appDeps.networkCache; adRequestFactory is its only consumer.
        SignalAggregatorFactory signalAggregator = new SignalAggregatorFactory(contextModule18, signalSet, this.signalsProvider, networkCache2);
        SignalModule signalModule5 = deps7.signalModule;
        ContentSettings contentSettings4 = deps7.contentSettings;
        // Assembles requests from bidProcessor, the adapter and dispatcher providers,
        // sizeResolver, clock, content settings and the aggregated signals; it is a field because
        // adManager takes it as well as gatewayRequest.
        this.adRequestFactory = new RequestAssemblyFactory(this.bidProcessor, signalModule5, adMobConfig, this.sizeResolver, adMobAdapterRef, dispatcherRef, contentSettings4, this.clockProvider, signalAggregator);
        ContextModule contextModule19 = deps7.ctxModule;
        ContentSettings contentSettings5 = deps7.contentSettings;
        // gatewayRequest wraps adRequestFactory with timeProvider and eventBus; gatewayProvider
        // then feeds loadAdProvider, which joins renderSet, and contentResolver.
        GatewayRequestFactory gatewayRequest = new GatewayRequestFactory(contextModule19, this.adRequestFactory, this.timeProvider, this.eventBus, contentSettings5);
        ContentSettings contentSettings6 = deps7.contentSettings;
        this.gatewayProvider = Providers.memoize(new GatewayProviderFactory(gatewayRequest, contentSettings6, 2));
        this.loadAdProvider = Providers.memoize(new LoadAdFactory(this.gatewayProvider, executor, 4));
        // Five single providers and two collection providers, as the size arguments state;
        // signalsCollector and consentSource form the collection side.
        List renderProviders = com.android.billingclient.api.g0_2.k(5);
        List renderCollections = com.android.billingclient.api.g0_2.k(2);
        renderProviders.add(this.clickHandler);
        renderProviders.add(this.viewabilityTracker);
        renderProviders.add(this.networkAdapter);
        renderCollections.add(this.signalsCollector);
        renderCollections.add(this.consentSource);
        renderProviders.add(this.renderResolver);
        renderProviders.add(this.loadAdProvider);
        SetProvider renderSet = new SetProvider(renderProviders, renderCollections);
        this.requestHandler = Providers.memoize(new EnvironmentFactory(services, renderSet, 1));
        StorageConfigFactory storageConfig = new StorageConfigFactory(storage);
        this.stateFactory = Providers.memoize(RendererModule.stateFactory);
        AppDeps deps8 = this.appContext;
        SignalModule signalModule6 = deps8.signalModule;
        Provider clientIdentity2 = deps8.clientIdentity;
        Provider backgroundTasks6 = deps8.backgroundTasks;
        Provider adRegistry2 = deps8.adRegistry;
        // adTracker takes nine inputs including webViewFactory, urlBuilder, environment and
        // storageConfig; renderPipeline is its only consumer here.
        this.adTracker = Providers.memoize(new AdTrackerFactory(this.webViewFactory, signalModule6, this.urlBuilder, clientIdentity2, this.environment, storageConfig, this.stateFactory, backgroundTasks6, adRegistry2));
        // Wraps the component with of rather than ofNullable since this is never null;
        // rtbPipeline, rtbSession, rtbAdapter and firstPartyRenderer receive it.
        InstanceProvider ownerInstance = InstanceProvider.of(this.owner);
        Provider environmentRef3 = this.environment;
        AppDeps deps9 = this.appContext;
        Provider rtbSettings = deps9.rtbSettings;
        // Both RTB renderer factories share bidProcessor and appDeps.rtbRegistry; the third-party
        // one gets rtbPipeline and the first-party one rtbSession, and ThirdPartyRendererFactory
        // combines them with cacheHolder.
        RequestPipelineFactory rtbPipeline = new RequestPipelineFactory(environmentRef3, rtbSettings, ownerInstance, 2);
        Provider bidProcessorRef2 = this.bidProcessor;
        Provider rtbRegistry = deps9.rtbRegistry;
        Provider rtbThirdParty = deps9.rtbThirdParty;
        RtbRendererFactory thirdPartyRtb = new RtbRendererFactory(bidProcessorRef2, rtbRegistry, rtbThirdParty, rtbPipeline);
        Provider rtbSettings2 = deps9.rtbSettings;
        SessionLoggerFactory rtbSession = new SessionLoggerFactory(environmentRef3, rtbSettings2, ownerInstance);
        Provider rtbRegistry2 = deps9.rtbRegistry;
        Provider rtbFirstParty = deps9.rtbFirstParty;
        RtbRendererFactory firstPartyRtb = new RtbRendererFactory(bidProcessorRef2, rtbRegistry2, rtbFirstParty, rtbSession);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(thirdPartyRtb, firstPartyRtb, this.cacheHolder, 1);
        RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(environmentRef3, ownerInstance);
        RtbSignalFactory rtbSignal = new RtbSignalFactory(deviceInfoRef);
        Provider rtbRegistry3 = deps9.rtbRegistry;
        // rewardedRenderer pairs rtbAdapter with rtbSignal, which reads deviceInfoProvider.
        RewardedRendererFactory rewardedRenderer = new RewardedRendererFactory(bidProcessorRef2, rtbRegistry3, rtbAdapter, rtbSignal, 1);
        ContextModule contextModule20 = deps9.ctxModule;
        Provider appContextSource5 = deps9.applicationContext;
        NetworkStatusFactory connectionStatus = deps9.connectionStatus;
        // timerProvider must exist before adBuilder, which takes it with rendererChain and
        // optionsRegistry; adBuilder in turn feeds firstPartyRenderer.
        this.timerProvider = Providers.memoize(new RendererTimerFactory(contextModule20, appContextSource5, connectionStatus, this.signalsProvider, 0));
        AppDeps deps10 = this.appContext;
        RendererOptions rendererOptions = deps10.rendererOptions;
        RendererRegistryFactory optionsRegistry = new RendererRegistryFactory(rendererOptions, 1);
        Provider adRegistry3 = deps10.adRegistry;
        SignalModule signalModule7 = deps10.signalModule;
        AssetBridgeFactory assetSettings = deps10.assetSettings;
        this.adBuilder = Providers.memoize(new AdBuilderFactory(this.environment, adRegistry3, this.timerProvider, signalModule7, assetSettings, this.rendererChain, optionsRegistry));
        AppDeps deps11 = this.appContext;
        SignalModule signalModule8 = deps11.signalModule;
        Provider rtbSettings3 = deps11.rtbSettings;
        // defaultClock comes from a static field and is given only to firstPartyRenderer.
        Clock defaultClock = Clocks.defaultClock;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.environment, signalModule8, this.cacheHolder, rtbSettings3, ownerInstance, this.adBuilder, defaultClock, 0);
        StorageRequestFactory storageRequest = new StorageRequestFactory(storage);
        ServicesRequestFactory servicesRequest = new ServicesRequestFactory(services);
        InstanceProvider lazyHolder4 = deps11.lazyHolder;
        DeviceInfoFactory recursiveRenderer = new DeviceInfoFactory(lazyHolder4, storageRequest, servicesRequest, 1);
        // Four string keys, matching the size argument, select among the renderer factories built
        // above; rendererRegistry wraps the map and reaches adManager only through renderPipeline.
        MapProviderBuilder rendererMapBuilder = new MapProviderBuilder(4);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("RtbRendererRewarded", rewardedRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        MapProvider rendererMap = rendererMapBuilder.build();
        this.rendererRegistry = Providers.memoize(new RendererRegistryFactory(rendererMap, 0));
        AppDeps deps12 = this.appContext;
        ContextModule contextModule21 = deps12.ctxModule;
        Provider requestFactory2 = deps12.requestFactory;
        Provider appContextSource6 = deps12.applicationContext;
        // renderPipeline takes ten inputs and is used only by AdManagerFactory, so it stays a
        // local.
        RenderPipelineFactory renderPipeline = new RenderPipelineFactory(contextModule21, this.bidProcessor, this.webViewFactory, this.requestHandler, this.adTracker, requestFactory2, this.rendererRegistry, appContextSource6, this.networkClientProvider, this.signalsProvider);
        MediationRouteFactory mediationRoute = new MediationRouteFactory(app, this.metadataProvider, 1);
        this.viewabilityProvider = Providers.memoize(new ViewabilityFactory(this.loaderProvider, executor, 0));
        // routeSet holds two single providers and no collections; mediationRouter wraps it.
        List routeProviders = com.android.billingclient.api.g0_2.k(2);
        List routeCollections = com.android.billingclient.api.g0_2.k(0);
        routeProviders.add(mediationRoute);
        routeProviders.add(this.viewabilityProvider);
        SetProvider routeSet = new SetProvider(routeProviders, routeCollections);
        this.mediationRouter = Providers.memoize(new RendererRegistryFactory(routeSet, 2));
        // Always wraps null; adManager receives it as its seventh input.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        AppDeps deps13 = this.appContext;
        ContextModule contextModule22 = deps13.ctxModule;
        // The preload factory is shared by preloadTask and preloadReader; preloadReader, fed
        // through environmentReader, backs preloadManager, the only member of preloadSet.
        PreloadContextFactory preloadContext = new PreloadContextFactory(contextModule22);
        ContextModule contextModule23 = deps13.ctxModule;
        Provider rtbSettings4 = deps13.rtbSettings;
        PreloadOptions preloadOptions = deps13.preloadOptions;
        PreloadConfig preloadConfig = deps13.preloadConfig;
        Provider preloadCache = deps13.preloadCache;
        Provider signalSource2 = deps13.signalProvider;
        PreloadFactory preload = new PreloadFactory(contextModule23, rtbSettings4, preloadOptions, preloadConfig, preloadCache, signalSource2);
        PreloadTaskFactory preloadTask = new PreloadTaskFactory(preloadContext, preload);
        EnvironmentReaderFactory environmentReader = new EnvironmentReaderFactory(this.environment);
        PreloadReaderFactory preloadReader = new PreloadReaderFactory(environmentReader, preload);
        ContextModule contextModule24 = deps13.ctxModule;
        Provider appContextSource7 = deps13.applicationContext;
        PreloadManagerFactory preloadManager = new PreloadManagerFactory(contextModule24, this.cacheHolder, preloadReader, appContextSource7, this.timeProvider, this.signalsProvider);
        ProviderSetBuilder preloadSetBuilder = new ProviderSetBuilder();
        preloadSetBuilder.add(preloadManager);
        ProviderSet preloadSet = preloadSetBuilder.build();
        MediationListenerFactory mediationListener = new MediationListenerFactory(app, this.metadataProvider, 1);
        this.consentProvider = Providers.memoize(new ConsentProviderFactory(this.loaderProvider, executor, 1));
        AppDeps deps14 = this.appContext;
        ContextModule contextModule25 = deps14.ctxModule;
        SignalModule signalModule9 = deps14.signalModule;
        ContentSettings contentSettings7 = deps14.contentSettings;
        Provider preloadSettings2 = deps14.preloadSettings;
        Provider signalSource3 = deps14.signalProvider;
        // preloadProvider feeds prefetchProvider, which pairs it with appModule, the only use of
        // that constructor argument.
        this.preloadProvider = Providers.memoize(new PreloadProviderFactory(contextModule25, this.cacheHolder, signalModule9, contentSettings7, preloadSettings2, signalSource3));
        this.prefetchProvider = Providers.memoize(new MediationRouteFactory(appModule, this.preloadProvider, 2));
        this.interstitialProvider = Providers.memoize(new InterstitialFactory(this.impressionTracker, executor, this.sessionProvider, 0));
        // eventHelper and eventParser become collection providers of eventSet and the other six
        // are single providers; listenerWrapper wraps the set and configHolder joins it with
        // preloadSet.
        EventHelperFactory eventHelper = new EventHelperFactory(sessionConfig, this.configProvider);
        EventParserFactory eventParser = new EventParserFactory(services, 1);
        EventTrackerFactory eventTracker = new EventTrackerFactory(this.jsBridge, executor, 2);
        AppDeps deps15 = this.appContext;
        ContextModule contextModule26 = deps15.ctxModule;
        Provider eventContext2 = deps15.eventContext;
        EventContextFactory eventContextFactory = new EventContextFactory(contextModule26, eventContext2);
        this.eventProvider = Providers.memoize(new EventProviderFactory(eventContextFactory, executor, 3));
        List eventProviders = com.android.billingclient.api.g0_2.k(6);
        List eventCollections = com.android.billingclient.api.g0_2.k(2);
        eventProviders.add(mediationListener);
        eventProviders.add(this.consentProvider);
        eventProviders.add(this.prefetchProvider);
        eventProviders.add(this.interstitialProvider);
        eventCollections.add(eventHelper);
        eventCollections.add(eventParser);
        eventProviders.add(eventTracker);
        eventProviders.add(this.eventProvider);
        SetProvider eventSet = new SetProvider(eventProviders, eventCollections);
        ListenerWrapperFactory listenerWrapper = new ListenerWrapperFactory(eventSet);
        ConfigHolderFactory configHolder = new ConfigHolderFactory(preloadSet, listenerWrapper);
        // Built after every node it takes, so it is the last root assembled.
        this.adManager = Providers.memoize(new AdManagerFactory(this.adRequester, this.cacheHolder, this.bidProcessor, this.settingsFlags, renderPipeline, this.mediationRouter, emptyInstance, preloadTask, this.adRequestFactory, configHolder, this.networkClientProvider));
        // After adManager, the fields below are not read again inside this constructor except
        // appStatePolicy, which userInfo takes; many are built directly from services.
        Provider configProviderRef2 = this.configProvider;
        this.sessionLogger = new SessionLoggerFactory(sessionConfig, configProviderRef2, 1);
        this.cookieStore = new CookieStoreFactory(services, 0);
        this.renderCallback = new RenderCallbackFactory(app, this.metadataProvider, 0);
        this.mediationAdapter = new MediationAdapterFactory(configProviderRef2);
        this.debugSettings = new DebugSettingsFactory(services, 1);
        this.appStatePolicy = Providers.memoize(RendererModule.appStatePolicy);
        this.userInfo = new UserInfoFactory(this.appStatePolicy, 2);
        this.consentGate = new ConsentGateFactory(app, this.metadataProvider, 0);
        this.rewardProvider = Providers.memoize(new LoadAdFactory(this.loaderProvider, executor, 2));
        this.adapterFactory = new AdapterBridgeFactory(this.configProvider);
        this.analyticsTracker = new AnalyticsTrackerFactory(services, 2);
        this.errorReporter = new ErrorReporterFactory(services, 1);
        this.loggingBridge = new LoggingBridgeFactory(app, this.metadataProvider, 1);
        this.trackerProvider = Providers.memoize(new TrackerFactory(this.loaderProvider, executor, 1));
        this.cacheResolver = new CacheResolverFactory(this.configProvider);
        this.networkStatus = new NetworkStatusFactory(services, 1);
        this.locationProvider = new LocationFactory(services, 3);
        this.connectivityMonitor = new ConnectivityFactory(services, 2);
        this.clientConfig = Providers.memoize(new ClientConfigFactory(app, this.metadataProvider, 0));
        this.signalsFactory = Providers.memoize(new SignalBuilderFactory(this.loaderProvider, executor, 0));
        this.cookieSyncer = Providers.memoize(new CookieSyncFactory(this.impressionTracker, this.sessionProvider, 1));
        this.sdkInfo = new SdkInfoFactory(sessionConfig, this.configProvider);
        this.deviceSettings = new UserInfoFactory(services, 3);
        this.rewardedBridge = new RewardedBridgeFactory(services, 2);
        this.contentResolver = Providers.memoize(new ViewabilityFactory(this.gatewayProvider, executor, 1));
        JsBridgeFactory sessionBridge = new JsBridgeFactory(sessionConfig, this.configProvider);
        ServicesHookFactory servicesHook = new ServicesHookFactory(services, 1);
        // bidderSet has no single providers and two collection providers, sessionBridge and
        // servicesHook.
        List bidderProviders = com.android.billingclient.api.g0_2.k(0);
        List bidderCollections = com.android.billingclient.api.g0_2.k(2);
        bidderCollections.add(sessionBridge);
        bidderCollections.add(servicesHook);
        SetProvider bidderSet = new SetProvider(bidderProviders, bidderCollections);
        this.bidderProvider = Providers.memoize(new AssetLoaderFactory(bidderSet, 2));
        this.playbackTracker = new PlaybackTrackerFactory(services, 2);
        // The only field constructed with no inputs.
        this.placeholderPolicy = new PlaceholderPolicy();
        this.permissionChecker = new PermissionCheckerFactory(services, 2);
        // retrySet holds retryListener alone as a collection provider; retryPolicy wraps it.
        RetryListenerFactory retryListener = new RetryListenerFactory(services, 1);
        List retryProviders = com.android.billingclient.api.g0_2.k(0);
        List retryCollections = com.android.billingclient.api.g0_2.k(1);
        retryCollections.add(retryListener);
        SetProvider retrySet = new SetProvider(retryProviders, retryCollections);
        this.retryPolicy = Providers.memoize(new RetryPolicyFactory(retrySet, 2));
        this.assetLoader = new AssetLoaderFactory(services, 3);
        this.assetBridge = new AssetBridgeFactory(services, 1);
    }

    /**
     * Each call asks requestHandler for its object and casts it; if that object is not an
     * AdRenderer the cast throws ClassCastException.
     */
    @Override
    public final AdRenderer getRenderer() {
        return (AdRenderer) requestHandler.get();
    }

    /**
     * Not memoized: every call builds a new AdSession over the same appContext and owner, so
     * sessions share this component's graph.
     */
    @Override
    public final AdSession createSession(SessionModule sessionModule, SessionOptions sessionOptions) {
        return new AdSession(appContext, owner, sessionModule, sessionOptions);
    }

    /**
     * Returns whatever adManager yields, cast to AdManager.
     */
    @Override
    public final AdManager getAdManager() {
        return (AdManager) adManager.get();
    }

    /**
     * Read straight from the ServicesModule passed to the constructor, with no provider in
     * between.
     */
    @Override
    public final SdkSettings getSdkSettings() {
        return services.sdkSettings;
    }

    /**
     * The value comes straight from storage and is checked with Preconditions.checkNotNull before
     * being returned.
     */
    @Override
    public final AdUnitInfo getAdUnitInfo() {
        AdUnitInfo adUnitInfo = storage.adUnitInfo;
        Preconditions.checkNotNull(adUnitInfo);
        return adUnitInfo;
    }

    /**
     * The value comes from signalsProvider, built from appDeps.signalProvider, and is cast to
     * AdStore.
     */
    @Override
    public final AdStore getAdStore() {
        return (AdStore) signalsProvider.get();
    }
}
