/*
 * Builds the provider graph for one ad and hands out the objects it produces. The constructor
 * turns the root component, the parent component, the request info and the view config into a
 * chain of providers. Every stored provider is a SingletonCheck.memoize result, created only after
 * the providers it is given. Related listeners are gathered into ProviderSetFactory sets that join
 * single providers with group entries, and those sets feed higher providers, ending in the state
 * monitor. createViewAd, getEventEmitters and getStateMonitor call get on these providers and read
 * requestInfo, viewConfig and parent, so they depend on the constructor having finished.
 */
package app.ads;

import android.view.View;

import java.util.List;

public final class AppComponent extends AdComponentBase {
    /**
     * root supplies app-wide inputs such as the context, the executors, analytics, preferences and
     * the request queue. parent supplies the ad slot, the session, the consent and ad unit
     * providers, and most of the group entries joined into the listener sets.
     */
    public final RootComponent root;
    public final ParentComponent parent;
    /**
     * listenerModule feeds the module listener, module event and module relay factories, while
     * binderModule is a separate ListenerModule instance used only by the web view binder.
     */
    public final ListenerModule listenerModule;
    public final AdRequestInfo requestInfo;
    public final ViewConfig viewConfig;
    public final ListenerModule binderModule;
    public final RequestConfigModule requestConfigModule;
    /**
     * Each InstanceSource field is assigned in the constructor in the same order it is declared
     * here. Each factory call is handed the providers it takes at that moment, so those must
     * already be assigned; reorder only along these dependencies.
     */
    public final InstanceSource eventSourceProvider;
    public final InstanceSource moduleListenerProvider;
    public final InstanceSource rootValueProvider;
    public final InstanceSource configValueProvider;
    public final InstanceSource adLoaderProvider;
    public final InstanceSource loaderBindingProvider;
    public final InstanceSource loaderStateProvider;
    public final InstanceSource adManagerProvider;
    public final InstanceSource managerListenerProvider;
    public final InstanceSource adListenerSetProvider;
    public final InstanceSource activityStateProvider;
    public final InstanceSource activityListenerProvider;
    public final InstanceSource reportingProvider;
    public final InstanceSource adControllerProvider;
    public final InstanceSource callbackSetProvider;
    public final InstanceSource impressionTrackerProvider;
    public final InstanceSource clickTrackerProvider;
    public final InstanceSource trackerListenerProvider;
    public final InstanceSource stateListenerProvider;
    public final InstanceSource observerSetProvider;
    public final InstanceSource trackerEventProvider;
    public final InstanceSource sharedListenerProvider;
    public final InstanceSource lifecycleListenerProvider;
    public final InstanceSource dispatchProvider;
    public final InstanceSource managerEventProvider;
    public final InstanceSource emitterSetProvider;
    public final InstanceSource reporterStateProvider;
    public final InstanceSource reporterSetProvider;
    public final InstanceSource metadataListenerProvider;
    public final InstanceSource metadataSetProvider;
    public final InstanceSource playbackListenerProvider;
    public final InstanceSource playbackSetProvider;
    public final InstanceSource compositeEmitterProvider;
    public final InstanceSource moduleEventProvider;
    public final InstanceSource loadEventSetProvider;
    public final InstanceSource callbackRelayProvider;
    public final InstanceSource activityEventProvider;
    public final InstanceSource activitySetProvider;
    public final InstanceSource appEventSetProvider;
    public final InstanceSource trackerStateProvider;
    public final InstanceSource trackerStateSetProvider;
    public final InstanceSource relayProvider;
    public final InstanceSource trackerSignalProvider;
    public final InstanceSource videoControllerProvider;
    public final InstanceSource managerStateProvider;
    public final InstanceSource failureSetProvider;
    public final InstanceSource webViewBinderProvider;
    public final InstanceSource webViewListenerProvider;
    public final InstanceSource rewardSetProvider;
    public final InstanceSource stateMonitorProvider;

    public AppComponent(RootComponent root, ParentComponent parent, AdRequestInfo requestInfo, ViewConfig viewConfig) {
        this.root = root;
        this.parent = parent;
        this.listenerModule = new ListenerModule();
        this.requestInfo = requestInfo;
        this.viewConfig = viewConfig;
        new ModuleDefaults();
        this.binderModule = new ListenerModule();
        // requestConfigModule wraps requestInfo and is shared by many factories below, among them
        // the event source, the ad loader, reporting, the controller, both trackers, the dispatch
        // provider, the failure set and the web view binder.
        this.requestConfigModule = new RequestConfigModule(requestInfo);
        // The event source comes first because the module listener right after it takes it, and so
        // does the module event factory much later; both pair it with listenerModule and a
        // trailing 1.
        this.eventSourceProvider = SingletonCheck.memoize(
                new EventSourceFactory(parent.adSlotProvider, this.requestConfigModule, root.timeSource));
        this.moduleListenerProvider = SingletonCheck.memoize(
                new ModuleListenerFactory(this.listenerModule, this.eventSourceProvider, 1));
        this.rootValueProvider = SingletonCheck.memoize(new RootValueFactory(root.timerProvider, 1));
        this.configValueProvider = SingletonCheck.memoize(new ConfigValueFactory(this.requestConfigModule, 0));
        ValueSource defaultSource = LoaderDefaults.DEFAULT_SOURCE;
        // The loader chain runs in dependency order: configValue feeds the ad loader, and the
        // loader feeds both the binding and the state providers. Those two, with the root value
        // provider and the root main and background executors, then feed the ad manager.
        this.adLoaderProvider = SingletonCheck.memoize(
                new AdLoaderFactory(this.requestConfigModule, root.appInfo, this.configValueProvider, defaultSource));
        this.loaderBindingProvider = SingletonCheck.memoize(
                new LoaderBindingFactory(root.appContext, this.adLoaderProvider, 0));
        ValueSource primarySource = SourceDefaults.PRIMARY;
        this.loaderStateProvider = SingletonCheck.memoize(
                new LoaderStateFactory(this.adLoaderProvider, this.rootValueProvider, primarySource, 0));
        // adManagerProvider is later wrapped three ways, as the manager listener, manager event
        // and manager state factories, and is also handed straight to the state monitor.
        this.adManagerProvider = SingletonCheck.memoize(new AdManagerFactory(this.rootValueProvider,
                this.loaderBindingProvider, root.mainExecutorProvider, this.loaderStateProvider,
                root.backgroundExecutorProvider));
        // Listener factories built on activityStateProvider get root.mainExecutorProvider. Those
        // built on the ad manager, the ad controller, the trackers, the dispatch provider or the
        // reporter state get this shared BackgroundExecutor instead, as does the video controller.
        BackgroundExecutor executor = ExecutorDefaults.SHARED;
        this.managerListenerProvider = SingletonCheck.memoize(
                new ManagerListenerFactory(this.adManagerProvider, executor, this.configValueProvider, 0));
        int setCapacity = ProviderSetFactory.DEFAULT_CAPACITY;
        // Each listener set is assembled from two lists, single providers and group entries,
        // passed together to ProviderSetFactory. The number given to g0_2.k equals how many
        // entries the code then adds to that list, here 1 single and 3 groups; keep them in step
        // when adding an entry.
        List adListeners = com.android.billingclient.api.g0_2.k(1);
        List adListenerGroups = com.android.billingclient.api.g0_2.k(3);
        adListenerGroups.add(parent.sharedAdListeners);
        adListenerGroups.add(parent.extraAdListeners);
        adListeners.add(this.moduleListenerProvider);
        // managerListenerProvider goes into the group list beside the parent's shared and extra
        // listeners, not into the single list with the module listener.
        adListenerGroups.add(this.managerListenerProvider);
        ProviderSetFactory adListenerSet = new ProviderSetFactory(adListeners, adListenerGroups);
        // adListenerSetProvider is read by createViewAd and placed in every AdLoadContext it
        // builds.
        this.adListenerSetProvider = SingletonCheck.memoize(new ListenerSetFactory(adListenerSet, 0));
        // activityStateProvider wraps a static default provider and is shared by eight listener
        // factories below: activity listener, state listener, shared listener, lifecycle,
        // metadata, playback, activity event and relay. createViewAd also reads it.
        this.activityStateProvider = SingletonCheck.memoize(ModuleDefaults.DEFAULT_PROVIDER);
        this.activityListenerProvider = SingletonCheck.memoize(
                new ActivityListenerFactory(this.activityStateProvider, root.mainExecutorProvider, 0));
        // Both helpers read requestInfo and are not memoized. configParser goes only to reporting,
        // while configReader goes to the ad controller and both the impression and click trackers.
        RequestConfigReader configReader = new RequestConfigReader(requestInfo);
        RequestConfigParser configParser = new RequestConfigParser(requestInfo);
        this.reportingProvider = SingletonCheck.memoize(new ReportingFactory(root.analyticsProvider,
                root.reporterProvider, this.requestConfigModule, configParser, parent.sessionProvider));
        // The view config reader and watcher are handed only to the ad controller.
        ViewConfigReader viewConfigReader = new ViewConfigReader(viewConfig, 0);
        ViewConfigWatcher viewConfigWatcher = new ViewConfigWatcher(viewConfig, 0);
        // The ad controller takes the most inputs so far. It is later wrapped by unmemoized
        // factories that join the callback, observer, emitter, load event and video event sets.
        this.adControllerProvider = SingletonCheck.memoize(new AdControllerFactory(root.appContext,
                root.mainExecutorProvider, root.schedulerProvider, configReader, this.requestConfigModule,
                parent.layoutProvider, this.reportingProvider, viewConfigReader, viewConfigWatcher,
                root.threadPoolProvider, parent.visibilityProvider, root.settings, parent.sessionProvider));
        // controllerListener, like the other wrapper factories held in locals below, is neither
        // memoized nor stored in a field; it reaches the rest of the graph only through the set it
        // is added to.
        ControllerListenerFactory controllerListener = new ControllerListenerFactory(this.adControllerProvider, executor, 0);
        List callbacks = com.android.billingclient.api.g0_2.k(3);
        List callbackGroups = com.android.billingclient.api.g0_2.k(2);
        callbacks.add(parent.callbackProvider);
        callbackGroups.add(parent.sharedCallbacks);
        callbackGroups.add(parent.extraCallbacks);
        callbacks.add(this.activityListenerProvider);
        callbacks.add(controllerListener);
        // callbackSetProvider is used twice: by the callback relay, which reaches the activity set
        // through moduleRelay, and directly by the state monitor.
        ProviderSetFactory callbackSet = new ProviderSetFactory(callbacks, callbackGroups);
        this.callbackSetProvider = SingletonCheck.memoize(new CallbackSetFactory(callbackSet, 1));
        // The impression and click trackers are each handed to four factories: tracker listener,
        // tracker event, tracker state and tracker signal. Each of those calls takes the
        // impression tracker first, the shared executor second and the click tracker third.
        this.impressionTrackerProvider = SingletonCheck.memoize(new ImpressionTrackerFactory(root.appContext,
                root.deviceInfoProvider, root.preferencesProvider, configReader, this.requestConfigModule,
                root.analyticsProvider));
        this.clickTrackerProvider = SingletonCheck.memoize(new ClickTrackerFactory(root.appContext,
                root.deviceInfoProvider, configReader, this.requestConfigModule, root.analyticsProvider,
                root.requestQueueProvider, parent.clickConfigProvider));
        this.trackerListenerProvider = SingletonCheck.memoize(new TrackerListenerFactory(
                this.impressionTrackerProvider, executor, this.clickTrackerProvider, 0));
        this.stateListenerProvider = SingletonCheck.memoize(
                new StateListenerFactory(this.activityStateProvider, root.mainExecutorProvider, 0));
        ControllerCallbackFactory controllerCallback = new ControllerCallbackFactory(this.adControllerProvider, 1);
        List observers = com.android.billingclient.api.g0_2.k(5);
        List observerGroups = com.android.billingclient.api.g0_2.k(2);
        observers.add(parent.observerProvider);
        observers.add(parent.secondaryObserverProvider);
        observerGroups.add(parent.sharedObservers);
        observerGroups.add(parent.extraObservers);
        observers.add(this.trackerListenerProvider);
        observers.add(this.stateListenerProvider);
        observers.add(controllerCallback);
        ProviderSetFactory observerSet = new ProviderSetFactory(observers, observerGroups);
        // observerSetProvider is read only by the state monitor. Its five singles are the parent's
        // two observer providers, the tracker listener, the state listener and controllerCallback.
        this.observerSetProvider = SingletonCheck.memoize(new ObserverSetFactory(observerSet, 1));
        this.trackerEventProvider = SingletonCheck.memoize(new TrackerEventFactory(
                this.impressionTrackerProvider, executor, this.clickTrackerProvider, 0));
        this.sharedListenerProvider = SingletonCheck.memoize(
                new SharedListenerFactory(this.activityStateProvider, root.mainExecutorProvider, 1));
        this.lifecycleListenerProvider = SingletonCheck.memoize(
                new LifecycleListenerFactory(this.activityStateProvider, root.mainExecutorProvider, 0));
        // The dispatch set joins the lifecycle listener with the parent's dispatch entries. Its
        // provider must exist before dispatchRelay here and dispatchListener further down, which
        // both wrap it with the shared executor.
        List dispatchers = com.android.billingclient.api.g0_2.k(1);
        List dispatcherGroups = com.android.billingclient.api.g0_2.k(1);
        dispatcherGroups.add(parent.dispatchEntries);
        dispatchers.add(this.lifecycleListenerProvider);
        ProviderSetFactory dispatchSet = new ProviderSetFactory(dispatchers, dispatcherGroups);
        this.dispatchProvider = SingletonCheck.memoize(new DispatchFactory(dispatchSet, this.requestConfigModule, 1));
        RelayFactory dispatchRelay = new RelayFactory(this.dispatchProvider, executor, 0);
        // This DispatchFactory takes the controller and the executor, a different argument list
        // from the one that built dispatchProvider from the dispatch set and requestConfigModule.
        DispatchFactory controllerDispatch = new DispatchFactory(this.adControllerProvider, executor, 0);
        this.managerEventProvider = SingletonCheck.memoize(
                new ManagerEventFactory(this.adManagerProvider, this.configValueProvider, 0));
        // The emitter set has six singles, two from the parent and four built here, plus three
        // groups: the parent's two and managerEventProvider.
        List emitters = com.android.billingclient.api.g0_2.k(6);
        List emitterGroups = com.android.billingclient.api.g0_2.k(3);
        emitters.add(parent.emitterProvider);
        emitters.add(parent.secondaryEmitterProvider);
        emitterGroups.add(parent.sharedEmitters);
        emitterGroups.add(parent.extraEmitters);
        emitters.add(this.trackerEventProvider);
        emitters.add(this.sharedListenerProvider);
        emitters.add(dispatchRelay);
        emitters.add(controllerDispatch);
        emitterGroups.add(this.managerEventProvider);
        ProviderSetFactory emitterSet = new ProviderSetFactory(emitters, emitterGroups);
        // emitterSetProvider is returned by getEventEmitters and also combined with the playback
        // set into the composite emitter.
        this.emitterSetProvider = SingletonCheck.memoize(new EmitterSetFactory(emitterSet, 1));
        // The same factory class can be called with a different trailing number for a different
        // role. StateListenerFactory gets 1 here over requestConfigModule and the root reporter,
        // but 0 for the state listener over the activity state; RelayFactory and
        // SharedListenerFactory differ the same way, so a copied call must keep its own number.
        this.reporterStateProvider = SingletonCheck.memoize(
                new StateListenerFactory(this.requestConfigModule, root.reporterProvider, 1));
        ReporterListenerFactory reporterListener = new ReporterListenerFactory(this.reporterStateProvider, executor, 1);
        List reporters = com.android.billingclient.api.g0_2.k(1);
        List reporterGroups = com.android.billingclient.api.g0_2.k(1);
        reporterGroups.add(parent.reporterEntries);
        reporters.add(reporterListener);
        ProviderSetFactory reporterSet = new ProviderSetFactory(reporters, reporterGroups);
        this.reporterSetProvider = SingletonCheck.memoize(new ReporterSetFactory(reporterSet, 1));
        this.metadataListenerProvider = SingletonCheck.memoize(
                new MetadataListenerFactory(this.activityStateProvider, root.mainExecutorProvider, 0));
        List metadataListeners = com.android.billingclient.api.g0_2.k(1);
        List metadataGroups = com.android.billingclient.api.g0_2.k(1);
        metadataGroups.add(parent.metadataEntries);
        metadataListeners.add(this.metadataListenerProvider);
        ProviderSetFactory metadataSet = new ProviderSetFactory(metadataListeners, metadataGroups);
        // metadataSetProvider is read only by the state monitor.
        this.metadataSetProvider = SingletonCheck.memoize(new MetadataSetFactory(metadataSet, 0));
        this.playbackListenerProvider = SingletonCheck.memoize(
                new PlaybackListenerFactory(this.activityStateProvider, root.mainExecutorProvider, 0));
        // dispatchListener wraps the dispatch provider with the shared executor.
        // sharedListenerProvider uses the same class over the activity state with the main
        // executor.
        SharedListenerFactory dispatchListener = new SharedListenerFactory(this.dispatchProvider, executor, 0);
        List playbackListeners = com.android.billingclient.api.g0_2.k(2);
        List playbackGroups = com.android.billingclient.api.g0_2.k(1);
        playbackGroups.add(parent.playbackEntries);
        playbackListeners.add(this.playbackListenerProvider);
        playbackListeners.add(dispatchListener);
        ProviderSetFactory playbackSet = new ProviderSetFactory(playbackListeners, playbackGroups);
        this.playbackSetProvider = SingletonCheck.memoize(new PlaybackSetFactory(playbackSet, 1));
        // The composite emitter needs both the emitter and playback sets to exist. It is then read
        // by viewListener, which joins the load event groups, and by viewEvent, which joins the
        // failure groups; both also take viewConfig.
        this.compositeEmitterProvider = SingletonCheck.memoize(new CompositeEmitterFactory(
                this.requestConfigModule, this.emitterSetProvider, this.playbackSetProvider));
        ViewListenerFactory viewListener = new ViewListenerFactory(viewConfig, this.compositeEmitterProvider, 0);
        this.moduleEventProvider = SingletonCheck.memoize(
                new ModuleEventFactory(this.listenerModule, this.eventSourceProvider, 1));
        ControllerEventFactory controllerEvent = new ControllerEventFactory(this.adControllerProvider, executor, 0);
        // Adds to the two lists are interleaved, but each list keeps only its own order. Singles
        // here run: the parent's load, secondary, tertiary and auxiliary providers, then the
        // module event and controllerEvent. Groups run: shared, extra, auxiliary, viewListener.
        List loadEvents = com.android.billingclient.api.g0_2.k(6);
        List loadEventGroups = com.android.billingclient.api.g0_2.k(4);
        loadEvents.add(this.parent.loadEventProvider);
        loadEvents.add(this.parent.secondaryLoadEventProvider);
        loadEvents.add(this.parent.tertiaryLoadEventProvider);
        loadEventGroups.add(this.parent.sharedLoadEvents);
        loadEventGroups.add(this.parent.extraLoadEvents);
        loadEventGroups.add(this.parent.auxiliaryLoadEvents);
        loadEvents.add(this.parent.auxiliaryLoadEventProvider);
        loadEventGroups.add(viewListener);
        loadEvents.add(this.moduleEventProvider);
        loadEvents.add(controllerEvent);
        ProviderSetFactory loadEventSet = new ProviderSetFactory(loadEvents, loadEventGroups);
        this.loadEventSetProvider = SingletonCheck.memoize(new LoadEventSetFactory(loadEventSet, 0));
        // The callback relay over callbackSetProvider is reached only through moduleRelay, which
        // pairs it with listenerModule inside the activity set.
        this.callbackRelayProvider = SingletonCheck.memoize(new CallbackRelayFactory(this.callbackSetProvider, 0));
        ModuleRelayFactory moduleRelay = new ModuleRelayFactory(this.listenerModule, this.callbackRelayProvider, 0);
        this.activityEventProvider = SingletonCheck.memoize(
                new ActivityEventFactory(this.activityStateProvider, this.root.mainExecutorProvider, 0));
        List activityListeners = com.android.billingclient.api.g0_2.k(2);
        List activityGroups = com.android.billingclient.api.g0_2.k(1);
        activityGroups.add(this.parent.activityEntries);
        activityListeners.add(moduleRelay);
        activityListeners.add(this.activityEventProvider);
        ProviderSetFactory activitySet = new ProviderSetFactory(activityListeners, activityGroups);
        this.activitySetProvider = SingletonCheck.memoize(new ActivitySetFactory(activitySet));
        // The app event set has no singles, so its single list gets 0 and only the parent's
        // appEventEntries group is added.
        List appEventListeners = com.android.billingclient.api.g0_2.k(0);
        List appEventGroups = com.android.billingclient.api.g0_2.k(1);
        appEventGroups.add(this.parent.appEventEntries);
        ProviderSetFactory appEventSet = new ProviderSetFactory(appEventListeners, appEventGroups);
        this.appEventSetProvider = SingletonCheck.memoize(new AppEventSetFactory(appEventSet));
        this.trackerStateProvider = SingletonCheck.memoize(new TrackerStateFactory(
                this.impressionTrackerProvider, executor, this.clickTrackerProvider, 0));
        // The tracker state set is the reverse case: one single and an empty group list. It is
        // memoized through ListenerSetFactory, the same class as the ad listener set, but with 1
        // instead of 0.
        List trackerStates = com.android.billingclient.api.g0_2.k(1);
        List trackerStateGroups = com.android.billingclient.api.g0_2.k(0);
        trackerStates.add(this.trackerStateProvider);
        ProviderSetFactory trackerStateSet = new ProviderSetFactory(trackerStates, trackerStateGroups);
        this.trackerStateSetProvider = SingletonCheck.memoize(new ListenerSetFactory(trackerStateSet, 1));
        this.relayProvider = SingletonCheck.memoize(
                new RelayFactory(this.activityStateProvider, this.root.mainExecutorProvider, 1));
        // The video event set joins relayProvider and a handle on the ad controller with the
        // parent's video entries. VideoEventSetFactory wraps it without memoization, and it is
        // passed only to the video controller.
        ControllerHandleFactory controllerHandle = new ControllerHandleFactory(this.adControllerProvider);
        List videoEvents = com.android.billingclient.api.g0_2.k(2);
        List videoEventGroups = com.android.billingclient.api.g0_2.k(1);
        videoEventGroups.add(this.parent.videoEventEntries);
        videoEvents.add(this.relayProvider);
        videoEvents.add(controllerHandle);
        ProviderSetFactory videoEventProviders = new ProviderSetFactory(videoEvents, videoEventGroups);
        VideoEventSetFactory videoEventSet = new VideoEventSetFactory(videoEventProviders);
        this.trackerSignalProvider = SingletonCheck.memoize(new TrackerSignalFactory(
                this.impressionTrackerProvider, executor, this.clickTrackerProvider, 0));
        List trackerSignals = com.android.billingclient.api.g0_2.k(1);
        List trackerSignalGroups = com.android.billingclient.api.g0_2.k(0);
        trackerSignals.add(this.trackerSignalProvider);
        ProviderSetFactory trackerSignalSet = new ProviderSetFactory(trackerSignals, trackerSignalGroups);
        // The video controller takes two unmemoized sets, the video events and a set holding only
        // the tracker signal, along with the shared executor and the root scheduler.
        this.videoControllerProvider = SingletonCheck.memoize(new VideoControllerFactory(
                videoEventSet, trackerSignalSet, executor, this.root.schedulerProvider, 1));
        ViewEventFactory viewEvent = new ViewEventFactory(viewConfig, this.compositeEmitterProvider, 0);
        this.managerStateProvider = SingletonCheck.memoize(
                new ManagerStateFactory(this.adManagerProvider, executor, this.configValueProvider, 0));
        // The failure set has no singles and three groups: the parent's failure entries, viewEvent
        // and the manager state provider.
        List failureListeners = com.android.billingclient.api.g0_2.k(0);
        List failureGroups = com.android.billingclient.api.g0_2.k(3);
        failureGroups.add(this.parent.failureEntries);
        failureGroups.add(viewEvent);
        failureGroups.add(this.managerStateProvider);
        ProviderSetFactory failureSet = new ProviderSetFactory(failureListeners, failureGroups);
        // The failure set, the web view binder and the web view listener all take
        // parent.adSlotProvider, as does the event source at the top.
        this.failureSetProvider = SingletonCheck.memoize(
                new FailureSetFactory(this.parent.adSlotProvider, failureSet, this.requestConfigModule));
        // The web view binder is built on binderModule rather than listenerModule. The web view
        // listener takes the binder, and both are handed to the state monitor.
        this.webViewBinderProvider = SingletonCheck.memoize(new WebViewBinderFactory(this.binderModule,
                this.parent.adSlotProvider, this.root.appInfo, this.requestConfigModule, this.root.logger, 0));
        this.webViewListenerProvider = SingletonCheck.memoize(
                new WebViewListenerFactory(this.parent.adSlotProvider, this.webViewBinderProvider));
        List rewardListeners = com.android.billingclient.api.g0_2.k(0);
        List rewardGroups = com.android.billingclient.api.g0_2.k(1);
        rewardGroups.add(this.parent.rewardEntries);
        ProviderSetFactory rewardSet = new ProviderSetFactory(rewardListeners, rewardGroups);
        this.rewardSetProvider = SingletonCheck.memoize(new RewardSetFactory(rewardSet, 1));
        // The state monitor comes last because it takes seventeen inputs, among them the observer,
        // callback, activity, failure, reward and metadata sets and the ad manager.
        this.stateMonitorProvider = SingletonCheck.memoize(new StateMonitorFactory(this.observerSetProvider,
                this.callbackSetProvider, this.parent.monitorSettingsProvider, this.activitySetProvider,
                this.parent.monitorConfigProvider, this.root.mainExecutorProvider, this.failureSetProvider,
                this.adManagerProvider, this.webViewListenerProvider, this.webViewBinderProvider,
                this.root.threadPoolProvider, this.rewardSetProvider, this.root.analyticsProvider,
                this.root.reporterProvider, this.root.preferencesProvider, this.root.requestQueueProvider,
                this.metadataSetProvider));
    }

    @Override
    public final EventEmitterSet getEventEmitters() {
        // The cast assumes the emitter set factory yields an EventEmitterSet; any other type fails
        // here with ClassCastException.
        return (EventEmitterSet) this.emitterSetProvider.get();
    }

    @Override
    public final ViewAd createViewAd() {
        // The request and response are each read from requestInfo and passed to
        // Checks.checkNotNull before use. The response is read again for the summary and the
        // request again for the ViewHelper, and each re-read gets its own check.
        AdRequestData request = (AdRequestData) this.requestInfo.request;
        Checks.checkNotNull(request);
        AdResponseData response = (AdResponseData) this.requestInfo.response;
        Checks.checkNotNull(response);
        // Both sets come from providers built in the constructor, while the summary below is
        // assembled on every call from requestInfo and the parent's consent and ad unit providers.
        AdListenerSet adListeners = (AdListenerSet) this.adListenerSetProvider.get();
        LoadEventSet loadEvents = (LoadEventSet) this.loadEventSetProvider.get();
        AdEnvironment environment = this.parent.requestConfig.environment;
        AdResponseData summaryResponse = (AdResponseData) this.requestInfo.response;
        Checks.checkNotNull(summaryResponse);
        String requestId = (String) this.requestInfo.requestId;
        ConsentInfo consent = (ConsentInfo) this.parent.consentProvider.get();
        RequestParams params = this.requestInfo.toParams();
        String adUnitId = (String) this.parent.adUnitIdProvider.get();
        RequestSummary summary = new RequestSummary(summaryResponse, requestId, consent, params, adUnitId);
        ActivityState activityState = (ActivityState) this.activityStateProvider.get();
        int initialSize = EntryList.INITIAL_SIZE;
        // The parent's entries come first, followed by the click handler bound to the direct executor.
        EntryListBuilder entries = new EntryListBuilder(2);
        entries.addAll(this.parent.requestConfig.listenerEntries);
        ClickHandler clickHandler = (ClickHandler) this.parent.clickHandlerProvider.get();
        ExecutorHandle directExecutor = ExecutorRegistry.DIRECT;
        Checks.checkNotNull(directExecutor);
        entries.add(new ListenerBinding(clickHandler, directExecutor));
        EntryList entryList = entries.build();
        ListenerBundle listenerBundle = new ListenerBundle(entryList);
        // The load context bundles the checked request and response, both listener sets, the
        // parent's environment, the summary, the activity state and the listener bundle whose
        // click handler entry comes last.
        AdLoadContext loadContext = new AdLoadContext(request, response, adListeners, loadEvents, environment,
                summary, activityState, listenerBundle);
        // The view, container, size spec, position and the overlay and inline flags are copied out
        // of viewConfig and passed to ViewAd in this same order.
        ViewConfig config = this.viewConfig;
        View view = config.view;
        AdContainer container = config.container;
        AdSizeSpec sizeSpec = config.sizeSpec;
        int position = config.position;
        boolean isOverlay = config.isOverlay;
        boolean isInline = config.isInline;
        AdPreferences preferences = (AdPreferences) this.root.preferencesProvider.get();
        AdRequestData helperRequest = (AdRequestData) this.requestInfo.request;
        Checks.checkNotNull(helperRequest);
        RequestQueue requestQueue = (RequestQueue) this.root.requestQueueProvider.get();
        // The helper gets the root's preferences and request queue plus its own checked read of
        // the request.
        ViewHelper viewHelper = new ViewHelper(preferences, helperRequest, requestQueue);
        // Each call builds a new AdLoadContext, ViewHelper and ViewAd; only the values returned by
        // the providers' get calls can be shared between calls.
        return new ViewAd(loadContext, view, container, sizeSpec, position, isOverlay, isInline, viewHelper);
    }

    public final StateMonitor getStateMonitor() {
        // The cast assumes the state monitor factory yields a StateMonitor.
        return (StateMonitor) this.stateMonitorProvider.get();
    }
}
