/*
 * Builds two Koin modules of singleton definitions and joins them into one list for startup
 * loading. The first module maps the interfaces behind screen items, menus, lists, live and
 * favourite matches, settings and network traffic to concrete builders, mappers and sources. The
 * second module does the same for coupon and match-state helpers. Each single block runs once per
 * container, on the first request for its bound type, and only then do its get() calls look up
 * constructor arguments by parameter type. Because of that, the order of definitions does not
 * matter, but every get() must find a matching definition among the loaded modules or that first
 * request fails.
 */
package app.di2

import app.bet.settings.DefaultBetSettingsProvider
import app.bet.settings2.BetSettingsContentBuilderImpl
import app.bonusList.BonusItemsProviderImpl
import app.tallenix.DefaultChampMatchesItemsBuilder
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
import app.ui.sportsList.SportsListStateSourceImpl
import brasaVio.ErrorMapper
import brasaVio.ItemsSource
import sportslist.EventListProvider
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
import app.languageSelector.LanguageItemSource
import iy.CategoryItemsSource
import search.SearchItemsProvider
import app.bet.settings.BetSettingsProvider
import app.proxy.ProxyItemsFactory
import list.background.DefaultListItemMapper
import livechat2.ChatItemMapperImpl
import livematches.LiveScreenMapperImpl
import livematches.LiveMatchesBuilderImpl
import app.bet.settings2.SettingsContentBuilder
import livematches.LiveMatchesBuilder
import livematches.LiveMatchesItemsBuilder
import livematches.LiveScreenMapper
import app.email.EmailItemsSource
import app.history4.HistoryItemsFactory
import menu.UserMenuBuilder
import traffic.NetworkTrafficEntryBuilder
import quaritia.CustomApiUrlItemsMapper
import quaritia.CustomApiUrlItemsMapperImpl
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
import app.ui.lansavo.FastBetItemsFactory
import app.matchsearch.SearchMatchesSource
import ui.bonusinfo.DefaultBonusInfoItemsBuilder
import ui.bonusinfo.BonusInfoItemsBuilder
import app.live.LiveMatchesItemsProvider
import app.ui.notifications.NotificationItemsSource
import app.favourites.presenter.FavouriteMatchesPresenter
import app.bonusList.BonusItemsProvider
import update.UpdateItemsProvider
import update.UpdateItemsSource
import app.tallenix.ChampMatchesItemsBuilder
import livechat2.ChatItemMapper
import techInfo.TechInfoBuilder
import app.coupon.wager.BetItemFactory
import app.coupon.wager.BetRadarIdMapper
import app.coupon.wager.CurrentMatchDataMapper
import app.coupon.wager.ExpressCouponBuilder
import app.coupon.wager.FavouriteMatchesReducer
import app.coupon.wager.LiveMatchMerger
import mainstate.MainStateMapper
import app.coupon.wager.MatchConfigSource
import app.coupon.wager.MatchStateReducer
import app.coupon.wager.MatchVideoMapper
import app.coupon.wager.ReadStatusMerger
import app.coupon.wager.ResourceLoader
import app.coupon.wager.ServerLanguageMapper
import app.coupon.wager.SplashScreenFileReader
import app.coupon.wager.TechInfoFactory

/**
 * The + between two modules yields a List<Module> holding both in order, which matches the
 * declared type, so loading this value registers both sets of definitions together.
 */
val appModules3: List<Module> = module {
    single {
        // The cast makes the lambda's inferred return type the interface. The instance is
        // therefore registered under CustomApiUrlItemsMapper, and a request for
        // CustomApiUrlItemsMapperImpl finds no definition.
        CustomApiUrlItemsMapperImpl() as CustomApiUrlItemsMapper
    }

    // Reuses the UpdateItemsProvider definition instead of constructing a new object, so both
    // types hand out the same single instance. This needs UpdateItemsProvider to be a subtype of
    // UpdateItemsSource, and it works although the provider is declared below, because the lookup
    // happens only on first request.
    single<UpdateItemsSource> {
        get<UpdateItemsProvider>()
    }

    // application and languageSettings are resolved once, when the provider is first requested
    // either directly or through UpdateItemsSource.
    single<UpdateItemsProvider> {
        UpdateItemsProvider(
            application = get(),
            languageSettings = get()
        )
    }

    single<ErrorMapper> { ErrorMapperImpl(errorMessageHandler = get()) }
    // The cast is to the class's own type, so this binds under MenuItemsBuilder exactly as
    // single<MenuItemsBuilder> would.
    single {
        MenuItemsBuilder(
            delegate = get(),
            userMenuSettings = get(),
            acCheckParamsProvider = get()
        ) as MenuItemsBuilder
    }

    // Takes the same three dependencies as MenuItemsBuilder above but is a separate definition of
    // a different type, so it holds its own instance.
    single<UserMenuBuilder> { UserMenuBuilder(
        delegate = get(),
        userMenuSettings = get(),
        acCheckParamsProvider = get()
    ) }
    single<ChatItemMapper> {
        ChatItemMapperImpl()
    }

    single<ScreenItemsFactory> { ScreenItemsFactoryImpl() }
    single<BannerItemsMapper> {
        BannerItemsMapper()
    }

    single<ItemsMapper> { ItemsMapperImpl() }
    single<SearchItemsProvider> {
        SearchItemsProviderImpl(
            application = get()
        )
    }

    single<ProxyItemsFactory> {
        ProxyItemsFactoryImpl(
            deepLinkAnalyzer = get()
        )
    }

    single<PromoItemFactory> { DefaultPromoItemFactory(errorMessageHandler = get()) }
    single<TechInfoBuilder> { TechInfoBuilderImpl() }
    // statisticsChecker, errorMessageHandler, remoteSettingsGetter and acCheckParamsProvider are
    // also passed to the live, champ and favourite match definitions below, so changing how any of
    // the four is bound affects all of them.
    single<SearchMatchesSource> {
        SearchMatchesSourceImpl(
            statisticsChecker = get(),
            errorMessageHandler = get(),
            remoteSettingsGetter = get(),
            acCheckParamsProvider = get(),
        )
    }

    single<ItemsSource> {
        ItemsSourceImpl(
            errorMessageHandler = get()
        )
    }

    single<ListItemMapper> {
        DefaultListItemMapper()
    }

    single<HistoryItemsFactory> {
        HistoryItemsFactoryImpl(
            errorMessageHandler = get(),
            remoteSettingsGetter = get()
        )
    }

    single<NotificationItemsSource> { DefaultNotificationItemsSource(errorMessageHandler = get()) }
    single<ScreenItemsBuilder> { ScreenItemsBuilderImpl() }
    single<LiveScreenMapper> {
        LiveScreenMapperImpl(
            errorMessageHandler = get(),
        )
    }

    // Cast to LiveMatchesBuilder so the definition is bound under the interface rather than the
    // Impl class.
    single { LiveMatchesBuilderImpl(
        statisticsChecker = get(),
        errorMessageHandler = get(),
        remoteSettingsGetter = get(),
        acCheckParamsProvider = get(),
    ) as LiveMatchesBuilder }
    // All seven arguments are looked up once, when this builder is first created, and the
    // singleton keeps those instances for the life of the container.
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

    single<ProviderItemFactory> { DefaultProviderItemFactory(errorMessageHandler = get()) }
    single<MatchVideoMapper> {
        MatchVideoMapper()
    }

    single<ChampMatchesItemsBuilder> {
        DefaultChampMatchesItemsBuilder(
            statisticsChecker = get(),
            errorMessageHandler = get(),
            remoteSettingsGetter = get(),
            acCheckParamsProvider = get(),
        )
    }

    single<FavouriteMatchesPresenter> {
        FavouriteMatchesPresenter(
            statisticsChecker = get(),
            errorMessageHandler = get(),
            remoteSettingsGetter = get(),
            acCheckParamsProvider = get(),
        )
    }

    // Uses the same dependency set as the match builders above, except that bannersSorting takes
    // the place of statisticsChecker.
    single<LiveMatchesItemsProvider> {
        LiveMatchesItemsProvider(
            bannersSorting = get(),
            errorMessageHandler = get(),
            remoteSettingsGetter = get(),
            acCheckParamsProvider = get(),
        )
    }

    single<SportItemsMapper> { SportItemsMapper() }
    single<MatchTabsMapper> {
        MatchTabsMapperImpl()
    }

    // Combines application and languageSettings with the error and remote-settings dependencies.
    // If any one of the four has no binding, creating the builder fails on its first request.
    single<CouponStakesBuilder> {
        CouponStakesBuilder(
            application = get(),
            languageSettings = get(),
            errorMessageHandler = get(),
            remoteSettingsGetter = get(),
        )
    }

    single<TimelineItemsFactory> {
        TimelineItemsFactoryImpl(
            errorMessageHandler = get(),
        )
    }

    // Bound under SportsListStateSource only. Code asking for SportsListStateSourceImpl by its own
    // type finds no definition.
    single<SportsListStateSource> {
        SportsListStateSourceImpl(
            errorMessageHandler = get()
        )
    }

    // sportsSorting and errorMessageHandler are resolved by parameter type in a single lookup at
    // first use.
    single<EventListProvider> { DefaultEventListProvider(sportsSorting = get(), errorMessageHandler = get()) }
    single<EmailItemsSource> { EmailItemsSourceImpl() }
    single<SecurityItemsBuilder> {
        SecurityItemsBuilderImpl(
            application = get()
        )
    }

    single<LanguageItemSource> { DefaultLanguageItemSource(errorMessageHandler = get()) }
    single<BonusItemsProvider> {
        BonusItemsProviderImpl(
            userRepository = get(),
            errorMessageHandler = get()
        )
    }

    single<BonusInfoItemsBuilder> {
        DefaultBonusInfoItemsBuilder(
            application = get(),
            languageSettings = get()
        )
    }

    single<BetSettingsProvider> { DefaultBetSettingsProvider() }
    single<CoefficientsItemsProvider> {
        DefaultCoefficientsItemsProvider()
    }

    single<FastBetItemsFactory> {
        FastBetItemsFactory()
    }

    // Both content mappers are resolved by type when the settings builder is first requested, and
    // each must have a definition in a loaded module.
    single<SettingsContentBuilder> {
        BetSettingsContentBuilderImpl(
            betSettingsContentMapper = get(),
            coefficientsSettingsContentMapper = get()
        )
    }

    // Four dependencies are captured at creation. Since this is a single, later rebindings in the
    // container do not reach an instance that has already been built.
    single<SportsFilterMapper> {
        SportsFilterMapperImpl(
            language = get(),
            eventListItemsStorageProvider = get(),
            applyFilterLogger = get(),
            sportsRepositoryProvider = get()
        )
    }

    single<CountryFilter> { DefaultCountryFilter() }
    // category and coroutineDispatchers are looked up only when CategoryItemsSource is first
    // requested.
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
        NetworkTrafficSearcher()
    }
} + module {
    // Definitions in this second module resolve against the whole container, so get() calls here
    // can reach bindings from the first module and the other way round.
    single<FavouriteMatchesReducer> { FavouriteMatchesReducer() }

    // Passes a named object as the definition instead of a lambda. Koin invokes it with the scope
    // and parameters on the first request for MainStateMapper, so it has to be a definition
    // function returning that type.
    single<MainStateMapper>(definition = CompositeServiceFactory)

    // configSource is resolved when the reducer is first requested, so a binding declared further
    // down this module can still satisfy it.
    single<MatchStateReducer> {
        MatchStateReducerImpl(configSource = get())
    }

    single<ReadStatusMerger> { ReadStatusMerger() }
    single<LiveMatchMerger> {
        LiveMatchMerger()
    }

    single<BetRadarIdMapper> {
        BetRadarIdMapper()
    }

    // Like MainStateMapper above, the instance comes from a named definition object that Koin
    // invokes once on first request.
    single<ResourceLoader>(definition = DefaultFactory)

    single<CurrentMatchDataMapper> { CurrentMatchDataMapper() }
    // The object built by RemoteConfigFactory is itself what callers receive as MatchConfigSource,
    // so that class must implement the interface.
    single<MatchConfigSource> {
        RemoteConfigFactory(
            eventListItemsRemoteConfigSource = get(),
            mainRepository = get()
        )
    }

    // localCouponStorage is resolved once, and the same builder instance is shared by every
    // caller.
    single<ExpressCouponBuilder> {
        ExpressCouponBuilder(localCouponStorage = get())
    }

    // Supplied by a named definition object, invoked only on the first request for
    // ServerLanguageMapper.
    single<ServerLanguageMapper>(definition = TokenStoreFactory)

    // BetItemFactory likewise comes from a named definition object rather than an inline
    // constructor call.
    single<BetItemFactory>(definition = EmptyStateFactory)

    single<SplashScreenFileReader> { SplashScreenFileReader() }
    // The five dependencies are resolved together on first request and kept for the container's
    // lifetime, since a single is never rebuilt.
    single<TechInfoFactory> {
        TechInfoFactory(
            extraInfoProvider = get(),
            application = get(),
            commonStorage = get(),
            deviceUUIDHolder = get(),
            remoteSettingsGetter = get(),
        )
    }
}
