/*
 * Builds the whole object graph for one ad request in a single constructor: network, cache and
 * request providers, an ad controller and tracker, web view loading and rendering, a family of
 * listener sets, and the session, page and renderer providers that sit on top of them. Fields are
 * created strictly in dependency order, because each factory receives the providers built before
 * it. Almost every field is a provider wrapped by Providers.cached, and the public getters only
 * call get() on those. The session cache is the one cycle in the graph: a DelegateProvider is
 * handed out first and receives its real provider near the end of the constructor.
 */
package app.ads;

import java.util.List;

public final class AppComponent3 extends BaseComponent {
    public final AppDeps appDeps;
    public final RequestDeps requestDeps;
    public final EventListenerSet eventListeners;
    public final ClockService clockService;
    public final SchedulerService schedulerService;
    public final Provider settings;
    public final NetworkModule networkModule;
    public final ThreadModule threadModule;
    public final Provider connection;
    public final CacheModule cacheModule;
    public final Provider cache;
    public final Provider requestBuilder;
    public final Provider requestContext;
    public final Provider requestParameters;
    public final Provider preparedRequest;
    public final Provider requestListener;
    public final Provider viewTracker;
    public final Provider viewTrackerListener;
    public final Provider loadListenerSet;
    public final Provider clock;
    public final Provider clockListener;
    public final ListenerFactory listenerFactory;
    public final TrackerFactory trackerFactory;
    public final Provider adTracker;
    public final Provider adController;
    public final Provider clickListenerSet;
    public final Provider webViewLoader;
    public final Provider adRenderer;
    public final Provider renderListener;
    public final Provider impressionTimer;
    public final Provider impressionListenerSet;
    public final Provider requestEventListener;
    public final Provider rendererEventListener;
    public final Provider connectionListener;
    public final Provider appEventClock;
    public final Provider timer;
    public final Provider appEventListenerSet;
    public final ConfigSourceHolder configSource;
    public final Provider configCache;
    public final Provider adEventListenerSet;
    public final Provider requestQueueMonitor;
    public final Provider videoListenerSet;
    public final Provider rewardClock;
    public final Provider rewardListenerSet;
    public final Provider impressionTracker;
    public final Provider metadataListenerSet;
    public final Provider clickEmitter;
    public final Provider openClock;
    public final Provider openListenerSet;
    public final Provider closeListenerSet;
    public final Provider leaveAppListener;
    public final Provider leaveAppListenerSet;
    public final Provider failureClock;
    public final Provider loadFailureListener;
    public final Provider failureHandler;
    public final Provider scheduledTask;
    public final Provider nativeEventListener;
    public final Provider nativeAdMonitor;
    public final Provider viewController;
    public final Provider versionTask;
    public final Provider renderTask;
    public final Provider configEmitter;
    public final DelegateProvider sessionCache;
    public final Provider cacheRenderListener;
    public final Provider cacheLeaveListener;
    public final Provider cacheQueue;
    public final Provider cacheClock;
    public final Provider renderSession;
    public final Provider pageState;
    public final Provider pageView;
    public final Provider renderer;
    public final Provider pageFlow;

    /**
     * appDeps supplies app-wide inputs and requestDeps request-specific ones. contextModule is not
     * stored, but the network, listener, tracker and storage modules wrap it. Reordering
     * statements is not harmless: a final field read before its assignment is still null in Java,
     * and that null would be passed into the factory.
     */
    public AppComponent3(AppDeps appDeps, RequestDeps requestDeps, ContextModule contextModule, ClockService clockService, SchedulerService schedulerService) {
        this.appDeps = appDeps;
        this.requestDeps = requestDeps;
        // One shared instance. The view tracker listener, the impression tracker and the click
        // emitter listener all receive it.
        this.eventListeners = new EventListenerSet();
        this.clockService = clockService;
        this.schedulerService = schedulerService;
        this.settings = Providers.cached(new SettingsFactory(appDeps.settingsSource, 1));
        this.networkModule = new NetworkModule(contextModule);
        this.threadModule = new ThreadModule(schedulerService);
        // The connection needs both the network and thread modules, and the cache module then
        // wraps the connection, so these steps must stay in this order.
        this.connection = Providers.cached(new ConnectionFactory(this.networkModule, this.threadModule, 2));
        this.cacheModule = new CacheModule(this.connection);
        this.cache = Providers.cached(new CacheFactory(schedulerService, this.cacheModule, 0));
        // The same default logger is reused later by the version task.
        RequestLogger requestLogger = RequestLoggers.DEFAULT;
        this.requestBuilder = Providers.cached(new RequestBuilderFactory(this.networkModule, appDeps.versionInfo, this.cache, requestLogger));
        this.requestContext = Providers.cached(new RequestContextFactory(appDeps.appContext, this.requestBuilder, 0));
        ParameterSource parameterSource = ParameterSources.DEFAULT;
        this.requestParameters = Providers.cached(new ParametersFactory(this.requestBuilder, this.settings, parameterSource, 0));
        // Combines settings, request context and parameters. The request listener, the request
        // event listener, the native event listener and the view controller all take this one
        // prepared request.
        this.preparedRequest = Providers.cached(new AdRequestFactory(this.settings, this.requestContext, appDeps.executor, this.requestParameters, appDeps.scheduler));
        // This one default executor is passed to every listener binding built below, so they all
        // share the same executor.
        ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
        this.requestListener = Providers.cached(new ListenerBindingFactory(this.preparedRequest, listenerExecutor, this.cache, 0));
        this.viewTracker = Providers.cached(new ViewTrackerFactory(requestDeps.adRequest, this.networkModule, appDeps.environment));
        this.viewTrackerListener = Providers.cached(new TrackerListenerFactory(this.eventListeners, this.viewTracker, 1));
        // Every listener set below is built the same way: two lists made with g0_2.k, filled in
        // order, then handed to SetFactory in that order and wrapped in a set factory. In each
        // case the number given to k equals the number of items then added to that list. For
        // example, here it is 1 for the single view tracker listener and 3 for the three
        // collections. Keep them in step when adding a listener.
        List loadProviders = com.android.billingclient.api.g0_2.k(1);
        List loadCollections = com.android.billingclient.api.g0_2.k(3);
        loadCollections.add(requestDeps.loadListeners);
        loadCollections.add(requestDeps.extraLoadListeners);
        loadCollections.add(this.requestListener);
        loadProviders.add(this.viewTrackerListener);
        // The load set is read again only by the ad loader factory, together with the metadata
        // set.
        this.loadListenerSet = Providers.cached(new ListenerSetFactory(new SetFactory(loadProviders, loadCollections), 0));
        // The shared clock feeds the click, impression, connection, app event, reward, open and
        // failure listeners, so it must exist before any of them.
        this.clock = Providers.cached(SystemClockFactory.INSTANCE);
        this.clockListener = Providers.cached(new ClockListenerFactory(this.clock, appDeps.executor, 0));
        this.listenerFactory = new ListenerFactory(contextModule);
        this.trackerFactory = new TrackerFactory(contextModule);
        // The tracker is built before the controller because the controller takes it as an input.
        this.adTracker = Providers.cached(new AdTrackerFactory(appDeps.clock, appDeps.requestQueue, this.networkModule, this.trackerFactory, requestDeps.trackingService));
        // The controller gets its own ViewWrapper and SessionWrapper over clockService. Five
        // adapters below are built from it: the click controller listener, the activity helper,
        // the controller adapter, the viewable dispatch and the failure controller listener.
        this.adController = Providers.cached(new AdControllerFactory(appDeps.appContext, appDeps.executor, appDeps.adConfig, this.listenerFactory, this.networkModule, requestDeps.adFormat, this.adTracker, new ViewWrapper(clockService, 0), new SessionWrapper(clockService, 0), appDeps.flags, requestDeps.adSize, appDeps.signals, requestDeps.trackingService));
        ControllerListenerFactory controllerListenerFactory = new ControllerListenerFactory(this.adController, listenerExecutor, 0);
        List clickProviders = com.android.billingclient.api.g0_2.k(3);
        List clickCollections = com.android.billingclient.api.g0_2.k(2);
        clickProviders.add(requestDeps.clickListener);
        clickCollections.add(requestDeps.clickListeners);
        clickCollections.add(requestDeps.extraClickListeners);
        clickProviders.add(this.clockListener);
        clickProviders.add(controllerListenerFactory);
        this.clickListenerSet = Providers.cached(new ClickListenerSetFactory(new SetFactory(clickProviders, clickCollections), 1));
        // The web view loader and the ad renderer always appear as a pair. The render, renderer
        // event, leave-app and load failure listeners each take both, with the default executor
        // between them.
        this.webViewLoader = Providers.cached(new WebViewLoaderFactory(appDeps.appContext, appDeps.webViewPool, appDeps.webViewFactory, this.listenerFactory, this.networkModule, appDeps.clock));
        this.adRenderer = Providers.cached(new AdRendererFactory(appDeps.appContext, appDeps.webViewPool, this.listenerFactory, this.networkModule, appDeps.clock, appDeps.contentCache, requestDeps.adUnitId));
        this.renderListener = Providers.cached(new RenderListenerFactory(this.webViewLoader, listenerExecutor, this.adRenderer, 0));
        this.impressionTimer = Providers.cached(new TimerListenerFactory(this.clock, appDeps.executor, 0));
        ActivityHelper activityHelper = new ActivityHelper(this.adController, 1);
        List impressionProviders = com.android.billingclient.api.g0_2.k(5);
        List impressionCollections = com.android.billingclient.api.g0_2.k(2);
        impressionProviders.add(requestDeps.impressionListener);
        impressionProviders.add(requestDeps.extraImpressionListener);
        impressionCollections.add(requestDeps.impressionListeners);
        impressionCollections.add(requestDeps.extraImpressionListeners);
        impressionProviders.add(this.renderListener);
        impressionProviders.add(this.impressionTimer);
        impressionProviders.add(activityHelper);
        // The view controller, page state and page flow all take this impression set.
        this.impressionListenerSet = Providers.cached(new ImpressionListenerSetFactory(new SetFactory(impressionProviders, impressionCollections), 1));
        this.requestEventListener = Providers.cached(new RequestEventListenerFactory(this.preparedRequest, this.cache, 0));
        this.rendererEventListener = Providers.cached(new RendererEventListenerFactory(this.webViewLoader, listenerExecutor, this.adRenderer, 0));
        this.connectionListener = Providers.cached(new ConnectionFactory(this.clock, appDeps.executor, 1));
        this.appEventClock = Providers.cached(new ClockedListenerFactory(this.clock, appDeps.executor, 0));
        this.timer = Providers.cached(TimerFactory.INSTANCE);
        TimerWrapper timerWrapper = new TimerWrapper(this.timer, listenerExecutor, 0);
        List appEventProviders = com.android.billingclient.api.g0_2.k(2);
        List appEventCollections = com.android.billingclient.api.g0_2.k(1);
        appEventCollections.add(requestDeps.appEventListeners);
        appEventProviders.add(this.appEventClock);
        appEventProviders.add(timerWrapper);
        this.appEventListenerSet = Providers.cached(new ListenerAdapterFactory(new SetFactory(appEventProviders, appEventCollections), this.networkModule, 1));
        // Both bindings join the ad event set, so the app event set and the controller must
        // already exist here.
        SourceBindingFactory appEventBinding = new SourceBindingFactory(this.appEventListenerSet, listenerExecutor, 0);
        ListenerAdapterFactory controllerAdapter = new ListenerAdapterFactory(this.adController, listenerExecutor, 0);
        // One holder over clockService is shared by the config cache, view controller, config
        // module, render pipeline, the four cache listeners, the render session and the session
        // cache provider. Building a second holder for any of them would split that shared state.
        this.configSource = new ConfigSourceHolder(clockService);
        this.configCache = Providers.cached(new SourceBindingFactory(this.configSource, this.cacheModule, 2));
        // Ties the scheduler service to the config cache and joins the ad event set as its last
        // provider.
        ExecutorListenerFactory executorListener = new ExecutorListenerFactory(schedulerService, this.configCache);
        List adEventProviders = com.android.billingclient.api.g0_2.k(7);
        List adEventCollections = com.android.billingclient.api.g0_2.k(3);
        adEventProviders.add(requestDeps.adEventListener);
        adEventProviders.add(requestDeps.extraAdEventListener);
        adEventCollections.add(requestDeps.adEventListeners);
        adEventCollections.add(requestDeps.extraAdEventListeners);
        adEventCollections.add(this.requestEventListener);
        adEventProviders.add(this.rendererEventListener);
        adEventProviders.add(this.connectionListener);
        adEventProviders.add(appEventBinding);
        adEventProviders.add(controllerAdapter);
        adEventProviders.add(executorListener);
        this.adEventListenerSet = Providers.cached(new AdEventListenerSetFactory(new SetFactory(adEventProviders, adEventCollections), 1));
        this.requestQueueMonitor = Providers.cached(new TimerListenerFactory(this.networkModule, appDeps.requestQueue, 1));
        // The queue monitor reaches the video set only through this executor-bound listener.
        ExecutorListenerFactory queueListener = new ExecutorListenerFactory(this.requestQueueMonitor, listenerExecutor, 1);
        List videoProviders = com.android.billingclient.api.g0_2.k(1);
        List videoCollections = com.android.billingclient.api.g0_2.k(1);
        videoCollections.add(requestDeps.videoListeners);
        videoProviders.add(queueListener);
        this.videoListenerSet = Providers.cached(new VideoListenerSetFactory(new SetFactory(videoProviders, videoCollections), 1));
        this.rewardClock = Providers.cached(new RewardListenerFactory(this.clock, appDeps.executor, 0));
        List rewardProviders = com.android.billingclient.api.g0_2.k(1);
        List rewardCollections = com.android.billingclient.api.g0_2.k(1);
        rewardCollections.add(requestDeps.rewardListeners);
        rewardProviders.add(this.rewardClock);
        this.rewardListenerSet = Providers.cached(new RewardListenerSetFactory(new SetFactory(rewardProviders, rewardCollections), 0));
        this.impressionTracker = Providers.cached(new ImpressionFactory(this.eventListeners, this.viewTracker, 1));
        ViewableDispatch viewableDispatch = new ViewableDispatch(this.adController, listenerExecutor, 0);
        List metadataProviders = com.android.billingclient.api.g0_2.k(6);
        List metadataCollections = com.android.billingclient.api.g0_2.k(3);
        metadataProviders.add(requestDeps.metadataListener);
        metadataProviders.add(requestDeps.adapterMetadataListener);
        metadataProviders.add(requestDeps.mediationMetadataListener);
        metadataCollections.add(requestDeps.metadataListeners);
        metadataCollections.add(requestDeps.adapterMetadataListeners);
        metadataCollections.add(requestDeps.mediationMetadataListeners);
        metadataProviders.add(requestDeps.customMetadataListener);
        metadataProviders.add(this.impressionTracker);
        metadataProviders.add(viewableDispatch);
        this.metadataListenerSet = Providers.cached(new MetadataListenerSetFactory(new SetFactory(metadataProviders, metadataCollections), 0));
        // The emitter takes the finished click set, so the click set must be built first. The
        // emitter listener then joins the open set.
        this.clickEmitter = Providers.cached(new EmitterFactory(this.clickListenerSet, 0));
        ClickEmitterListenerFactory clickEmitterListener = new ClickEmitterListenerFactory(this.eventListeners, this.clickEmitter, 0);
        this.openClock = Providers.cached(new OpenListenerFactory(this.clock, appDeps.executor, 0));
        List openProviders = com.android.billingclient.api.g0_2.k(2);
        List openCollections = com.android.billingclient.api.g0_2.k(1);
        openCollections.add(requestDeps.openListeners);
        openProviders.add(clickEmitterListener);
        openProviders.add(this.openClock);
        this.openListenerSet = Providers.cached(new OpenListenerSetFactory(new SetFactory(openProviders, openCollections)));
        // The close set has no single providers; its only entry is the collection from
        // requestDeps, which is why the first list is sized 0.
        List closeProviders = com.android.billingclient.api.g0_2.k(0);
        List closeCollections = com.android.billingclient.api.g0_2.k(1);
        closeCollections.add(requestDeps.closeListeners);
        this.closeListenerSet = Providers.cached(new CloseListenerSetFactory(new SetFactory(closeProviders, closeCollections)));
        this.leaveAppListener = Providers.cached(new LeaveAppListenerFactory(this.webViewLoader, listenerExecutor, this.adRenderer, 0));
        List leaveAppProviders = com.android.billingclient.api.g0_2.k(1);
        List leaveAppCollections = com.android.billingclient.api.g0_2.k(0);
        leaveAppProviders.add(this.leaveAppListener);
        this.leaveAppListenerSet = Providers.cached(new ListenerSetFactory(new SetFactory(leaveAppProviders, leaveAppCollections), 1));
        this.failureClock = Providers.cached(new SourceBindingFactory(this.clock, appDeps.executor, 1));
        ControllerListener controllerListener = new ControllerListener(this.adController);
        List failureProviders = com.android.billingclient.api.g0_2.k(2);
        List failureCollections = com.android.billingclient.api.g0_2.k(1);
        failureCollections.add(requestDeps.failureListeners);
        failureProviders.add(this.failureClock);
        failureProviders.add(controllerListener);
        // This failure set is not cached and has no field; it is used only inside the failure
        // handler below.
        FailureListenerSetFactory failureListenerSet = new FailureListenerSetFactory(new SetFactory(failureProviders, failureCollections));
        this.loadFailureListener = Providers.cached(new LoadFailureListenerFactory(this.webViewLoader, listenerExecutor, this.adRenderer, 0));
        List loadFailureProviders = com.android.billingclient.api.g0_2.k(1);
        List loadFailureCollections = com.android.billingclient.api.g0_2.k(0);
        loadFailureProviders.add(this.loadFailureListener);
        // Merges the failure set and the one-entry load failure set with the executor and the ad
        // config.
        this.failureHandler = Providers.cached(new FailureHandlerFactory(failureListenerSet, new SetFactory(loadFailureProviders, loadFailureCollections), listenerExecutor, appDeps.adConfig, 1));
        StorageModule storageModule = new StorageModule(contextModule);
        StorageFactory storageFactory = new StorageFactory(this.networkModule, storageModule, requestDeps.storageConfig, this.trackerFactory, requestDeps.storageExecutor);
        List reportingProviders = com.android.billingclient.api.g0_2.k(1);
        List reportingCollections = com.android.billingclient.api.g0_2.k(1);
        reportingCollections.add(requestDeps.reportingListeners);
        reportingProviders.add(requestDeps.reportingListener);
        ReportingListenerSetFactory reportingListenerSet = new ReportingListenerSetFactory(new SetFactory(reportingProviders, reportingCollections));
        // Needs the load and metadata sets, the storage factory, the clock and the reporting set.
        // Its only consumer is the session cache provider.
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(this.listenerFactory, this.networkModule, this.loadListenerSet, this.metadataListenerSet, requestDeps.signalCollector, storageFactory, this.clock, reportingListenerSet);
        // One scheduler module is shared by the scheduled task, the view controller, the web view
        // renderer and the web view config factory.
        SchedulerModule schedulerModule = new SchedulerModule(schedulerService);
        this.scheduledTask = Providers.cached(new ScheduledTaskFactory(schedulerModule, appDeps.scheduler, 1));
        this.nativeEventListener = Providers.cached(new NativeEventListenerFactory(this.preparedRequest, listenerExecutor, this.cache, 0));
        List nativeProviders = com.android.billingclient.api.g0_2.k(0);
        List nativeCollections = com.android.billingclient.api.g0_2.k(2);
        nativeCollections.add(requestDeps.nativeListeners);
        nativeCollections.add(this.nativeEventListener);
        this.nativeAdMonitor = Providers.cached(new NativeAdMonitorFactory(requestDeps.adRequest, new SetFactory(nativeProviders, nativeCollections), this.networkModule));
        // Takes the ad event, impression and reward sets plus the native monitor, so all of them
        // must be built first. The module wrapping it goes to both the web view renderer and the
        // session cache provider.
        this.viewController = Providers.cached(new ViewControllerFactory(requestDeps.adRequest, requestDeps.viewHost, this.threadModule, schedulerModule, this.configSource, appDeps.flags, this.adEventListenerSet, this.impressionListenerSet, this.rewardListenerSet, this.networkModule, appDeps.versionInfo, requestDeps.requestParams, this.preparedRequest, this.scheduledTask, appDeps.scheduler, this.nativeAdMonitor, appDeps.requestQueue,
                requestDeps.trackingService));
        ViewControllerModule viewControllerModule = new ViewControllerModule(this.viewController);
        this.versionTask = Providers.cached(new ScheduledTaskFactory(appDeps.versionInfo, requestLogger, 0));
        this.renderTask = Providers.cached(new RenderTaskFactory(this.versionTask, appDeps.executor, requestDeps.adRequest, appDeps.scheduler));
        WebViewRendererFactory webViewRenderer = new WebViewRendererFactory(requestDeps.webViewConfig, schedulerModule, this.renderTask, viewControllerModule);
        WebViewConfigFactory webViewConfigFactory = new WebViewConfigFactory(requestDeps.webViewConfig, schedulerModule, 0);
        ConfigModule configModule = new ConfigModule(this.configSource);
        this.configEmitter = Providers.cached(new EmitterFactory(configModule, 2));
        // The pipeline takes the config emitter built just above, and both the render session and
        // the session cache provider use it.
        RenderPipelineFactory renderPipeline = new RenderPipelineFactory(appDeps.sessionStore, requestDeps.requestParams, this.cacheModule, this.configSource, webViewRenderer, webViewConfigFactory, appDeps.executor, this.configEmitter);
        // Filled in below, once the providers that depend on it exist.
        this.sessionCache = new DelegateProvider();
        // These five providers receive sessionCache while its delegate is still empty. Any get()
        // on sessionCache before the assignment below would find no delegate.
        this.cacheRenderListener = Providers.cached(new RenderListenerFactory(storageModule, this.sessionCache, this.configSource, 1));
        this.cacheLeaveListener = Providers.cached(new LeaveAppListenerFactory(storageModule, this.sessionCache, this.configSource, 2));
        this.cacheQueue = Providers.cached(new CacheQueueFactory(storageModule, this.sessionCache, this.configSource));
        this.cacheClock = Providers.cached(new ClockedListenerFactory(this.sessionCache, this.configSource, 1));
        this.renderSession = Providers.cached(new RenderSessionFactory(appDeps.appContext, this.configSource, renderPipeline, this.sessionCache));
        ContextRequestModule contextRequestModule = new ContextRequestModule(appDeps.appContext, requestDeps.requestParams);
        // The session cache provider takes the four cache listeners and the render session, which
        // all hold sessionCache, and this closes the cycle.
        Provider sessionCacheProvider = Providers.cached(new SessionCacheFactory(adLoaderFactory, appDeps.executor, this.configSource, viewControllerModule, renderPipeline, this.cacheModule, requestDeps.viewHost, this.cacheRenderListener, this.cacheLeaveListener, this.cacheQueue, this.cacheClock, this.renderSession, contextRequestModule, appDeps.flags, appDeps.versionInfo, appDeps.appContext, this.configEmitter,
                this.timer, appDeps.trackerPool));
        // The delegate may be set only once. If it is already non-null, the constructor throws
        // IllegalStateException instead of replacing it.
        if (this.sessionCache.delegate != null) {
            throw new IllegalStateException();
        }
        this.sessionCache.delegate = sessionCacheProvider;
        // Page state and page flow share the impression, click and open sets, the mediation config
        // and the adapter registry. Page state also takes the network module and tracker factory,
        // while page flow takes the reward set.
        this.pageState = Providers.cached(new PageStateFactory(this.impressionListenerSet, this.clickListenerSet, requestDeps.mediationConfig, this.openListenerSet, requestDeps.adapterRegistry, this.networkModule, this.trackerFactory, 0));
        this.pageView = Providers.cached(new PageViewFactory(requestDeps.adRequest, this.networkModule, 1));
        // The renderer joins the render task and the page view on the app executor, so both must
        // exist before it.
        this.renderer = Providers.cached(new ListenerBindingFactory(appDeps.executor, this.renderTask, this.pageView, 1));
        this.pageFlow = Providers.cached(new PageFlowFactory(this.impressionListenerSet, this.clickListenerSet, requestDeps.mediationConfig, this.openListenerSet, requestDeps.adapterRegistry, this.rewardListenerSet));
    }

    /**
     * Goes through the delegate, which holds the session cache provider once the constructor has
     * finished.
     */
    public final SessionCache getSessionCache() {
        return (SessionCache) this.sessionCache.get();
    }

    public final RendererImpl getRenderer() {
        return (RendererImpl) this.renderer.get();
    }

    /**
     * Unlike the getters, this builds a new RenderContext on every call. The request info, clock
     * source and scheduler source are read at call time, and each one passes through
     * Preconditions.checkNotNull. The render session is passed wrapped by Providers.lazy rather
     * than resolved here.
     */
    public final RenderContext createProvider() {
        AdRequestInfo requestInfo = (AdRequestInfo) this.requestDeps.requestInfo.value;
        Preconditions.checkNotNull(requestInfo);
        ClockSource clockSource = (ClockSource) this.clockService.source;
        Preconditions.checkNotNull(clockSource);
        SchedulerSource schedulerSource = (SchedulerSource) this.schedulerService.source;
        Preconditions.checkNotNull(schedulerSource);
        LazyValue lazySession = Providers.lazy(this.renderSession);
        return new RenderContext(requestInfo, clockSource, schedulerSource, lazySession);
    }

    public final PageState getPageState() {
        return (PageState) this.pageState.get();
    }

    public final PageFlow getPageFlow() {
        return (PageFlow) this.pageFlow.get();
    }
}
