/*
 * Registers the app's repositories, filter stores, session objects and service definitions in one
 * Koin module. Each entry is a lambda that Koin runs only when its type is requested. A single
 * entry builds one instance and reuses it for every later request, and a factory entry builds a
 * new instance on every request. Every constructor argument comes from get(), which looks up a
 * definition by the parameter's declared type. A type with no definition therefore fails at
 * runtime when the object that needs it is first built, not at compile time.
 */
package app.di2

import domain.DomainResolver
import domain.DomainSingleDefinition
import domain.LocalIpInfoRepository
import app.domain.auth.RemoteConfigProvider
import domain.SingleFactory
import domain.TmUserSession
import app.di2.WorkoutResolverFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import app.repository.impl.AllSportsRepositoryImpl
import app.repository.impl.ApiTimeFilterFetcher
import app.di2.ApplicationBillingDefinition
import repository.ApplicationDefinition
import app.repository.impl.AuthRepositoryImpl
import app.repository.impl.BannersRepositoryImpl
import app.repository.impl.BonusInfoRepositoryImpl
import app.repository.impl.ChampMatchesFilterStoreImpl
import app.repository.impl.ChampMatchesRepositoryImpl
import app.repository.impl.ChangePasswordRepositoryImpl
import repository.CompositeDefinition
import repository.CoordinatorDefinition
import app.repository.impl.CouponRepositoryImpl
import repository.DataRepository
import app.di2.DeviceAwareServiceFactory
import app.repository.impl.DeviceCountryProvider
import app.repository.impl.EmailRepositoryImpl
import repository.ExtraSingleDefinition
import app.repository.impl.FastBetViewModel
import app.repository.impl.FavouriteMatchesFilterStore
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.di2.FirestoreRepoDefinition
import app.repository.impl.GifRepositoryImpl
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.LanguagesRepositoryImpl
import app.repository.impl.LineSportsRepositoryImpl
import app.repository.impl.LiveMatchesFilterStoreImpl
import app.repository.impl.LiveMatchesRepositoryImpl
import app.repository.impl.LiveVideosRepositoryImpl
import app.repository.impl.LivechatBearerTokenProvider
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.MainMatchesFilterStore
import app.repository.impl.MainRepositoryImpl
import repository.ManagerDefinition
import app.repository.impl.MatchRepositoryImpl
import app.repository.impl.ObservableSettingsState
import app.di2.PaymentServiceDefinition
import app.repository.impl.PromoCodeUseCaseImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.ResultsRepositoryImpl
import app.repository.impl.SearchHistoryRepositoryImpl
import repository.ServiceProvider
import app.di2.HelpOfUserReportFactory
import app.repository.impl.SettingsRefresher
import repository.SingleDefinition
import app.di2.SingleMapperDefinition
import repository.SingleServiceDefinition
import app.repository.impl.SplashScreenRepositoryImpl
import app.repository.impl.SportGamesTvRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.repository.impl.TeamsLogoRepositoryImpl
import app.repository.impl.TimelineRepositoryImpl
import app.repository.impl.TokenSenderImpl
import app.repository.impl.UserRepositoryImpl
import repository.UserSessionRepositoryImpl
import app.repository.impl.VideoStakesRepositoryImpl

/**
 * Koin module with the app-level repositories, stores and services,
 * all registered in the root scope.
 */
val appModule: Module = module {
    // Positional get() calls take their requested type from the constructor parameter at the same
    // position. Adding a parameter to AuthRepositoryImpl means adding another get() here.
    single { AuthRepositoryImpl(get(), get(), get()) }
    // One TmUserSession serves the whole Koin context, so every consumer that resolves this exact
    // class gets the same object.
    single { TmUserSession(get()) }
    // Named arguments bind each get() to a parameter name, so renaming a UserRepositoryImpl
    // parameter requires renaming it here. The parameters can be reordered freely.
    single {
        UserRepositoryImpl(
            scope = get(),
            jsonProvider = get(),
            api = get(),
            refRepo = get(),
            languageProvider = get(),
            scopeProvider = get(),
            userSession = get()
        )
    }
    single { DataRepository(get(), get(), get()) }
    single {
        HistoryRepositoryImpl(
            scope = get(),
            cacheService = get()
        )
    }
    // Registered as a factory, so every injection point gets its own TimelineRepositoryImpl and no
    // two consumers ever hold the same instance.
    factory {
        TimelineRepositoryImpl(
            scope = get(),
            scopeProvider = get(),
            api = get(),
            paramsParser = get(),
            homeAwayRepository = get(),
            favoriteSportsRepository = get()
        )
    }
    // Also a factory, so each request builds a new VideoStakesRepositoryImpl with freshly resolved
    // arguments.
    factory {
        VideoStakesRepositoryImpl(
            scope = get(),
            configProvider = get(),
            tmApi = get()
        )
    }
    // This is a single, so its four arguments are resolved once. If any of them comes from a
    // factory, this repository keeps that one created instance for as long as the Koin context
    // lives.
    single {
        SportGamesTvRepositoryImpl(
            scope = get(),
            sportGamesTvApiFacade = get(),
            switchEnablesDouble = get(),
            localToApiScopeMapper = get()
        )
    }
    single {
        FavouriteMatchesRepositoryImpl(
            scope = get(),
            api = get(),
            repository = get(),
            settingsRepository = get(),
            filtersStore = get()
        )
    }
    // A factory with no arguments, so two consumers never receive the same
    // ObservableSettingsState.
    factory { ObservableSettingsState() }
    factory { MatchRepositoryImpl(get()) }
    single { LivechatBearerTokenProvider(get()) }
    // The bearerTokenProvider argument is matched by its declared type. If that type is
    // LivechatBearerTokenProvider, it receives the single registered just above.
    single {
        LivechatRepositoryImpl(
            scope = get(),
            resources = get(),
            bearerTokenProvider = get(),
            liveChatWebSocketClientFactory = get(),
            rawNetworkGeneralConfigurationProvider = get(),
            supportSmsIdProvider = get(),
            supportChatIdProvider = get(),
            sessionManager = get(),
            json = get(),
            pagePositionsRepository = get(),
            languageProvider = get(),
            userSession = get()
        )
    }
    single { BannersRepositoryImpl(get(), get(), get()) }
    single { DeviceCountryProvider(get(), get()) }
    single { PromoCodeUseCaseImpl(get(), get(), get(), get()) }
    single {
        IdsRepositoryImpl(
            scope = get(),
            json = get(),
            remoteConfigService = get(),
            refreshScope = get()
        )
    }
    single {
        TokenSenderImpl(
            scope = get(),
            authProvider = get(),
            tokenSender = get(),
            commonDataSender = get()
        )
    }
    single {
        ResultsRepositoryImpl(
            scope = get(),
            resultsApiService = get()
        )
    }
    // Kotlin accepts positional arguments before a named one only while they stay in declaration
    // order. The two bare get() calls fill the first two constructor parameters, and scopeProvider
    // fills the parameter with that name.
    single {
        AllSportsRepositoryImpl(
            get(),
            get(),
            scopeProvider = get()
        )
    }
    single {
        RemoteConfigProvider(
            scope = get(),
            scopeProvider = get(),
            measureFetchTimeUseCase = get()
        )
    }
    // remoteConfig is resolved by type like every other argument. If it asks for
    // RemoteConfigProvider, it shares the single built from the entry above.
    single {
        RemoteConfigRepositoryImpl(
            remoteConfig = get()
        )
    }
    single {
        SplashScreenRepositoryImpl(
            scope = get(),
            aboutRawService = get(),
            splashScreenPreferenceService = get(),
            splashScreenApiService = get()
        )
    }
    single {
        EmailRepositoryImpl(
            scope = get(),
            emailRepoService = get(),
            sessionProvider = get()
        )
    }
    single {
        ChangePasswordRepositoryImpl(
            repo = get(),
            prefs = get()
        )
    }
    single {
        UserSessionRepositoryImpl(
            preferenceService = get()
        )
    }
    // A factory, so each consumer gets its own LiveVideosRepositoryImpl, along with whatever
    // per-instance work its constructor starts.
    factory {
        LiveVideosRepositoryImpl(
            scope = get(),
            apiService = get(),
            preferenceService = get(),
            repeatUseCase = get()
        )
    }
    // A single that holds eleven collaborators. Whichever instances get() returned at first
    // creation are kept for the life of the Koin context, even those whose definitions are
    // factories.
    single {
        LineSportsRepositoryImpl(
            scope = get(),
            apiService = get(),
            favoriteStore = get(),
            favoriteHolder = get(),
            lineFiltersStore = get(),
            lineFiltersHolder = get(),
            liveFiltersStore = get(),
            mainStore = get(),
            prefService = get(),
            tourFilterStore = get(),
            favoriteReportTracker = get()
        )
    }
    // A new LiveMatchesRepositoryImpl is built per request, but its liveMatchesFilterStore and
    // mainMatchesFilterStore arguments are shared. That holds only if they resolve to the single
    // stores registered below.
    factory {
        LiveMatchesRepositoryImpl(
            scope = get(),
            apiService = get(),
            favoriteStore = get(),
            favoriteHolder = get(),
            liveFiltersHolder = get(),
            liveHolder = get(),
            liveMatchesFilterStore = get(),
            mainMatchesFilterStore = get(),
            prefService = get()
        )
    }
    // The four filter stores that follow are singles, so each concrete store is created once.
    // Every repository instance that injects it by this class then reads and writes the same
    // object.
    single {
        LiveMatchesFilterStoreImpl(
            scope = get(),
            api = get(),
            firebase = get(),
            resolver = get(),
            apiTimeProvider = get()
        )
    }
    single {
        MainMatchesFilterStore(
            scope = get(),
            api = get(),
            firebase = get(),
            settings = get(),
            resolver = get(),
            apiTimeProvider = get()
        )
    }
    single {
        ChampMatchesFilterStoreImpl(
            scope = get(),
            api = get(),
            firebase = get(),
            resolver = get(),
            apiTimeProvider = get()
        )
    }
    single {
        FavouriteMatchesFilterStore(
            scope = get(),
            api = get(),
            firebase = get(),
            resolver = get(),
            apiTimeProvider = get()
        )
    }
    // One SettingsRefresher is created lazily on first request. Consumers that ask for this class,
    // such as a matching settingsRefresher parameter, share it.
    single {
        SettingsRefresher(
            scope = get(),
            firebaseRepo = get(),
            remoteRepo = get(),
            refreshRepository = get(),
            timeUseCase = get(),
            realTimeUseCase = get(),
            settingsRepo = get(),
            repeatUseCase = get()
        )
    }
    // The nine arguments are resolved in one pass when this single is first requested. A cycle
    // back to MainRepositoryImpl through any of them makes Koin fail at that moment.
    single {
        MainRepositoryImpl(
            scope = get(),
            customUseCase = get(),
            api = get(),
            json = get(),
            settingsRefresher = get(),
            localProvider = get(),
            scopeProvider = get(),
            activeBettingUseCase = get(),
            selfExclusionStore = get()
        )
    }
    // A single, so every consumer that resolves CouponRepositoryImpl by this class sees the same
    // coupon repository instance.
    single {
        CouponRepositoryImpl(
            scope = get(),
            api = get(),
            licenseKeyProvider = get(),
            couponEventsBus = get(),
            betFactory6 = get(),
            temporarilyEnabledResolver = get(),
            resources = get(),
            settingsDataStore2 = get(),
            scopeProvider = get(),
            json = get()
        )
    }
    // Registered with single rather than a screen-scoped definition. One FastBetViewModel
    // therefore lives as long as the Koin context and is shared by every consumer.
    single {
        FastBetViewModel(
            scope = get(),
            sessionManager = get(),
            betBidService = get(),
            resources = get(),
            resolveSystemSizeSkipCheck = get(),
            settingsDataSource = get(),
            moduleLoadingUseCase = get(),
            factorUpdateUseCase = get(),
            couponRepository = get()
        )
    }
    single {
        LanguagesRepositoryImpl(
            scope = get(),
            api = get(),
            sessionProvider = get()
        )
    }
    single {
        SportsIdsSortingRepositoryImpl(
            scope = get(),
            sportsIdsService = get()
        )
    }
    single {
        ApiTimeFilterFetcher(
            scope = get(),
            api = get()
        )
    }
    // A factory, so each request gets a new ChampMatchesRepositoryImpl. Any argument resolved from
    // a single definition is still the shared instance.
    factory {
        ChampMatchesRepositoryImpl(
            scope = get(),
            apiService = get(),
            favoriteStore = get(),
            favoriteHolder = get(),
            champFiltersStore = get(),
            champFiltersHolder = get(),
            lineFiltersStore = get(),
            mainStore = get(),
            prefService = get(),
            champFilterStore = get()
        )
    }
    single {
        SearchHistoryRepositoryImpl(
            scope = get(),
            historyDao = get()
        )
    }
    single {
        BonusInfoRepositoryImpl(
            repository = get()
        )
    }
    single {
        GifRepositoryImpl(
            scope = get(),
            assetsProvider = get(),
            appContext = get()
        )
    }
    // LocalIpInfoRepository and IpInfoRepositoryImpl are separate singles with separate types.
    // Requesting one never creates or returns the other.
    single {
        LocalIpInfoRepository(
            context = get(),
            ipInfoProvider = get()
        )
    }
    single {
        IpInfoRepositoryImpl(
            ipInfoService = get(),
            ipInfoMapper = get(),
            context = get()
        )
    }
    // These definitions fill their constructors only by position and type, so the number of get()
    // calls must match each primary constructor.
    single { ManagerDefinition(get()) }
    single { CoordinatorDefinition(get(), get(), get()) }
    single { DeviceAwareServiceFactory(get(), get()) }
    single { SingleDefinition(get(), get()) }
    single { SingleFactory(get(), get()) }
    single { HelpOfUserReportFactory(get(), get()) }
    single { WorkoutResolverFactory(get(), get(), get()) }
    single { SingleServiceDefinition(get(), get(), get()) }
    single { ExtraSingleDefinition(get(), get(), get()) }
    single { CompositeDefinition(get(), get()) }
    single { PaymentServiceDefinition(get(), get()) }
    // Each of these is built by calling invoke() on the named object or companion and is
    // registered under invoke()'s return type. Because the entry is a single, that call runs once,
    // on the first request.
    single { ApplicationDefinition.invoke() }
    single { ApplicationBillingDefinition.invoke() }
    single { SingleMapperDefinition.invoke() }
    single { DomainSingleDefinition.invoke() }
    single { FirestoreRepoDefinition.invoke() }
    // A factory, so every consumer receives a separate TeamsLogoRepositoryImpl.
    factory {
        TeamsLogoRepositoryImpl(get())
    }
    // Koin resolves definitions lazily, so these entries sitting at the end of the module does not
    // stop any earlier definition from depending on them.
    single { DomainResolver.invoke() }
    single { ServiceProvider.invoke() }
}
