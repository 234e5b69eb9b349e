/*
 * Builds a fixed graph of providers in the constructor and hands out objects from it through four
 * overridden methods. The constructor takes two modules and three sources, creates three helper
 * objects of its own, and builds each provider from providers assigned on earlier lines. Most
 * factories are wrapped in CachedProvider, and many single-item and set-valued contributors are
 * merged by SetProvider instances into one set per kind. buildEngine combines several provider
 * results with fields read directly from the sources and the activity module into an Engine.
 * provideRenderer, provideTracker and provideFallback each return one provider's get() result.
 */
package app.component;

import android.content.Context;
import android.view.View;

import app.dispatch.ListenerRegistry;
import app.factory.TripleFactory;
import app.locale.LocaleHolder;
import app.media.MediaController;
import app.session.SessionEvent;
import app.session.SessionStore;
import app.storage.StorageSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is final, so no reference here is reassigned after the constructor returns. The
 * overridden methods only read the graph built there.
 */
public final class AppComponent extends ComponentBase {

    /**
     * The two modules supply many upstream providers, such as appModule.executorProvider or
     * activityModule.uiContextProvider, that the constructor feeds into its own factories.
     * buildEngine also reads activityModule.baseModule directly.
     */
    public final AppModule appModule;
    public final ActivityModule activityModule;
    /**
     * Created by the constructor with the argument 3 rather than passed in. ClientFactory and both
     * SharedModuleFactory instances receive this same object.
     */
    public final com.google.android.gms.internal.ads.u_2 sharedModule;
    /**
     * Read at construction by SessionFactory, ViewInfoFactory and ScreenFactory. buildEngine also
     * reads its viewInfo, session and sessionId fields and calls getScreen() directly, without a
     * provider.
     */
    public final TimeSource timeSource;
    /**
     * Passed to many factories below. buildEngine also reads its parentInfo and layoutSpec fields.
     */
    public final ConfigSource configSource;
    /**
     * Not handed to any factory; only its slotIndex is read, in buildEngine.
     */
    public final StorageSource storageSource;
    /**
     * Created locally with 3 and handed only to the ModulePairFactory behind localeHolderProvider.
     */
    public final ListenerRegistry listenerRegistry;
    /**
     * Created locally with 2 and handed only to the ModuleFactory behind locProvider.
     */
    public final SessionStore sessionStore;

    /**
     * Assigned without a CachedProvider wrapper, yet it is an input to fourteen other factories.
     * Among them are contextProvider, jsonProvider, payloadProvider, pageProvider, trackerProvider
     * and locProvider.
     */
    public final Provider<Session> sessionProvider;
    /**
     * Holds the TripleFactory result built from activityModule.contextProvider, sessionProvider
     * and device info. It is a different provider from activityModule.contextProvider, which
     * several later factories and buildEngine use instead.
     */
    public final Provider contextProvider;
    public final Provider<ListenerPair<Client>> clientProvider;
    public final Provider<Connection> connectionProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<Payload> payloadProvider;
    public final Provider<PayloadParser> payloadParserProvider;
    public final Provider<PayloadSender> payloadSenderProvider;
    public final Provider<PayloadController> payloadControllerProvider;
    /**
     * controllerClientsProvider, deviceFactoryProvider and controllerThemesProvider are built from
     * the same three inputs (payloadControllerProvider, mainExecutor, jsonProvider). They differ
     * only in the trailing integer: 6, 5 and 7.
     */
    public final Provider<Set<ListenerPair<Client>>> controllerClientsProvider;
    public final Provider<Set<ListenerPair<Client>>> allClientsProvider;
    public final Provider<Adapter> adapterProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<ListenerPair<Banner>> bannerProvider;
    public final Provider<ViewInfo> viewProvider;
    public final Provider<Screen> screenProvider;
    public final Provider<SizeSpec> sizeProvider;
    public final Provider<View> viewHolderProvider;
    public final Provider<Page> pageProvider;
    public final Provider<ListenerPair<Banner>> pageBannerProvider;
    public final Provider<CookieStore> cookieProvider;
    public final Provider<SessionToken> sessionTokenProvider;
    /**
     * hookProvider, dispatcherProvider, imageProvider and styleProvider all come from
     * TripleFactory(cookieProvider, mainExecutor, sessionTokenProvider, n), with n being 16, 15,
     * 14 and 13 respectively.
     */
    public final Provider<ListenerPair<Hook>> hookProvider;
    public final Provider<ListenerPair<Hook>> hookSetProvider;
    public final Provider<ListenerPair<Callback>> callbackProvider;
    public final Provider<Set<ListenerPair<Callback>>> callbackSetProvider;
    public final Provider<PathResolver> pathProvider;
    public final Provider<ListenerPair<Hook>> pathHookProvider;
    public final Provider<ListenerPair<Hook>> pageHookProvider;
    public final Provider<Set<ListenerPair<Hook>>> deviceFactoryProvider;
    public final Provider<Set<ListenerPair<Hook>>> allHooksProvider;
    public final Provider<Renderer> renderProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<Set<ListenerPair<Banner>>> trackerBannersProvider;
    public final Provider<ContentFrame> contentFrameProvider;
    public final Provider<View> anchorViewProvider;
    public final Provider<Consent> consentProvider;
    public final Provider<ListenerPair<Banner>> consentBannerProvider;
    public final Provider<Set<ListenerPair<Banner>>> allBannersProvider;
    public final Provider<Report> reportProvider;
    public final Provider<ListenerPair<Dispatch>> dispatcherProvider;
    public final Provider<ListenerPair<Dispatch>> scheduledDispatchProvider;
    public final Provider<ListenerPair<Dispatch>> helperProvider;
    public final Provider<Set<ListenerPair<Dispatch>>> allDispatchesProvider;
    public final Provider<EventLog> logProvider;
    public final Provider<LogSource> logSourceProvider;
    public final Provider<ListenerPair<LogSource>> logSourceListenerProvider;
    public final Provider<Set<ListenerPair<LogSource>>> logSourcesProvider;
    public final Provider<Auth> authProvider;
    public final Provider<ListenerPair<AuthSource>> authSourceProvider;
    public final Provider<Set<ListenerPair<AuthSource>>> authSourcesProvider;
    public final Provider<AuthHolder> authHolderProvider;
    public final Provider<ListenerPair<AppInfo>> appInfoSourceProvider;
    public final Provider<ListenerPair<AppInfo>> pageAppInfoProvider;
    public final Provider<ParentInfo> parentInfoProvider;
    public final Provider<SessionDetails> sessionInfoProvider;
    public final Provider<ListenerPair<AppInfo>> sessionDetailsAppInfoProvider;
    public final Provider<ListenerPair<AppInfo>> contextAppInfoProvider;
    public final Provider<Set<ListenerPair<AppInfo>>> allAppInfoProvider;
    public final Provider<AppInfoStore> appInfoStoreProvider;
    public final Provider<ReportSummary> reportSummaryProvider;
    public final Provider<ListenerPair<SessionEvent>> eventAdapter;
    public final Provider<ListenerPair<SessionEvent>> scheduledEventProvider;
    public final Provider<ListenerPair<SessionEvent>> sessionDetailsEventProvider;
    public final Provider<Set<ListenerPair<SessionEvent>>> allEventsProvider;
    public final Provider<MediaHolder> mediaHolderProvider;
    public final Provider<Set<ListenerPair<MediaController.Callbacks>>> mediaListProvider;
    public final Provider<MediaCallbackHolder> mediaListHolder;
    public final Provider<ListenerPair<Image>> imageProvider;
    public final Provider<Set<ListenerPair<Image>>> trackerImagesProvider;
    public final Provider<Set<ListenerPair<Image>>> allImagesProvider;
    public final Provider<ImageHolder> imageHolderProvider;
    public final Provider<ListenerPair<Font>> scheduledFontProvider;
    public final Provider<ListenerPair<Font>> pageFontProvider;
    public final Provider<Set<ListenerPair<Font>>> trackerFontsProvider;
    public final Provider<Set<ListenerPair<Font>>> allFontsProvider;
    public final Provider<FontHolder> fontHolderProvider;
    public final Provider<ListenerPair<Style>> styleProvider;
    public final Provider<Set<ListenerPair<Style>>> stylesProvider;
    public final Provider<StyleHolder> styleHolderProvider;
    public final Provider<Set<ListenerPair<Theme>>> controllerThemesProvider;
    public final Provider<Set<ListenerPair<Theme>>> allThemesProvider;
    public final Provider<ThemeHolder> themeHolderProvider;
    public final Provider<LocationInfo> locProvider;
    public final Provider<LocaleHolder> localeHolderProvider;
    public final Provider<ListenerPair<LayoutEvent>> layoutEventProvider;
    public final Provider<Set<ListenerPair<LayoutEvent>>> layoutEventsProvider;
    public final Provider<LayoutHolder> layoutHolderProvider;
    public final Provider<UiController> uiProvider;
    public final Provider<UiHolder> uiHolderProvider;
    public final Provider<Set<ListenerPair<UiHolder>>> uiHolderSetProvider;
    public final Provider<Set<ListenerPair<UiHolder>>> allUiHoldersProvider;
    public final Provider<UiHolderGroup> uiHolderGroupProvider;
    /**
     * Assigned last in the constructor because it needs mediaHolderProvider and
     * uiHolderGroupProvider, which are themselves near the end of the chain.
     */
    public final Provider<Fallback> uiFinalProvider;

    /**
     * Fields are assigned strictly in dependency order: each factory receives providers that
     * earlier lines have already set. Moving a line above the assignment of one of its inputs
     * would hand that factory an unset field. The constructor itself makes no get() call; it only
     * creates provider objects.
     */
    public AppComponent(AppModule appModule, ActivityModule activityModule, TimeSource timeSource, ConfigSource configSource, StorageSource storageSource) {
        this.appModule = appModule;
        this.activityModule = activityModule;
        // Each AppComponent creates its own instance here, shared by the three factories that take
        // sharedModule.
        this.sharedModule = new com.google.android.gms.internal.ads.u_2(3);
        this.timeSource = timeSource;
        this.configSource = configSource;
        this.storageSource = storageSource;
        this.listenerRegistry = new ListenerRegistry(3);
        this.sessionStore = new SessionStore(2);
        // SessionFactory is assigned directly, not through the CachedProvider check. The same is
        // true of viewProvider, screenProvider and the cast providers below.
        this.sessionProvider = new SessionFactory(timeSource);
        // factory is a raw Provider local reused for every intermediate step. Each value must be
        // copied into its field before the next assignment overwrites it.
        Provider factory = new TripleFactory(activityModule.contextProvider, this.sessionProvider, appModule.deviceInfoProvider, 18);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // each factory is wrapped in a caching provider unless it already is one
        this.contextProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // The instanceof check uses a factory that already is a CachedProvider as is and wraps any
        // other once, so no provider is wrapped twice. ClientFactory reads this.contextProvider,
        // which is why that field is assigned first.
        factory = new ClientFactory(this.sharedModule, this.contextProvider);
        this.clientProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Depends only on appModule, so it can be built before the session-based payload chain.
        factory = new UnaryFactory(appModule.connectionConfigProvider, 11);
        this.connectionProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new UnaryFactory(this.sessionProvider, 12);
        this.jsonProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Combines sessionProvider, settings, jsonProvider and FormatModule.INSTANCE, so it must
        // follow the jsonProvider assignment.
        factory = new QuadFactory(this.sessionProvider, appModule.settingsProvider, this.jsonProvider, FormatModule.INSTANCE, 0);
        this.payloadProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Both the parser here and the sender on the next step take payloadProvider. The
        // controller below needs connection, parser and sender, giving the order connection, json,
        // payload, parser, sender, controller.
        factory = new PairFactory(activityModule.uiContextProvider, this.payloadProvider, 2);
        this.payloadParserProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TripleFactory(this.payloadProvider, this.connectionProvider, SenderModule.INSTANCE, 4);
        this.payloadSenderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new QuintFactory(this.connectionProvider, this.payloadParserProvider, appModule.executorProvider, this.payloadSenderProvider, appModule.clockProvider, 1);
        this.payloadControllerProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // One shared instance, passed as an input to many factories below, mostly next to another
        // provider inside PairFactory, BinaryFactory, TwinFactory, DualFactory or TripleFactory.
        MainExecutorProvider mainExecutor = MainExecutorModule.INSTANCE;
        factory = new TripleFactory(this.payloadControllerProvider, mainExecutor, this.jsonProvider, 6);
        this.controllerClientsProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        int sizeHint = SetProvider.SIZE_HINT;
        // single-element providers go into the first list, providers of whole sets into the second
        List individual = new ArrayList<>(1);
        // For clients there is one individual contributor (clientProvider) and three set
        // contributors (two from activityModule plus controllerClientsProvider). The list
        // capacities 1 and 3 match those counts; adding a contributor only grows the ArrayList.
        List collections = new ArrayList<>(3);
        collections.add(activityModule.baseClientsProvider);
        collections.add(activityModule.extraClientsProvider);
        individual.add(this.clientProvider);
        collections.add(this.controllerClientsProvider);
        // SetProvider results are assigned without the CachedProvider check. adapterProvider below
        // wraps allClientsProvider, and buildEngine and uiHolderProvider both use adapterProvider.
        this.allClientsProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.allClientsProvider, 19);
        this.adapterProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // schedulerProvider feeds seven factories, each pairing it with
        // appModule.executorProvider, and is also read in buildEngine.
        factory = SchedulerFactory.INSTANCE;
        this.schedulerProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new DualFactory(this.schedulerProvider, appModule.executorProvider, 3);
        this.bannerProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.viewProvider = new ViewInfoFactory(timeSource);
        this.screenProvider = new ScreenFactory(timeSource);
        // Needs screenProvider from the previous line, along with the request queue, signals and
        // session.
        factory = new QuadFactory(appModule.requestQueueProvider, appModule.signalsProvider, this.sessionProvider, this.screenProvider, 28);
        this.sizeProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // The raw double cast silences the generic mismatch. If ViewFactory yields something other
        // than a View, the ClassCastException surfaces where a caller uses the value, not here.
        this.viewHolderProvider = (Provider<View>) (Provider) new ViewFactory(configSource);
        // PageFactory takes twelve providers and must follow sizeProvider and viewHolderProvider.
        // pageProvider then feeds five unwrapped factories, each paired with mainExecutor:
        // pageBannerProvider, pageHookProvider, helperProvider, pageAppInfoProvider and
        // pageFontProvider.
        factory = new PageFactory(activityModule.uiContextProvider, mainExecutor, appModule.executorProvider, appModule.scheduledExecutorProvider, this.viewProvider, this.sessionProvider, activityModule.environmentProvider, this.sizeProvider, this.viewHolderProvider, appModule.eventSinkProvider, activityModule.preferencesProvider, appModule.idGeneratorProvider, 0);
        this.pageProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.pageBannerProvider = (Provider<ListenerPair<Banner>>) (Provider) new PairFactory(this.pageProvider, mainExecutor, 4);
        // cookieProvider and sessionTokenProvider are both needed by the four TripleFactory
        // instances that produce hook, dispatcher, image and style pairs.
        factory = new CookieStoreFactory(activityModule.uiContextProvider, appModule.catalogProvider, appModule.errorReporterProvider, this.viewProvider, this.sessionProvider, appModule.requestQueueProvider, 1);
        this.cookieProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new SessionTokenFactory(activityModule.uiContextProvider, appModule.catalogProvider, this.viewProvider, this.sessionProvider, appModule.requestQueueProvider, appModule.requestConfigProvider, activityModule.nameProvider, 2);
        this.sessionTokenProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TripleFactory(this.cookieProvider, mainExecutor, this.sessionTokenProvider, 16);
        this.hookProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TwinFactory(this.schedulerProvider, appModule.executorProvider, 4);
        this.hookSetProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TwinFactory(this.schedulerProvider, appModule.executorProvider, 5);
        this.callbackProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Fresh lists are created rather than cleared, so the lists already handed to an earlier
        // SetProvider are left untouched.
        individual = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(activityModule.baseCallbacksProvider);
        individual.add(this.callbackProvider);
        this.callbackSetProvider = new SetProvider<>(individual, collections);
        // Needs callbackSetProvider, so the callback set must be assembled first.
        factory = new BinaryFactory(this.callbackSetProvider, this.sessionProvider, 3);
        this.pathProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.pathHookProvider = (Provider<ListenerPair<Hook>>) (Provider) new PairFactory(this.pathProvider, mainExecutor, 3);
        this.pageHookProvider = (Provider<ListenerPair<Hook>>) (Provider) new BinaryFactory(this.pageProvider, mainExecutor, 1);
        factory = new TripleFactory(this.payloadControllerProvider, mainExecutor, this.jsonProvider, 5);
        this.deviceFactoryProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Six individual hook contributors: two from activityModule plus hookProvider,
        // hookSetProvider, pathHookProvider and pageHookProvider. Three set contributors: two from
        // activityModule plus deviceFactoryProvider.
        individual = new ArrayList<>(6);
        collections = new ArrayList<>(3);
        individual.add(activityModule.baseHookProvider);
        individual.add(activityModule.extraHookProvider);
        collections.add(activityModule.baseHooksProvider);
        collections.add(activityModule.extraHooksProvider);
        individual.add(this.hookProvider);
        individual.add(this.hookSetProvider);
        individual.add(this.pathHookProvider);
        individual.add(this.pageHookProvider);
        collections.add(this.deviceFactoryProvider);
        this.allHooksProvider = new SetProvider<>(individual, collections);
        // renderProvider is the object provideRenderer returns and an input to trackerProvider.
        factory = new UnaryFactory(this.allHooksProvider, 18);
        this.renderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // trackerProvider feeds three config-based factories: trackerBannersProvider
        // (ConfigSetFactory with 1), trackerImagesProvider (ConfigSetFactory with 0) and
        // trackerFontsProvider (ConfigListFactory with 0).
        factory = new QuadFactory(this.renderProvider, this.sessionProvider, appModule.scheduledExecutorProvider, mainExecutor, 4);
        this.trackerProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.trackerBannersProvider = (Provider<Set<ListenerPair<Banner>>>) (Provider) new ConfigSetFactory(configSource, this.trackerProvider, 1);
        this.contentFrameProvider = new ContentFrameFactory(configSource, activityModule.uiContextProvider, activityModule.displayInfoProvider);
        this.anchorViewProvider = new AnchorViewFactory(configSource);
        // Needs contentFrameProvider and anchorViewProvider, both built from configSource on the
        // two preceding lines.
        factory = new QuintFactory(this.contentFrameProvider, activityModule.uiContextProvider, appModule.imageLoaderProvider, this.anchorViewProvider, DefaultsModule.INSTANCE, 4);
        this.consentProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.consentBannerProvider = (Provider<ListenerPair<Banner>>) (Provider) new ModulePairFactory(configSource, this.consentProvider, mainExecutor);
        // Four individual banner contributors: activityModule.baseBannerProvider, bannerProvider,
        // pageBannerProvider and consentBannerProvider. Three set contributors: two from
        // activityModule plus trackerBannersProvider.
        individual = new ArrayList<>(4);
        collections = new ArrayList<>(3);
        individual.add(activityModule.baseBannerProvider);
        collections.add(activityModule.baseBannersProvider);
        collections.add(activityModule.extraBannersProvider);
        individual.add(this.bannerProvider);
        individual.add(this.pageBannerProvider);
        collections.add(this.trackerBannersProvider);
        individual.add(this.consentBannerProvider);
        this.allBannersProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.allBannersProvider, 20);
        // reportProvider is used twice: by UiControllerFactory and as the input of
        // reportSummaryProvider.
        this.reportProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TripleFactory(this.cookieProvider, mainExecutor, this.sessionTokenProvider, 15);
        this.dispatcherProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new PairFactory(this.schedulerProvider, appModule.executorProvider, 5);
        this.scheduledDispatchProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.helperProvider = (Provider<ListenerPair<Dispatch>>) (Provider) new TwinFactory(this.pageProvider, mainExecutor, 2);
        // Five individual dispatch contributors (two from activityModule plus dispatcher,
        // scheduled and helper) and two set contributors from activityModule.
        individual = new ArrayList<>(5);
        collections = new ArrayList<>(2);
        individual.add(activityModule.baseDispatchProvider);
        individual.add(activityModule.extraDispatchProvider);
        collections.add(activityModule.baseDispatchesProvider);
        collections.add(activityModule.extraDispatchesProvider);
        individual.add(this.dispatcherProvider);
        individual.add(this.scheduledDispatchProvider);
        individual.add(this.helperProvider);
        this.allDispatchesProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.allDispatchesProvider, 17);
        // logProvider is the first of the seventeen providers handed to UiControllerFactory.
        this.logProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new DualFactory(this.sessionProvider, appModule.signalsProvider, 5);
        this.logSourceProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Unwrapped, so each get() goes directly to BinaryFactory over the cached
        // logSourceProvider and mainExecutor.
        this.logSourceListenerProvider = new BinaryFactory(this.logSourceProvider, mainExecutor, 0);
        individual = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(activityModule.baseLogSourcesProvider);
        individual.add(this.logSourceListenerProvider);
        this.logSourcesProvider = new SetProvider<>(individual, collections);
        factory = new SimpleFactory(this.logSourcesProvider, 1);
        this.authProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new PairFactory(this.schedulerProvider, appModule.executorProvider, 7);
        this.authSourceProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        individual = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(activityModule.baseAuthSourcesProvider);
        individual.add(this.authSourceProvider);
        this.authSourcesProvider = new SetProvider<>(individual, collections);
        // authHolderProvider is the last input of UiControllerFactory.
        factory = new SimpleFactory(this.authSourcesProvider, 0);
        this.authHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // The same SharedModuleFactory class is used again for eventAdapter with
        // reportSummaryProvider and 0. Both share this component's sharedModule.
        factory = new SharedModuleFactory(this.sharedModule, this.contextProvider, 1);
        this.appInfoSourceProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.pageAppInfoProvider = (Provider<ListenerPair<AppInfo>>) (Provider) new TwinFactory(this.pageProvider, mainExecutor, 3);
        this.parentInfoProvider = new ParentInfoFactory(configSource);
        // sessionInfoProvider feeds two unwrapped providers: sessionDetailsAppInfoProvider and
        // sessionDetailsEventProvider.
        factory = new QuintFactory(activityModule.uiContextProvider, this.parentInfoProvider, this.sessionProvider, appModule.settingsProvider, DefaultsModule.INSTANCE, 3);
        this.sessionInfoProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.sessionDetailsAppInfoProvider = new ConfigFactory(configSource, this.sessionInfoProvider, 0);
        // The same ModuleFactory class is used again for locProvider, with sessionStore in place
        // of configSource and local device info in place of display info.
        this.contextAppInfoProvider = new ModuleFactory(configSource, activityModule.contextProvider, appModule.settingsProvider, this.sessionProvider, activityModule.displayInfoProvider);
        // Eight individual app-info contributors: four from activityModule plus appInfoSource,
        // pageAppInfo, sessionDetailsAppInfo and contextAppInfo. Three set contributors, all from
        // activityModule.
        individual = new ArrayList<>(8);
        collections = new ArrayList<>(3);
        individual.add(activityModule.baseAppInfoProvider);
        individual.add(activityModule.extraAppInfoProvider);
        individual.add(activityModule.defaultAppInfoProvider);
        collections.add(activityModule.baseAppInfosProvider);
        collections.add(activityModule.extraAppInfosProvider);
        collections.add(activityModule.defaultAppInfosProvider);
        individual.add(activityModule.fallbackAppInfoProvider);
        individual.add(this.appInfoSourceProvider);
        individual.add(this.pageAppInfoProvider);
        individual.add(this.sessionDetailsAppInfoProvider);
        individual.add(this.contextAppInfoProvider);
        this.allAppInfoProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.allAppInfoProvider, 21);
        this.appInfoStoreProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Must follow reportProvider, and eventAdapter on the next line depends on it.
        factory = new UnaryFactory(this.reportProvider, 15);
        this.reportSummaryProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.eventAdapter = new SharedModuleFactory(this.sharedModule, this.reportSummaryProvider, 0);
        factory = new DualFactory(this.schedulerProvider, appModule.executorProvider, 4);
        this.scheduledEventProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.sessionDetailsEventProvider = (Provider<ListenerPair<SessionEvent>>) (Provider) new ConfigEventFactory(configSource, this.sessionInfoProvider);
        individual = new ArrayList<>(3);
        collections = new ArrayList<>(1);
        collections.add(activityModule.baseEventsProvider);
        individual.add(this.eventAdapter);
        individual.add(this.scheduledEventProvider);
        individual.add(this.sessionDetailsEventProvider);
        this.allEventsProvider = new SetProvider<>(individual, collections);
        // mediaHolderProvider is read by UiControllerFactory and by uiFinalProvider.
        factory = new UnaryFactory(this.allEventsProvider, 24);
        this.mediaHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // The media set has only a set contributor. Collections.emptyList() is immutable, so
        // nothing may be added to this list.
        individual = Collections.emptyList();
        collections = new ArrayList<>(1);
        collections.add(activityModule.mediaCallbacksProvider);
        this.mediaListProvider = new SetProvider<>(individual, collections);
        factory = new MediaCallbackHolderFactory(this.mediaListProvider);
        this.mediaListHolder = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TripleFactory(this.cookieProvider, mainExecutor, this.sessionTokenProvider, 14);
        this.imageProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.trackerImagesProvider = new ConfigSetFactory(configSource, this.trackerProvider, 0);
        individual = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        individual.add(this.imageProvider);
        collections.add(this.trackerImagesProvider);
        this.allImagesProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.allImagesProvider, 26);
        this.imageHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new BinaryFactory(this.schedulerProvider, appModule.executorProvider, 2);
        this.scheduledFontProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.pageFontProvider = (Provider<ListenerPair<Font>>) (Provider) new DualFactory(this.pageProvider, mainExecutor, 2);
        this.trackerFontsProvider = new ConfigListFactory(configSource, this.trackerProvider, 0);
        individual = new ArrayList<>(2);
        collections = new ArrayList<>(2);
        collections.add(activityModule.baseFontsProvider);
        individual.add(this.scheduledFontProvider);
        individual.add(this.pageFontProvider);
        collections.add(this.trackerFontsProvider);
        this.allFontsProvider = new SetProvider<>(individual, collections);
        // Assigned without the CachedProvider check. The font holder is the first input of
        // styleHolderProvider.
        this.fontHolderProvider = new FontHolderFactory(this.allFontsProvider);
        factory = new TripleFactory(this.cookieProvider, mainExecutor, this.sessionTokenProvider, 13);
        this.styleProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        individual = new ArrayList<>(1);
        // The style set has only the single styleProvider contributor, so an immutable empty list
        // is used for the set side.
        collections = Collections.emptyList();
        individual.add(this.styleProvider);
        this.stylesProvider = new SetProvider<>(individual, collections);
        // styleHolderProvider is the value buildEngine passes to Engine as its last argument.
        factory = new QuadFactory(this.fontHolderProvider, this.stylesProvider, mainExecutor, appModule.scheduledExecutorProvider, 5);
        this.styleHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new TripleFactory(this.payloadControllerProvider, mainExecutor, this.jsonProvider, 7);
        this.controllerThemesProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        individual = Collections.emptyList();
        collections = new ArrayList<>(2);
        collections.add(activityModule.baseThemesProvider);
        collections.add(this.controllerThemesProvider);
        this.allThemesProvider = new SetProvider<>(individual, collections);
        // Uses activityModule.contextProvider, not this.contextProvider.
        factory = new TripleFactory(activityModule.contextProvider, this.allThemesProvider, this.sessionProvider, 19);
        this.themeHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // locProvider must precede localeHolderProvider, which takes it together with
        // listenerRegistry.
        factory = new ModuleFactory(this.sessionStore, activityModule.contextProvider, appModule.settingsProvider, this.sessionProvider, appModule.localDeviceInfoProvider);
        this.locProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        factory = new ModulePairFactory(this.listenerRegistry, activityModule.contextProvider, this.locProvider);
        this.localeHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Same ConfigFactory class as sessionDetailsAppInfoProvider, here with the executor
        // provider and 1 instead of sessionInfoProvider and 0.
        this.layoutEventProvider = (Provider<ListenerPair<LayoutEvent>>) (Provider) new ConfigFactory(configSource, appModule.executorProvider, 1);
        individual = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(activityModule.baseLayoutEventsProvider);
        individual.add(this.layoutEventProvider);
        this.layoutEventsProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.layoutEventsProvider, 25);
        this.layoutHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // UiControllerFactory takes seventeen providers, so it sits after every one of them,
        // including layoutHolderProvider on the line above. Its result is what provideTracker
        // returns.
        factory = new UiControllerFactory(this.logProvider, this.reportProvider, activityModule.eventHandlerProvider, this.mediaHolderProvider, activityModule.interactionProvider, appModule.executorProvider, this.themeHolderProvider, this.payloadControllerProvider, this.localeHolderProvider, this.locProvider, appModule.eventSinkProvider, this.layoutHolderProvider, appModule.requestQueueProvider, appModule.signalsProvider, appModule.errorReporterProvider, appModule.requestConfigProvider, this.authHolderProvider, 1);
        this.uiProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // Built from adapterProvider. The unwrapped uiHolderSetProvider on the next line is built
        // from it and is the only contributor to allUiHoldersProvider.
        factory = new SimpleFactory(this.adapterProvider, 5);
        this.uiHolderProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        this.uiHolderSetProvider = (Provider<Set<ListenerPair<UiHolder>>>) (Provider) new SimpleFactory(this.uiHolderProvider, 3);
        individual = Collections.emptyList();
        collections = new ArrayList<>(1);
        collections.add(this.uiHolderSetProvider);
        this.allUiHoldersProvider = new SetProvider<>(individual, collections);
        factory = new UnaryFactory(this.allUiHoldersProvider, 29);
        this.uiHolderGroupProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
        // The final assignment combines mediaHolderProvider and uiHolderGroupProvider.
        // provideFallback returns its result.
        factory = new TwinFactory(this.mediaHolderProvider, this.uiHolderGroupProvider, 6);
        this.uiFinalProvider = !(factory instanceof CachedProvider) ? new CachedProvider<>(factory) : factory;
    }

    /**
     * Assembles an Engine from a RequestState and six further values. Several inputs are read from
     * plain fields on timeSource, configSource, storageSource and activityModule. Each
     * requireNonNull throws NullPointerException with its message when the field is null, so a
     * missing value stops the build before Engine is created.
     */
    @Override
    public final Engine buildEngine() {
        // viewInfo is read here and again for ErrorContext, and session is read twice too. Each
        // read is checked on its own.
        ViewInfo time = (ViewInfo) this.timeSource.viewInfo;
        Objects.requireNonNull(time, "Cannot return null from a non-@Nullable @Provides method");
        Session session = (Session) this.timeSource.session;
        Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
        Adapter adapter = this.adapterProvider.get();
        AppInfoStore store = this.appInfoStoreProvider.get();
        AdConfig config = this.activityModule.baseModule.adConfig;
        Session snapshotSession = (Session) this.timeSource.session;
        Objects.requireNonNull(snapshotSession, "Cannot return null from a non-@Nullable @Provides method");
        // Cast from the field; a value that is not a String throws ClassCastException here.
        String sessionId = (String) this.timeSource.sessionId;
        Viewability viewability = this.activityModule.viewabilityProvider.get();
        Screen screen = this.timeSource.getScreen();
        // Groups session, id, viewability and screen. The local named engine holds this
        // SessionSnapshot, which becomes RequestState's sixth argument.
        SessionSnapshot engine = new SessionSnapshot(snapshotSession, sessionId, viewability, screen);
        Scheduler dispatcher = this.schedulerProvider.get();
        int sizeLimit = FrozenSet.SIZE_LIMIT;
        // The base module's listeners are added first, then one ListenerPair of the activity
        // listener with ExecutorModule.INSTANCE. Example: with one base listener the built set
        // holds two entries.
        FrozenSetBuilder adsHolder = new FrozenSetBuilder<>(2);
        adsHolder.addAll(this.activityModule.baseModule.listeners);
        ActivityListener listener = this.activityModule.activityListenerProvider.get();
        ListeningExecutor executor = ExecutorModule.INSTANCE;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        adsHolder.add(new ListenerPair<>(listener, executor));
        FrozenSet listeners = adsHolder.build();
        ActivityListeners wrapped = new ActivityListeners(listeners);
        // The argument order must match RequestState's constructor: viewInfo, session, adapter,
        // app-info store, ad config, snapshot, scheduler, listeners. The local name orientation
        // holds this RequestState.
        RequestState orientation = new RequestState(time, session, adapter, store, config, engine, dispatcher, wrapped);
        // Taken from activityModule.contextProvider, not from this.contextProvider.
        Context kind = this.activityModule.contextProvider.get();
        ParentInfo parent = (ParentInfo) this.configSource.parentInfo;
        int host = this.storageSource.slotIndex;
        ErrorReporter errorReporter = this.appModule.errorReporterProvider.get();
        ViewInfo errorViewInfo = (ViewInfo) this.timeSource.viewInfo;
        Objects.requireNonNull(errorViewInfo, "Cannot return null from a non-@Nullable @Provides method");
        RequestConfig requestConfig = this.appModule.requestConfigProvider.get();
        // ErrorContext bundles the error reporter, a freshly checked viewInfo and the request
        // config.
        ErrorContext resource = new ErrorContext(errorReporter, errorViewInfo, requestConfig);
        LayoutSpec locale = (LayoutSpec) this.configSource.layoutSpec;
        Objects.requireNonNull(locale, "Cannot return null from a non-@Nullable @Provides method");
        StyleHolder token = this.styleHolderProvider.get();
        // Engine receives seven values, including slotIndex from storageSource and the style
        // holder from styleHolderProvider.
        return new Engine(orientation, kind, parent, host, resource, locale, token);
    }

    /**
     * Returns whatever renderProvider yields; that provider was built over allHooksProvider in the
     * constructor.
     */
    @Override
    public final Renderer provideRenderer() {
        return this.renderProvider.get();
    }

    /**
     * Returns the UiController from uiProvider, which was built from seventeen providers near the
     * end of the constructor.
     */
    @Override
    public final UiController provideTracker() {
        return this.uiProvider.get();
    }

    /**
     * Returns the Fallback from uiFinalProvider, built from mediaHolderProvider and
     * uiHolderGroupProvider.
     */
    @Override
    public final Fallback provideFallback() {
        return this.uiFinalProvider.get();
    }
}
