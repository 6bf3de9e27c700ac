package app.di2

import app.bet.settings.DefaultBetSettingsProvider
import app.bet.settings2.BetSettingsContentBuilderImpl
import app.bonusList.BonusItemsProviderImpl
import app.tallenix.DefaultTalleNixItemsBuilder
import app.email.EmailItemsSourceImpl
import app.history4.HistoryItemsFactoryImpl
import app.languageSelector.DefaultLanguageItemSource
import sportslist.DefaultEventListProvider
import app.proxy.ProxyItemsFactoryImpl
import app.promo.DefaultPromoItemFactory
import app.matchsearch.SearchMatchesSourceImpl
import app.timeline.MatchTabsMapperImpl
import app.timeline.TimelineItemsFactoryImpl
import app.ui.coefficients.DefaultCoefficientsItemsProvider
import app.ui.notifications.DefaultNotificationItemsSource
import app.ui.sportsList.SportsListStateSource2
import brasaVio.ErrorMapper
import brasaVio.ItemsSource
import sportslist.ListItemSource
import securitysettings.SecurityItemsBuilder
import country.search.DefaultCountryFilter
import app.ui.sportsList.SportsListStateSource
import dx.ScreenItemsFactory
import app.ui.coefficients.CoefficientsItemsProvider
import app.timeline.CouponStakesBuilder
import app.timeline.MatchTabsMapper
import app.timeline.TimelineItemsFactory
import app.traffic.NetworkTrafficSearcher
import country.search.CountryFilter
import ho.ScreenItemsBuilder
import app.promo.PromoItemFactory
import list.background.ListItemMapper
import brasaVio.ErrorMapperImpl
import brasaVio.ItemsSourceImpl
import app.languageSelector.LanguageItemFactory
import iy.CategoryItemsSource
import search.SearchItemsProvider
import app.bet.settings.ProviderBetSettingsStorage
import app.proxy.ProxyItemsFactory
import list.background.DefaultListItemMapper
import livechat2.ChatItemMapperImpl
import livematches.LiveScreenMapperImpl
import livematches.LiveMatchesBuilderImpl
import app.bet.settings2.BetSettingsContentBuilder
import livematches.LiveMatchesBuilder
import livematches.LiveMatchesItemsBuilder
import livematches.LiveScreenMapper
import app.email.EmailItemsSource
import app.history4.HistoryItemsFactory
import menu.UserMenuBuilder
import traffic.NetworkTrafficEntryBuilder
import quaritia.QuariTiaItemsMapper
import quaritia.QuariTiaItemsMapperImpl
import org.koin.core.module.Module
import org.koin.dsl.module
import ov.ItemsMapper
import app.banners.BannerItemsMapper
import app.banners.SportItemsMapper
import providers.DefaultProviderItemFactory
import menu2.MenuItemsBuilder
import app.symetor.SportsFilterMapper
import ry.NetworkSource
import search.SearchItemsProviderImpl
import securitysettings.SecurityItemsBuilderImpl
import providers.ProviderItemFactory
import techInfo.TechInfoBuilderImpl
import app.ui.lansavo.LansaVoItemsFactory
import app.matchsearch.SearchMatchesSource
import ui.bonusinfo.DefaultBonusInfoItemsBuilder
import ui.bonusinfo.BonusInfoItemsBuilder
import app.live.LiveMatchesItemsProvider
import app.ui.notifications.NotificationItemsSource
import app.favourites.presenter.QuareNixPresenter
import app.bonusList.BonusItemsProvider
import update.UpdateItemsProvider
import update.UpdateItemsSource
import app.tallenix.TalleNixItemsBuilder
import livechat2.ChatItemMapper
import techInfo.TechInfoBuilder
import app.coupon.wager.BetItemFactory
import app.coupon.wager.EllaBexMapper
import app.coupon.wager.CurrentMatchDataMapper
import app.coupon.wager.ExpressCouponBuilder
import app.coupon.wager.QuareNixReducer
import app.coupon.wager.LiveMatchMerger
import app.coupon.wager.MainStateMapper
import app.coupon.wager.MatchConfigSource
import app.coupon.wager.MatchStateReducer
import app.coupon.wager.MatchVideoMapper
import app.coupon.wager.ReadStatusMerger
import app.coupon.wager.ResourceLoader
import app.coupon.wager.ServerLanguageMapper
import app.coupon.wager.SplashScreenFileReader
import app.coupon.wager.TechInfoFactory

/**
 * Module plus Module yields a List of Module, not a merged Module, which is why this value is
 * typed as a list and must be loaded as one. Every single here is lazy: its lambda runs on the
 * first request for its type, not at load time. Declaration order therefore doesn't matter, but a
 * missing or circular dependency surfaces only at that first request.
 */
val appModules3: List<Module> = module {
    // The cast makes QuariTiaItemsMapper the bound type. A request for
    // QuariTiaItemsMapperImpl itself finds no definition, and the same rule holds for every
    // single<T> form below.
    single {
        // Each named get() resolves by the declared type of that constructor parameter, not by its
        // name. So the parameter names here say nothing about which definition is injected, and
        // each parameter type needs exactly one unqualified definition among the loaded modules.
        QuariTiaItemsMapperImpl(
            context = get(),
            customUrlDataProvider = get(),
            logger = get(),
            customDomainMapper = get()
        ) as QuariTiaItemsMapper
    }

    // Seventeen dependencies are resolved the first time UpdateItemsSource is requested. Any
    // singleton among them that is not yet built gets constructed at that moment, on whatever
    // thread made the request.
    single<UpdateItemsSource> {
        UpdateItemsSourceImpl(
            itemSink = get(),
            networkUtil = get(),
            logger = get(),
            enterSiteForbiddenDialogResultController = get(),
            testingModeController = get(),
            updateRequestGatewayProvider = get(),
            lang = get(),
            storeStorageProvider = get(),
            platform = get(),
            checkIsServer = get(),
            externalUrlParametersProvider = get(),
            siteUrlGeneratorProvider = get(),
            enterSiteForbiddenDialogBoundary = get(),
            updateServiceGateway = get(),
            closeListenerProvider = get(),
            messages = get(),
            logWriterSource = get()
        )
    }

    single<UpdateItemsProvider> {
        UpdateItemsProviderImpl(
            updateItemsSource = get(),
            configFactory = get(),
            unexpectedErrorHandler = get(),
            clickHandler = get(),
            logWriterSource = get(),
            updateItemsConsumer = get()
        )
    }

    // Definitions with no arguments still go through single, so every consumer of the bound type
    // shares one instance and any state it holds.
    single<ErrorMapper> { ErrorMapperImpl() }
    single {
        MenuItemsBuilderImpl(
            adminMenuInteractor = get(),
            logger = get(),
            dialogFactory = get(),
            userMenuBuilder = get(),
            logWriterSource = get(),
            country = get(),
            unauthorizedDataHandler = get()
        ) as MenuItemsBuilder
    }

    single<UserMenuBuilder> { UserMenuBuilderImpl() }
    single<ChatItemMapper> {
        ChatItemMapperImpl(
            timeInfoUtils = get(),
            itemsFactoryProvider = get(),
            languageRepository = get(),
            language = get(),
            dateFormatterProvider = get(),
            worker = get(),
            handler = get()
        )
    }

    single<ScreenItemsFactory> { ScreenItemsFactoryImpl() }
    single<BannerItemsMapper> {
        BannerItemsMapperImpl(
            sportsRepository = get(),
            onItemClickMapper = get(),
            serverErrorHandler = get(),
            errorMapper = get()
        )
    }

    single<ItemsMapper> { ItemsMapperImpl() }
    single<SearchItemsProvider> {
        SearchItemsProviderImpl(
            logger = get(),
            errorHandler = get(),
            timeInfoUtils = get(),
            loaderController = get(),
            logWriterSource = get(),
            clickHandler = get(),
            searchMatchesSource = get(),
            coroutineScope = get()
        )
    }

    single<ProxyItemsFactory> {
        ProxyItemsFactoryImpl(
            stakeCounterUpdates = get(),
            serverMessageAlertUtils = get(),
            networkTrafficLogger = get(),
            platformTimeFormatter = get(),
            timeInfoUtils = get(),
            configStoreFactory = get(),
            currencyConfigSource = get(),
            currencyFormatterFactory = get(),
            couponStakeFactory = get(),
            couponIdUtils = get(),
            couponAmountFormatProvider = get(),
            logWriterSource = get(),
        )
    }

    single<PromoItemFactory> { DefaultPromoItemFactory() }
    single<TechInfoBuilder> { TechInfoBuilderImpl() }
    single<SearchMatchesSource> {
        SearchMatchesSourceImpl(
            sportsRepository = get(),
            cachedStorage = get(),
            storeStorageProvider = get()
        )
    }

    single<ItemsSource> {
        ItemsSourceImpl(
            platform = get(),
            itemsSource = get(),
            walletService = get(),
            mapper = get()
        )
    }

    single<ListItemMapper> {
        DefaultListItemMapper(
            limitInfo = get(),
            timeInfoUtils = get(),
            couponNumberFormatProvider = get(),
            eventListItemsStorage = get(),
            sportsRepository = get(),
            validator = get(),
            subscriptionLifecycleProvider = get(),
            stakeChecker = get(),
            platform = get(),
            favoriteMatchSnapshotProvider = get()
        )
    }

    single<HistoryItemsFactory> {
        HistoryItemsFactoryImpl(
            tabsScreenBuilder = get(),
            languageRepository = get(),
            messages = get(),
            eventTrackingUtils = get(),
            betProcessingServiceProvider = get(),
            backShortcutDrawer = get(),
            handler = get(),
            adBridgeFactory = get()
        )
    }

    single<NotificationItemsSource> { DefaultNotificationItemsSource() }
    single<ScreenItemsBuilder> { ScreenItemsBuilderImpl() }
    single<LiveScreenMapper> {
        // isMiniScreen is a fixed literal, not taken from the container, so every consumer of
        // LiveScreenMapper gets this one configuration. A second variant would need its own
        // qualified definition, since another unqualified single<LiveScreenMapper> would clash
        // with this one.
        LiveScreenMapperImpl(
            language = get(),
            limitInfoConfigSource = get(),
            postSelectionMapperImpl = get(),
            isMiniScreen = false,
            stakeCounterButtonProvider = get(),
            onOddsClickProvider = get(),
            addToLogUtilProvider = get(),
            source = get(),
            descriptionsProvider = get(),
            remoteConfigFactoryProvider = get(),
            stakeCheckProvider = get(),
            platform = get(),
            postSubscriptionProvider = get()
        )
    }

    // The positional get() takes its type from the only constructor parameter of
    // LiveMatchesBuilderImpl. Changing that parameter's type silently changes which definition is
    // pulled in.
    single { LiveMatchesBuilderImpl(get()) as LiveMatchesBuilder }
    single<LiveMatchesItemsBuilder> {
        LiveMatchesItemsBuilderImpl(
            language = get(),
            limitInfoSource = get(),
            addToLogUtilProvider = get(),
            logWriterSource = get(),
            screenMapper = get(),
            couponRepository = get(),
            platform = get()
        )
    }

    single<ProviderItemFactory> { DefaultProviderItemFactory() }
    single<MatchVideoMapper> {
        MatchVideoMapperImpl(
            language = get(),
            couponOpenedRouting = get(),
            serverUrlProvider = get(),
            appRouter = get(),
            platform = get(),
            logWriterSource = get()
        )
    }

    single<TalleNixItemsBuilder> {
        DefaultTalleNixItemsBuilder(
            matchInfoBuilder = get(),
            champRepository = get(),
            logger = get(),
            reducer = get(),
            language = get(),
            worker = get(),
            vidjoyRepository = get(),
            subscriptionLifecycleProvider = get(),
            talleNixUpdateRequestProviderImpl = get()
        )
    }

    single<QuareNixPresenter> {
        QuareNixPresenterImpl(
            language = get(),
            domainSettings = get(),
            servicesScreenBuilderProvider = get(),
            messages = get(),
            subscriptionLifecycleProvider = get(),
            runCatching = get()
        )
    }

    single<LiveMatchesItemsProvider> {
        LiveMatchesItemsProviderImpl(
            logger = get(),
            matchCouponForecastHelper = get(),
            matchInfoMapper = get(),
            linkPayGamesFormatter = get(),
            mainRepositorySource = get(),
            logWriterSource = get(),
            nocRepository = get()
        )
    }

    single<SportItemsMapper> { SportItemsMapperImpl(sportsRepository = get()) }
    single<MatchTabsMapper> {
        MatchTabsMapperImpl(
            subscriptionLifecycleProvider = get(),
            platform = get()
        )
    }

    single<CouponStakesBuilder> {
        CouponStakesBuilderImpl(
            tripleMessageBuilderProvider = get()
        )
    }

    single<TimelineItemsFactory> {
        TimelineItemsFactoryImpl(
            serviceLoader = get(),
            addToLogUtilProvider = get(),
            connectionManagerProvider = get(),
            stakesClickHandler = get(),
            subscriptionInterceptorHandler = get(),
            subscriptionSource = get()
        )
    }

    // Bound under SportsListStateSource only. Code asking for SportsListStateSource2 by its own
    // type finds no definition.
    single<SportsListStateSource> {
        SportsListStateSource2(
            feedController = get(),
            settingsProvider = get(),
            firebaseNotificationManagerProvider = get(),
            loginInterceptorProvider = get(),
            repositoryProvider = get(),
            recaptchaHelperProvider = get(),
            handler = get(),
            worker = get(),
            loaderFactoryProvider = get()
        )
    }

    single<ListItemSource> { DefaultEventListProvider() }
    single<EmailItemsSource> { EmailItemsSourceImpl() }
    single<SecurityItemsBuilder> {
        SecurityItemsBuilderImpl(
            updateServiceGatewayProvider = get()
        )
    }

    single<LanguageItemFactory> { DefaultLanguageItemSource() }
    single<BonusItemsProvider> {
        BonusItemsProviderImpl(
            bonusRepository = get(),
            itemsFactory = get(),
            serviceGateway = get(),
            lazyGateway = get(),
            clickHandler = get(),
            networkStateDispatcher = get(),
            logWriterSource = get()
        )
    }

    single<BonusInfoItemsBuilder> {
        DefaultBonusInfoItemsBuilder(
            language = get(),
            bonusInfoRepository = get()
        )
    }

    single<ProviderBetSettingsStorage> { DefaultBetSettingsProvider() }
    single<CoefficientsItemsProvider> {
        DefaultCoefficientsItemsProvider(
            coefficientsRepository = get(),
            settingsPrefsStorage = get()
        )
    }

    // This factory has the widest constructor in the file. Adding or retyping a parameter requires
    // a matching definition somewhere in the loaded modules, or the first request for
    // LansaVoItemsFactory fails at runtime.
    single<LansaVoItemsFactory> {
        LansaVoItemsFactoryImpl(
            viewManager = get(),
            betsContextInfoSource = get(),
            currentBetsManager = get(),
            stepHandler = get(),
            removableChecker = get(),
            eventListProvider = get(),
            validator = get(),
            betItemsFactory = get(),
            lazyMessages = get(),
            lazyApiUrlProvider = get(),
            partitionPerformanceLogger = get(),
            context = get(),
            lazySimpleErrorsHandler = get(),
            lazyLogWriter = get(),
            numericComparator = get(),
            cancellableProvider = get(),
            handler = get()
        )
    }

    single<BetSettingsContentBuilder> {
        BetSettingsContentBuilderImpl(
            simpleSettingUtils = get()
        )
    }

    single<SportsFilterMapper> {
        SportsFilterMapperImpl(
            language = get(),
            eventListItemsStorageProvider = get(),
            applyFilterLogger = get(),
            sportsRepositoryProvider = get()
        )
    }

    single<CountryFilter> { DefaultCountryFilter() }
    single<CategoryItemsSource> {
        CategoryItemsSourceImpl(
            category = get(),
            coroutineDispatchers = get()
        )
    }

    single<NetworkTrafficEntryBuilder> {
        NetworkTrafficEntryBuilderImpl(
            platform = get(),
            addToLogUtilProvider = get()
        )
    }

    single<NetworkSource> {
        NetworkSourceImpl(
            shakeDetector = get()
        )
    }

    single<NetworkTrafficSearcher> {
        NetworkTrafficSearcherImpl(
            logger = get(),
            language = get(),
            clicker = get(),
            handler = get()
        )
    }
} + module {
    // The second module uses the types imported from app.coupon.wager as its keys. Several
    // implementation class names below differ from the type they are bound to, and consumers can
    // resolve them only through that bound type.
    single<QuareNixReducer> {
        // Bound as QuareNixReducer, so requests for CompositeServiceFactory by its own
        // type are not satisfied here.
        CompositeServiceFactory(
            uiCompositionDependenciesProvider = get(),
            models = get(),
            action = get(),
            logInfo = get(),
            booleanProvider = get(),
            handler = get(),
            app = get(),
            appServiceScope = get()
        )
    }

    single<MainStateMapper> {
        MainStateMapperImpl(
            baseScreenUseCasesDefinitionProvider = get(),
            serviceTokenSource = get()
        )
    }

    single<MatchStateReducer> {
        MatchStateReducerImpl(configSource = get())
    }

    // Like LiveMatchesBuilderImpl, the single positional get() is typed by ReadStatusMergerImpl's
    // constructor parameter.
    single<ReadStatusMerger> { ReadStatusMergerImpl(get()) }
    single<LiveMatchMerger> {
        LiveMatchMergerImpl(language = get())
    }

    single<EllaBexMapper> {
        EllaBexMapperImpl(androidPreferencesHolderProvider = get())
    }

    single<ResourceLoader> {
        // DefaultFactory is registered only as ResourceLoader. A later definition for
        // ResourceLoader in any loaded module would collide with this binding.
        DefaultFactory(
            state = get(),
            signedMessageFactory = get()
        )
    }

    single<CurrentMatchDataMapper> { CurrentMatchDataMapperImpl(logger = get()) }
    single<MatchConfigSource> {
        RemoteConfigFactory(
            eventListItemsRemoteConfigSource = get(),
            mainRepository = get()
        )
    }

    single<ExpressCouponBuilder> {
        ExpressCouponBuilderImpl(serviceGateway = get())
    }

    single<ServerLanguageMapper> {
        // TokenStoreFactory is reachable only as ServerLanguageMapper. Its three dependencies are
        // resolved on first use of that type, not when the module loads.
        TokenStoreFactory(
            repository = get(),
            saltProvider = get(),
            handler = get()
        )
    }

    single<BetItemFactory> {
        // EmptyStateFactory is exposed under BetItemFactory, and its walletService parameter is
        // resolved by type like every other get() here.
        EmptyStateFactory(
            walletService = get()
        )
    }

    single<SplashScreenFileReader> { SplashScreenFileReaderImpl(logger = get()) }
    single<TechInfoFactory> {
        TechInfoFactoryImpl(
            serviceToken = get()
        )
    }
}
