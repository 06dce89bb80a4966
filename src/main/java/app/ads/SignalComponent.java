/*
 * Builds and holds the object graph for ad signal generation from a ContextHolder, an AppModule
 * and a TimeSource. The constructor creates each provider and module object once, wiring each one
 * from objects assigned before it. A few shared inputs feed many providers, so a change to one of
 * them spreads widely: the context and signal modules, a static clock source, and the
 * scheduled-executor and time-clock providers. The overridden accessors call get() on one provider
 * and cast the result. The static getters hand out the stored providers and modules themselves,
 * and the new*Helper methods build a fresh helper around the component on each call.
 */
package app.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzd;

import common.Clock;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dependency graph that wires the providers used for ad signal generation.
 */
public final class SignalComponent extends AppComponent {
    /**
     * Holds the same reference as this and is set before the constructor body runs;
     * newRuntimeHelper and the new*Helper methods pass it to each helper they create.
     */
    public final SignalComponent self = this;
    /**
     * The only constructor argument kept as a field exactly as passed; the AppModule and
     * TimeSource reach the graph only through the modules and factories built from them.
     */
    public final ContextHolder contextHolder;
    public final Provider clockProvider;
    public final Provider executorProvider;
    public final Provider schedulerProvider;
    public final ContextModule contextModule;
    public final SignalModule signalModule;
    public final Provider ioProvider;
    public final Provider threadProvider;
    public final Provider scheduledExecutorProvider;
    public final Provider requestHelperProvider;
    public final Provider backgroundExecutorProvider;
    public final Provider billingProvider;
    /**
     * Wraps the TimeSource passed to the constructor; scheduledTaskRunner(), bridgeModule and the
     * supplier, executor-builder, enhancer and encoder providers are all built from it.
     */
    public final Provider timeClockProvider;
    public final Provider configProvider;
    public final Provider deviceInfoProvider;
    public final Provider deviceStateProvider;
    public final Provider clockHolderProvider;
    public final Provider contextServiceProvider;
    public final Provider signalTaskProvider;
    public final Provider dispatcherProvider;
    public final Provider connectorProvider;
    public final Provider dataSourceProvider;
    public final Provider signalProvider;
    public final Provider checkerProvider;
    public final Provider clockFactoryProvider;
    public final Provider listenerProvider;
    public final Provider networkProvider;
    public final Provider contextHolderProvider;
    public final Provider cacheHolderProvider;
    public final Provider configCheckProvider;
    public final Provider ownerProvider;
    public final Provider resolverProvider;
    public final Provider dataProvider;
    /**
     * Built from the component itself during construction; componentModule and the zzab generator
     * provider both receive it.
     */
    public final LazyHolder lazyHolder;
    public final Provider contextValueProvider;
    public final RegistryHolder registryHolder;
    public final Provider loaderProvider;
    public final Provider tokenProvider;
    public final Provider readerProvider;
    public final Provider builderProvider;
    public final Provider handlerProvider;
    public final Provider generatorProvider;
    public final Provider launcherProvider;
    public final Provider mapperProvider;
    public final Provider parserProvider;
    public final Provider serviceProvider;
    public final FactoryModule factoryModule;
    public final Provider supplierProvider;
    public final PoolHolder pool;
    public final Provider monitorProvider;
    public final Provider executorBuilderProvider;
    public final Provider holderProvider;
    public final Provider enhancerProvider;
    public final Provider encoderProvider;
    public final SessionModule sessionModule;
    public final Provider writerProvider;
    public final CacheModule cacheModule;
    public final Provider compatProvider;
    public final ComponentModule componentModule;
    public final StoreModule storeModule;
    public final Provider cacheProvider;
    public final TimerModule timerModule;
    public final Provider binderProvider;
    public final SettingsModule settingsModule;
    public final BridgeModule bridgeModule;
    public final Provider bundleProvider;
    public final Provider limiterProvider;
    public final Provider gateProvider;
    public final Provider policyProvider;
    public final Provider tracerProvider;

    /**
     * Assignment order is dependency order. Java rejects reading a final field through this before
     * it is assigned, so a provider can only be handed objects created above it, and moving a line
     * above one of its inputs will not compile. Several values stay in locals rather than fields:
     * the signal source, the helper executor factory, context info, the settings and task helpers
     * and the data-source list. They are reachable only through the providers that received them.
     */
    public SignalComponent(ContextHolder context, AppModule module, TimeSource source) {
        this.contextHolder = context;
        // Used only by executorProvider below; the same AppModule is also wrapped separately into
        // registryHolder, cacheModule, timerModule and settingsModule.
        ExecutorModule executorModule = new ExecutorModule(module, 0);
        this.clockProvider = Providers.memoize(new ClockFactory(context, 1));
        // Unlike its neighbours, this provider goes through ProviderHelper.of instead of
        // Providers.memoize; schedulerProvider, signalTaskProvider, tokenProvider and
        // mapperProvider are built on it.
        this.executorProvider = ProviderHelper.of(new ExecutorFactory(executorModule, this.clockProvider, 0));
        // One static clock source is shared by the scheduler, clock-holder, signal-task,
        // data-source, listener, owner, token, reader and zzab generator providers.
        ClockSource clockSource = Clocks.clockSource;
        this.schedulerProvider = Providers.memoize(new SchedulerFactory(clockSource, this.executorProvider, 4));
        this.contextModule = new ContextModule(context);
        this.signalModule = new SignalModule(context);
        // Combines the context and signal modules; it feeds ioProvider, the helper executor
        // factory and signalTaskProvider but is not stored as a field.
        SignalSourceBuilder signalSource = new SignalSourceBuilder(this.contextModule, this.signalModule);
        FactoryHelper factories = Factories.helper;
        this.ioProvider = Providers.memoize(new IoFactory(this.schedulerProvider, signalSource));
        // ExecutorFactory is built a second time here with other inputs and is not wrapped in a
        // provider; it goes straight into requestHelperProvider.
        ExecutorFactory helperExecutorFactory = new ExecutorFactory(factories, signalSource, 4);
        this.threadProvider = Providers.memoize(ThreadHelper.threadSupplier);
        this.scheduledExecutorProvider = Providers.memoize(new ThreadFactory(this.threadProvider, 2));
        // Joins the I/O provider, the helper executor factory and the scheduled executor;
        // connectorProvider, builderProvider, mapperProvider and requestHelper() all use it, so
        // changes here reach each of them.
        this.requestHelperProvider = Providers.memoize(new RequestHelperFactory(this.ioProvider, helperExecutorFactory, this.scheduledExecutorProvider, 2));
        this.backgroundExecutorProvider = Providers.memoize(ReportHelper.factory);
        this.billingProvider = Providers.memoize(com.android.billingclient.api.r0_2.g_3);
        this.timeClockProvider = Providers.memoize(new TimeSourceFactory(source, 1));
        ContextInfoFactory contextInfo = new ContextInfoFactory(this.contextModule);
        this.configProvider = Providers.memoize(ConfigSource.instance);
        // NetworkFactory is built twice: here from context info and the config source, and again
        // for networkProvider from the context and signal modules. deviceInfoProvider then feeds
        // the device-state, checker, data and compat providers.
        this.deviceInfoProvider = Providers.memoize(new NetworkFactory(contextInfo, this.configProvider, 0));
        this.deviceStateProvider = Providers.memoize(new DeviceStateFactory(context, this.deviceInfoProvider));
        this.clockHolderProvider = Providers.memoize(new FactoryHolderFactory(clockSource, 1));
        SettingsHolder settingsHolder = new SettingsHolder(context);
        this.contextServiceProvider = Providers.memoize(new ContextServiceFactory(context, 1));
        // Shared by the dispatcher, reader, zzab generator and zzd launcher providers.
        this.signalTaskProvider = Providers.memoize(new SignalTaskFactory(clockSource, this.executorProvider, signalSource, factories, 2));
        this.dispatcherProvider = Providers.memoize(new DispatcherFactory(this.contextServiceProvider, this.signalTaskProvider, 1));
        this.connectorProvider = Providers.memoize(new ConnectorFactory(this.contextServiceProvider, this.requestHelperProvider, 1));
        // The data source sits on the connector, which sits on the context-service and
        // request-helper providers, so all three must be assigned above it.
        this.dataSourceProvider = Providers.memoize(new DataSourceFactory(this.connectorProvider, clockSource, 0));
        int listCount = ListFactory.count;
        // Two lists are handed to ListFactory: the first gets no entries and the second gets
        // exactly one, dataSourceProvider; the wrapped result is passed to the checker as its data
        // sources.
        List emptyList = com.android.billingclient.api.g0_2.k(0);
        List list = com.android.billingclient.api.g0_2.k(1);
        list.add(this.dataSourceProvider);
        ListFactory listFactory = new ListFactory(emptyList, list);
        FactoryLike dataSources = new FactoryLike(listFactory);
        this.signalProvider = Providers.memoize(new SignalFactory(this.contextModule, this.signalModule, this.configProvider));
        // The checker takes nine inputs, among them the data-source list built above;
        // configCheckProvider and dataProvider are both built on it, so it must stay above them.
        this.checkerProvider = Providers.memoize(new CheckerFactory(
                this.backgroundExecutorProvider,
                this.contextModule,
                settingsHolder,
                this.deviceInfoProvider,
                this.scheduledExecutorProvider,
                this.dispatcherProvider,
                this.signalModule,
                dataSources,
                this.signalProvider
        ));
        this.clockFactoryProvider = Providers.memoize(new ClockProviderFactory());
        this.listenerProvider = Providers.memoize(new ListenerFactory(clockSource, 3));
        this.networkProvider = Providers.memoize(new NetworkFactory(this.contextModule, this.signalModule, 2));
        this.contextHolderProvider = Providers.memoize(new FactoryHolderFactory(this.contextModule, 0));
        this.cacheHolderProvider = Providers.memoize(new CacheHolderFactory(this.contextModule, 1));
        this.configCheckProvider = Providers.memoize(new ConfigCheckFactory(this.checkerProvider, this.configProvider, 1));
        this.ownerProvider = Providers.memoize(new OwnerFactory(this.contextModule, this.networkProvider, clockSource, 1));
        // The resolver needs the network, context-holder, cache-holder, config-check and owner
        // providers plus both modules; taskScheduler() returns its value, and dataProvider takes
        // it as an input.
        this.resolverProvider = Providers.memoize(new ResolverFactory(
                this.networkProvider,
                this.contextHolderProvider,
                this.cacheHolderProvider,
                this.contextModule,
                this.signalModule,
                this.configCheckProvider,
                this.ownerProvider,
                1
        ));
        TaskHelper taskHelper = new TaskHelper(context);
        // The widest node in the graph, with twelve inputs including the checker and resolver
        // providers and the locals taskHelper and contextInfo.
        this.dataProvider = Providers.memoize(new DataFactory(
                this.contextModule,
                this.signalModule,
                this.deviceInfoProvider,
                this.deviceStateProvider,
                this.clockHolderProvider,
                this.checkerProvider,
                this.clockFactoryProvider,
                this.listenerProvider,
                this.resolverProvider,
                taskHelper,
                this.signalProvider,
                contextInfo
        ));
        // Passes the component while it is still being built: every field assigned below this
        // line, including generatorProvider and componentModule, is still null at this call.
        this.lazyHolder = LazyHolder.of(this);
        this.contextValueProvider = Providers.memoize(new ContextProviderFactory(context, 0));
        this.registryHolder = new RegistryHolder(module, 0);
        this.loaderProvider = Providers.memoize(new LoaderFactory(this.contextModule));
        // Depends on executorProvider and signalProvider, and is in turn an input of
        // builderProvider and the zzab generator.
        this.tokenProvider = Providers.memoize(new TokenFactory(
                this.contextModule,
                clockSource,
                this.executorProvider,
                this.signalProvider,
                2
        ));
        this.readerProvider = Providers.memoize(new ReaderFactory(this.signalTaskProvider, clockSource, 3));
        // Nine inputs, including the registry holder and the loader, token, reader and
        // request-helper providers; handlerProvider wraps it, and signalHelper() returns the
        // handler's value.
        this.builderProvider = Providers.memoize(new BuilderFactory(
                this.contextModule,
                this.backgroundExecutorProvider,
                this.contextValueProvider,
                this.signalModule,
                this.registryHolder,
                this.loaderProvider,
                this.tokenProvider,
                this.readerProvider,
                this.requestHelperProvider
        ));
        this.handlerProvider = Providers.memoize(new HandlerFactory(this.builderProvider, 0));
        // Receives lazyHolder rather than the component itself, along with the handler,
        // scheduled-executor, signal-task and token providers.
        this.generatorProvider = Providers.memoize(new zzab(
                this.lazyHolder,
                this.contextModule,
                this.contextValueProvider,
                this.handlerProvider,
                clockSource,
                this.scheduledExecutorProvider,
                this.signalTaskProvider,
                this.tokenProvider,
                this.signalModule
        ));
        // signalGeneration() returns this provider's value, which is built on the signal-task
        // provider alone.
        this.launcherProvider = Providers.memoize(new zzd(this.signalTaskProvider));
        this.mapperProvider = Providers.memoize(new MapperFactory(
                this.contextModule,
                this.loaderProvider,
                this.executorProvider,
                this.readerProvider,
                this.requestHelperProvider
        ));
        // infoHelper() returns this provider's value cast to InfoHelper.
        this.parserProvider = Providers.memoize(TimeFactory.instance);
        this.serviceProvider = Providers.memoize(new ServiceProviderFactory(context, 0));
        // factoryModule and pool are both built from serviceProvider, its only input in each case.
        this.factoryModule = new FactoryModule(this.serviceProvider);
        this.supplierProvider = Providers.memoize(new SupplierFactory(this.timeClockProvider, 2));
        this.pool = new PoolHolder(this.serviceProvider);
        this.monitorProvider = Providers.memoize(MonitorFactory.instance);
        ExecutorHelper executorHelper = new ExecutorHelper(this.contextModule);
        this.executorBuilderProvider = Providers.memoize(new BuilderFactory2(executorHelper, this.timeClockProvider, 2));
        this.holderProvider = Providers.memoize(com.android.billingclient.api.j0_2.h);
        EnhancerHelper enhancerHelper = new EnhancerHelper(this.contextModule);
        this.enhancerProvider = Providers.memoize(new FactoryFactory(enhancerHelper, this.timeClockProvider, 2));
        this.encoderProvider = Providers.memoize(new EncoderFactory(this.timeClockProvider, 2));
        this.sessionModule = new SessionModule(this.contextModule);
        this.writerProvider = Providers.memoize(CacheFactory.writer);
        this.cacheModule = new CacheModule(module, 0);
        // Reuses deviceInfoProvider together with the raw context holder.
        this.compatProvider = Providers.memoize(new CompatFactory(context, this.deviceInfoProvider, 0));
        this.componentModule = new ComponentModule(this.lazyHolder);
        this.storeModule = new StoreModule(this.contextModule, this.signalProvider);
        this.cacheProvider = Providers.memoize(CacheFactory.cache);
        this.timerModule = new TimerModule(module, 0);
        this.binderProvider = Providers.memoize(new BinderFactory(this.contextModule, this.signalModule, this.signalProvider));
        this.settingsModule = new SettingsModule(module, 1);
        // Pairs the scheduled executor with the time clock, the same two providers that
        // scheduledTaskRunner() combines.
        this.bridgeModule = new BridgeModule(this.scheduledExecutorProvider, this.timeClockProvider);
        // Built from the static TimeSource.defaultSupplier, not from the TimeSource instance given
        // to the constructor.
        this.bundleProvider = Providers.memoize(TimeSource.defaultSupplier);
        this.limiterProvider = Providers.memoize(com.android.billingclient.api.g0_2.d);
        this.gateProvider = Providers.memoize(new ContextProviderFactory(this.contextModule, 1));
        this.policyProvider = Providers.memoize(Factories.policy);
        this.tracerProvider = Providers.memoize(new TracerFactory(this.contextModule, 1));
    }

    /**
     * Returns the background-executor provider's value; a value that is not an Executor throws
     * ClassCastException at this cast.
     */
    @Override
    public final Executor executor() {
        return (Executor) this.backgroundExecutorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
    }

    /**
     * Builds a new ScheduledTaskRunner on every call, pairing the scheduled executor with the
     * Clock obtained from timeClockProvider.
     */
    @Override
    public final ScheduledTaskRunner scheduledTaskRunner() {
        ScheduledExecutorService service = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        Clock clock = (Clock) this.timeClockProvider.get();
        return new ScheduledTaskRunner(service, clock);
    }

    /**
     * Returns the resolver provider's value as a TaskScheduler; the same provider is also an input
     * of dataProvider.
     */
    @Override
    public final TaskScheduler taskScheduler() {
        return (TaskScheduler) this.resolverProvider.get();
    }

    @Override
    public final zzc signalGeneration() {
        return (zzc) this.launcherProvider.get();
    }

    /**
     * Builds a new RuntimeHelper per call from this component and the given config.
     */
    @Override
    public final RuntimeHelper newRuntimeHelper(RuntimeConfig component) {
        return new RuntimeHelper(self, component);
    }

    @Override
    public final InfoHelper infoHelper() {
        return (InfoHelper) this.parserProvider.get();
    }

    /**
     * Returns the handler provider's value, which is built on builderProvider.
     */
    @Override
    public final SignalHelper signalHelper() {
        return (SignalHelper) this.handlerProvider.get();
    }

    @Override
    public final RequestHelper requestHelper() {
        return (RequestHelper) this.requestHelperProvider.get();
    }

    /**
     * Returns signalProvider's value as a ServiceRegistry; the same provider also feeds the
     * checker, data, token, binder and store-module wiring.
     */
    @Override
    public final ServiceRegistry serviceRegistry() {
        return (ServiceRegistry) this.signalProvider.get();
    }

    /**
     * Each static accessor below returns a stored field as is: the provider or module object
     * itself, not a value from get(). Callers therefore decide when to call get().
     */
    public static Provider getListenerProvider(SignalComponent component) {
        return component.listenerProvider;
    }

    public static Provider getParserProvider(SignalComponent component) {
        return component.parserProvider;
    }

    public static Provider getReaderProvider(SignalComponent component) {
        return component.readerProvider;
    }

    public static Provider getDeviceInfoProvider(SignalComponent component) {
        return component.deviceInfoProvider;
    }

    public static Provider getWriterProvider(SignalComponent component) {
        return component.writerProvider;
    }

    public static Provider getLoaderProvider(SignalComponent component) {
        return component.loaderProvider;
    }

    public static FactoryModule getFactoryModule(SignalComponent component) {
        return component.factoryModule;
    }

    public static Provider getTokenProvider(SignalComponent component) {
        return component.tokenProvider;
    }

    public static RegistryHolder getRegistryHolder(SignalComponent component) {
        return component.registryHolder;
    }

    public static Provider getServiceProvider(SignalComponent component) {
        return component.serviceProvider;
    }

    public static Provider getCacheProvider(SignalComponent component) {
        return component.cacheProvider;
    }

    public static Provider getTimeClockProvider(SignalComponent component) {
        return component.timeClockProvider;
    }

    public static ContextModule getContextModule(SignalComponent component) {
        return component.contextModule;
    }

    public static Provider getSignalProvider(SignalComponent component) {
        return component.signalProvider;
    }

    public static CacheModule getCacheModule(SignalComponent component) {
        return component.cacheModule;
    }

    public static Provider getContextValueProvider(SignalComponent component) {
        return component.contextValueProvider;
    }

    public static Provider getResolverProvider(SignalComponent component) {
        return component.resolverProvider;
    }

    public static StoreModule getStoreModule(SignalComponent component) {
        return component.storeModule;
    }

    public static Provider getMonitorProvider(SignalComponent component) {
        return component.monitorProvider;
    }

    public static Provider getRequestHelperProvider(SignalComponent component) {
        return component.requestHelperProvider;
    }

    public static Provider getCompatProvider(SignalComponent component) {
        return component.compatProvider;
    }

    public static Provider getEncoderProvider(SignalComponent component) {
        return component.encoderProvider;
    }

    public static BridgeModule getBridgeModule(SignalComponent component) {
        return component.bridgeModule;
    }

    public static Provider getScheduledExecutorProvider(SignalComponent component) {
        return component.scheduledExecutorProvider;
    }

    public static Provider getClockFactoryProvider(SignalComponent component) {
        return component.clockFactoryProvider;
    }

    public static ComponentModule getComponentModule(SignalComponent component) {
        return component.componentModule;
    }

    public static Provider getContextServiceProvider(SignalComponent component) {
        return component.contextServiceProvider;
    }

    public static SignalModule getSignalModule(SignalComponent component) {
        return component.signalModule;
    }

    public static Provider getHandlerProvider(SignalComponent component) {
        return component.handlerProvider;
    }

    public static Provider getClockHolderProvider(SignalComponent component) {
        return component.clockHolderProvider;
    }

    public static PoolHolder getPool(SignalComponent component) {
        return component.pool;
    }

    public static Provider getCheckerProvider(SignalComponent component) {
        return component.checkerProvider;
    }

    public static LazyHolder getLazyHolder(SignalComponent component) {
        return component.lazyHolder;
    }

    public static SessionModule getSessionModule(SignalComponent component) {
        return component.sessionModule;
    }

    public static Provider getEnhancerProvider(SignalComponent component) {
        return component.enhancerProvider;
    }

    public static Provider getExecutorBuilderProvider(SignalComponent component) {
        return component.executorBuilderProvider;
    }

    public static Provider getBackgroundExecutorProvider(SignalComponent component) {
        return component.backgroundExecutorProvider;
    }

    public static Provider getConfigProvider(SignalComponent component) {
        return component.configProvider;
    }

    @Override
    public final PingHelper newPingHelper() {
        return new PingHelper(self);
    }

    @Override
    public final ListenerHelper newListenerHelper() {
        return new ListenerHelper(self);
    }

    public final SessionHelper newSessionHelper() {
        return new SessionHelper(self);
    }

    @Override
    public final ClientHelper newClientHelper() {
        return new ClientHelper(self);
    }

    public final InfoHelperNew newInfoHelper() {
        return new InfoHelperNew(self);
    }

    @Override
    public final StoreHelper newStoreHelper() {
        return new StoreHelper(self);
    }

    @Override
    public final HandlerHelper newHandlerHelper() {
        return new HandlerHelper(self);
    }

    @Override
    public final ConfigHelper newConfigHelper() {
        return new ConfigHelper(self);
    }

    @Override
    public final ComponentHelper newComponentHelper() {
        return new ComponentHelper(self);
    }
}
