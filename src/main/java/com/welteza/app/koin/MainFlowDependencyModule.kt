/*
 * Declares four private Koin modules for MainActivity's screens, the user session, reports,
 * coupon, menus and dialogs, and the public list mainFlowDependencyModules, which loads them
 * together with modules from other packages. Most entries delegate construction to an imported
 * definition called with the current Scope and ParametersHolder. Where a lambda wraps such a
 * definition, it casts the result to the registered key, so a wrong type only fails as
 * ClassCastException when first resolved. Interface keys are often bound through get<Impl>(), so
 * the interface and the concrete class return one shared instance. Singles are built on first
 * request, except those marked createdAtStart.
 */
package com.welteza.app.koin

import app.di2.SEARCH_ITEMS_PROVIDER_FACTORY
import search.SearchItemsProviderImpl
import app.di2.EventViewModelFactory
import app.di2.CatalogViewModelFactory
import com.welteza.app.model.testNavCmdList
import screenscontent.ScreensContentMapper
import com.welteza.app.ui.authorization.AuthorizationViewModel
import app.actions.DeepLinkActivityCallbacks
import app.coupon.wager.BannersFileLoader
import app.coupon.wager.BetRadarIdMapper
import app.coupon.wager.LiveMatchMerger
import app.coupon.wager.SplashScreenFileReader
import app.di2.MainMatchesFilterStoreDefinition
import app.di2.SingleAdapterDefinition
import app.deeplinkapi.DeepLinkAnalyzer
import app.di2.CompositeServiceFactory
import app.di2.DependentServiceDefinition
import app.di2.LoginRequestFactory
import app.di2.RequestHandlerFactory
import app.di2.SingleUsecaseDefinition
import app.di2.bannerFilterModule
import app.di2.bannersRepositoryDefinition
import app.mapping2.ListFileLoader
import app.mapping2.SplashScreenMapper
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MainRepositoryImpl
import app.repository.impl.SplashScreenRepositoryImpl
import di.MainMatchesViewModelDefinition
import di.LiveVideosRepositoryDefinition
import app.di2.BetsViewModelDefinition
import app.di2.MatchVideoMapperDefinition
import app.domain.auth.IdsRepository
import providers.DefaultProviderItemFactory
import app.di2.QuickLoginErrorMapperDefinition
import app.di2.SettingsRefresherDefinition
import app.di2.WpServiceDefinition
import app.error2.HttpStatusErrorMapper
import app.cyvoza.tab.CouponTabViewModel
import app.di2.BetStepViewModelFactory
import app.di2.ApplicationViewModelFactory
import app.di2.BOOLEAN_SCREEN_VIEW_MODEL_FACTORY
import app.di2.COUPON_TAB_VIEW_MODEL_FACTORY
import app.di2.CouponDialogViewModelFactory
import app.di2.ShareBetDialogViewModelFactory
import app.di2.FileIntViewModel
import app.di2.HEADER_VIEW_MODEL_FACTORY
import app.di2.LIST_PARAM_VIEW_MODEL_FACTORY
import app.di2.ListApplicationViewModelDefinition
import app.di2.BetRadarIdViewModelFactory
import app.di2.LiveChatRatingViewModelDefinition
import app.di2.LoginStateViewModelFactory
import app.di2.MatchBetViewModelFactory
import app.di2.ReportListViewModelDef
import app.di2.SCREEN_DEPENDENCY_VIEW_MODEL_FACTORY
import app.di2.ScreenDependentViewModelDefinition
import app.di2.StatisticsViewModelDefinition
import app.di2.SecurityQuestionViewModelDefinition
import app.di2.UpdateDialogViewModelDef
import app.di2.UserEditStepViewModelDefinition
import app.di2.UserEditViewModelDefinition
import app.di2.VideoStakesViewModel
import app.di2.liveMatchesPageViewModelDefinition
import app.di2.paramViewModel
import app.di2.qrCodeViewModelDefinition
import app.di2.twoDependencyViewModel2
import app.elvaLio.ElvaLioViewModel
import app.jalvedor.UpdateDialogViewModel
import app.linkedit.LinkEditViewModel
import app.livechat.rating.LivechatRateChatViewModel
import app.promocode.PromoCodeViewModel
import app.selectphoto.SelectPhotoViewModel
import app.statistics.StatisticsViewModel
import app.ui.addToQuareNixFlow.AddToFavouriteMatchesViewModel
import app.ui.proxysettings.ProxyUrlViewModel
import daltevan.CouponSettingsDialogViewModel
import app.args.loginsms.SmsLoginViewModel
import app.di2.ActualizeViewModelFactory
import app.di2.QuickLoginModules
import app.di2.CoefficientsSettingsViewModelProvider
import app.di2.ToggleViewModelDefinition
import di.BetaTestSubscribed2ViewModelDefinition
import app.di2.ENABLE_NOTIFICATIONS_VIEW_MODEL_FACTORY
import app.di2.IntLongViewModelFactory
import app.di2.IntViewModelDefinition
import app.di2.ListBooleanViewModelDefinition
import app.di2.ListIpViewModelDefinition
import app.di2.LoginViaSessionViewModelDefinition
import app.di2.PairViewModelDefinition
import app.di2.PhoneLoginViewModel
import app.di2.RecoveryStep4ViewModelFactory
import app.di2.SbaChestViewModelDefinition
import app.di2.ScreenPromoViewModelFactory
import app.di2.FavouriteMatchesViewModelFactory
import app.di2.SecretViewModelFactory
import app.di2.SplashViewModelFactory
import app.di2.StringListViewModel
import app.di2.TWAIN_SPORT_VIEW_MODEL_FACTORY
import app.di2.ViewModelBindingsFactory
import app.di2.WalletViewModelFactory
import app.di2.feedbackResultViewModelDefinition
import app.di2.fourDependencyViewModel
import app.di2.oneDependencyViewModel
import app.di2.registrationViewModel2
import app.di2.betSheetModule
import app.di2.resultModule
import app.di2.scoreModule
import app.ui.recovery.RecoveryStep3ViewModel
import di.EmailSettingsViewModelDefinition
import di.LoginViaPasswordViewModelDefinition
import di.RecoveryStep1ViewModelDefinition
import di.RecoveryStep2ViewModelDefinition
import emailChange.EmailChangeViewModel
import enablenotifications.EnableNotificationsViewModel
import app.di2.BalanceRepositorySingleDefinition
import app.di2.myTicketModule
import app.di2.winnersModule
import app.renrotec.DriveWinnersItemsMapperImpl
import app.di2.LivechatViewModelDefinition
import app.di2.PlaceholderViewModelFactory
import app.di2.MainViewModelDefinition
import app.di2.LiveVideosLogViewModelProvider
import app.di2.ServiceFactory
import app.di2.VntStep3ViewModelDefinition
import app.di2.TransferViewModelDefinition
import impl.LiveVideosLogStore
import app.di2.chatItemMapperDefinition
import app.di2.singleDependencySingle
import app.bonusList.BonusItemsProviderImpl
import app.coupon.wager.ReadStatusMerger
import app.domain.auth.BetDraftStore
import app.ui.traffic.VntStep3ContentMapper
import di.ReadStatusRepositoryDefinition
import repositories.ReadStatusRepositoryImpl
import tickets.DefaultFavouriteItemsSource
import tickets.FavouriteItemsSource
import app.di2.MenuViewModelProvider
import app.di2.SingleRepositoryDefinition
import app.menu.source.MenuItemsSource
import menu2.IdentMenuContentMapper
import privalor.IdentMenuProvider
import app.actions.FavouriteMatchesView
import app.actions.StakeExecutor
import app.actions.GlobalLogActions
import app.di2.ApplicationBillingDefinition
import app.di2.EventsLogActionsDefinition
import app.di2.GLOBAL_LOG_ACTIONS_FACTORY
import app.di2.LoginStorageDefinition
import app.di2.NavigationEventChannelFactory
import app.di2.PaymentServiceDefinition
import app.di2.SessionFactory
import app.di2.ShareTechInfoFactory
import app.di2.SingleCurrentMatchDataMapperFactory
import app.di2.StringCacheProvider
import app.di2.TechInfoRepositoryFactory
import app.di2.customLinkifySingle
import app.di2.errorEventModule
import app.di2.scopedLookup
import app.coupon.wager.CurrentMatchDataMapper
import app.domain.auth.BetaTestRepository
import app.domain.auth.SettingsToggleStore
import app.impl.EventsImpl
import app.mapping2.CurrentMatchMapper
import app.navigation.NavigationEventChannel
import app.navigation.NavigationEvents
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.NewYearRepositoryImpl
import app.ui.base2.ErrorEventChannel
import app.ui.base2.ErrorEventHandler
import com.welteza.app.model.ShareTechInfoExecutor
import di.ContextProviderDefinition
import app.attribution.AttributionCallback
import app.attribution.AttributionTracker
import app.callbacks3.ErrorReporter
import app.callbacks3.UserEventListener
import app.contracts.UpdateSettingsStorage
import app.coupon.wager.ExpressCouponBuilder
import app.coupon.wager.FavouriteMatchesReducer
import app.coupon3.CouponViewModel
import app.di2.AcCheckParamsProviderDefinition
import app.di2.AdminReportDefinition
import app.di2.AppModule
import app.di2.EmptyServiceFactory
import app.di2.EmptyStateFactory
import app.di2.ErrorReportDefinition
import app.di2.FirebaseRepositoryFactory
import app.di2.FirestoreRepoDefinition
import app.di2.HelpOfUserReportFactory
import app.di2.IpInfoRepositoryDefinition
import app.di2.CouponRepositoryDefinition
import app.di2.PairServiceFactory
import app.di2.MenuItemsBuilderDefinition
import app.di2.QUICK_LOGIN_STARTUP_RESOLVER_FACTORY
import app.di2.FavouriteMatchesRepositoryDefinition
import app.di2.QuickLoginStoreProvider
import app.di2.RemoteApiFactory
import app.di2.RemoteConfigProviderDefinition
import app.di2.createRemoteSettingsRefresher
import app.di2.RepositoryBundleFactory
import app.di2.RepositoryDefinition
import app.di2.RepositoryWrapperDefinition
import app.di2.ReportDelegateDefinition
import app.di2.ReportViewModelDefinition
import app.di2.SelectedOutcomeStoreProvider
import app.di2.SessionAuthProviderDefinition
import app.di2.SettingsRepositoryDef
import app.di2.SimpleFactoryDefinition
import app.di2.SingleDependencyDefinition
import app.di2.SingleGatewayDefinition
import app.di2.SingleInstanceFactory
import app.di2.SingleInteractorDefinition
import app.di2.SingleMapperDefinition
import app.di2.SingleTwelveDependencyDefinition
import app.di2.TechInfoFactoryDefinition
import app.di2.TokenStoreDefinition
import app.di2.UpdateRepositoryImplProvider
import app.di2.UpdateRepositoryProvider
import app.di2.UserSessionFactory
import app.di2.UserSessionInfoProviderDefinition
import app.di2.fourDependencySingle
import app.di2.largeSingle
import app.di2.localEventsReportDefinition
import app.di2.profileModule
import app.di2.remoteSettingsHolderDefinition
import app.di2.serviceProviderModule
import app.di2.singleLookup
import app.di2.techInfoModule
import app.di2.ttModule
import app.di2.DeviceUuidHolderDefinition
import app.di2.MainWithBurgerMenuViewModelDefinition
import app.domain.auth.SupportRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.error2.GeneralErrorMapper
import app.impl.ActivityTracker
import app.di2.ActivityProviderLambda
import app.leaderboard.contract.ServiceProvider
import app.mapping2.DriveMapper
import app.menu2.MenuRepository
import app.report.ErrorReportImpl
import app.report.SentryReport
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.MessagesRepositoryImpl
import app.repository.impl.SettingsRepositoryImpl
import app.repository.impl.SupportRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.CouponStorageImpl
import app.storage.UpdateSettingsStorageImpl
import app.usersession.LiveChatTokenStorage
import app.usersession.UserProfileProvider
import app.config.AppSettingsStore
import app.impl.QuickLoginStartupResolver
import di.ActivityContextProviderDefinition
import di.BetaTestRepositoryDefinition
import di.DriveMapperDefinition
import di.EventEmitterDefinition
import di.WebViewViewModelDefinition
import app.repository.impl.JsCheckRepositoryImpl
import menu2.MenuItemsBuilder
import menu2.UserMenuContentProvider
import app.di2.BalanceUseCaseFactory
import app.di2.ChangePasswordRepositoryFactory
import app.di2.LiveMatchesBuilderDef
import app.di2.LiveMatchesBuilderDefinition
import app.di2.SingleResolverDefinition
import app.di2.applicationTripleSingle
import app.di2.factoryWithId
import app.di2.liveMatchesFilterModule
import app.di2.shareNavProviderDefinition
import app.actions.ShareNavProvider
import app.domain.auth.KeyValueWriter
import livematches.LiveMatchesBuilder
import livematches.LiveMatchesBuilderImpl
import app.di2.CacheUseCaseFactory
import app.di2.CoreModulesHolder
import app.di2.DynamicErrorMapFactory
import app.di2.FeedbackRepositoryDef
import app.di2.LiveMatchesRepositoryFactory
import app.di2.LongParamServiceDefinition
import app.di2.NoArgServiceFactory
import app.di2.NoDependencyFactory
import app.di2.ParamsModelFactory
import app.di2.PreferencesStoreDef
import app.di2.UserStorageFactory
import app.di2.PreferencesWrapperDefinition
import app.di2.FavouriteMatchesFilterStoreDefinition
import app.di2.RegistrationRepositoryDefinition
import app.di2.ReplayParamsFactory
import app.di2.SimpleDefinition
import app.di2.SimpleStoreFactory
import app.di2.SingleBetSettingsContentBuilderFactory
import app.di2.TimelineItemsFactoryProvider
import app.di2.sportItemsMapperDefinition
import app.bet.settings2.BetSettingsContentBuilderImpl
import app.cyvoza.mapper.CouponContentMapper
import app.domain.auth.BonusInfoRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.LiveMatchesRepository
import app.domain.auth.MatchRepository
import app.impl.CoefficientsChangesCache
import app.matchsearch.SearchMatchesSource
import app.matchsearch.SearchMatchesSourceImpl
import app.repository.impl.CategoriesRepositoryImpl
import app.repository.impl.FeedbackRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.storage.RegistrationErrorStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.contracts.UserStorage
import app.storage.UserStorage as UserStorageImpl2
import app.di2.CouponWagerRepositoryFactory
import app.di2.DeviceAwareServiceFactory
import app.domain.auth.StringTransformer
import app.domain.auth.TokenSender
import app.leaderboard.contract.UserStore
import app.mapping2.KeyedListMapper
import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.TokenSenderImpl
import app.user.network.UserApiWrapperImpl
import di.UserApiWrapperDefinition
import app.di2.ConfigServiceFactory
import app.di2.LOGIN_PROCESSOR_FACTORY
import app.di2.UserApiRepositoryFactory
import app.domain.auth.LoginRepository
import app.impl.LoginProcessor
import app.leaderboard.contract.CredentialStore
import app.leaderboard.contract.TokenFetcher
import app.repository.impl.LoginRepositoryImpl
import app.di2.ALL_SPORTS_REPOSITORY_FACTORY
import app.di2.BetServiceDefinition
import app.di2.ClockProviderFactory
import app.di2.EMAIL_ITEMS_SOURCE_FACTORY
import app.di2.NoDependencyFactoryB
import app.di2.UserEditBundleMapperDef
import app.di2.UserEditRepositoryDef
import app.di2.WebGamesRepositoryDefinition
import app.coupon.wager.UserEditBundleMapper
import app.email.EmailItemsSourceImpl
import app.favourites.presenter.FavouriteMatchesItemsSource
import app.favourites.presenter.FavouriteMatchesPresenter
import app.repository.impl.AllSportsRepositoryImpl
import app.repository.impl.UserEditRepositoryImpl
import app.ui.coefficients.CoefficientsItemsProvider
import app.ui.coefficients.DefaultCoefficientsItemsProvider
import contacts.DefaultSupportContactsProvider
import di.CoefficientsItemsProviderDefinition
import sharelink.ShareBetLinkProvider
import techInfo.TechInfoBuilderImpl
import app.di2.BetRadarUrlResolverDefinition
import app.di2.BetsHandlerFactory
import app.di2.SportsSorterFactory
import app.di2.BestExpressMappersModule
import app.di2.GIF_REPOSITORY_FACTORY
import app.di2.ProviderDefinition
import app.di2.WrapperServiceFactory
import app.domain.auth.SportsIdsSortingType
import app.link.LinkImplType
import app.repository.impl.GifRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import securityquestions.LinkType
import app.user.network.DeviceTokenFetcher
import app.di2.BannerItemsMapperDefinition
import app.match.list2.BannerListProvider
import app.mapping2.ChampMatchesMapper
import app.di2.MatchTypeRepositoryDefinition
import app.domain.auth.MatchTypeRepository
import app.domain.auth.BannersRepository
import app.impl.EventEmitter
import app.repository.impl.BannersRepositoryImpl
import app.di2.SecurityItemsBuilderDefinition
import app.actions.BannerFilter
import app.domain.auth.ChangePasswordInteractor
import app.domain.auth.RulesRepository
import app.domain.auth.TopMatchesIdsRepository
import app.impl.BannerFilterImpl
import app.repository.impl.ChangePasswordRepositoryImpl
import app.repository.impl.RulesRepositoryImpl
import app.repository.impl.SettingsRefresher
import securitysettings.SecurityItemsBuilder
import app.di2.BannersViewModelProvider
import app.di2.MatchVideoViewModelFactory
import app.di2.ApkDownloadViewModelFactory
import app.di2.RegistrationViewModelDefinition
import app.di2.SbaButtonHintStoreDefinition
import app.di2.ScreenViewModelDefinition
import app.di2.SingleModuleHolder
import app.di2.ChampMatchesItemsBuilderDefinition
import app.di2.ChampMatchesRepositoryProvider
import app.di2.ChampMatchesViewModelDefinition
import app.di2.TokenServiceFactory
import app.di2.WalletSingleDefinition
import app.di2.newPasswordViewModelDefinition
import app.di2.securityInfoViewModelDefinition
import app.betatest.ui.BTOnReviewViewModel
import app.contracts.SbaButtonHintStore
import app.domain.auth.ResultsRepository
import app.impl.SbaBonusChestStore
import app.repository.impl.ResultsRepositoryImpl
import app.repository.impl.TimelineRepositoryImpl
import app.sba.SbaViewModel
import app.renvavia.SbaBonusViewModel
import app.repository.impl.SbaRepositoryImpl
import com.welteza.app.model.SbaBonusChest
import app.di2.BonusViewModelDefinition
import ui.bonusinfo.DefaultBonusInfoItemsBuilder
import app.selvoLin.SportResultsViewModel
import app.timeline.TimelineItemsFactoryImpl
import app.ui.headertab.HeaderTabTimelineViewModel
import brasaVio.ItemsSource
import com.welteza.app.nav.payment.PaymentWebViewModel
import app.di2.SingleNetworkErrorMapperFactory
import app.di2.TimeFilterFetcherProvider
import app.error2.NetworkErrorMapper
import app.di2.BuilderServiceFactory
import app.di2.ErrorMapperImplDefinition
import app.di2.SingleLineSportsRepositoryFactory
import app.di2.identityPhotoStorageDefinition
import app.languageSelector.LanguageItemSource
import app.repository.impl.LineSportsRepositoryImpl
import di.LiveSportsStoreDefinition
import app.di2.ApkDownloadControllerFactory
import app.di2.CacheServiceDefinition
import app.di2.IdentificationRepositoryDef
import app.di2.NetworkTrafficSearcherDefinition
import app.di2.ProfileViewModelDefinition
import app.di2.SingleCustomApiUrlItemsMapperFactory
import app.di2.SingleSharedPrefsFactory
import app.di2.SportSelectionMapperFactory
import app.di2.ChampMatchesFilterStoreDef
import app.di2.TrafficEntryBuilderDef
import app.di2.languagesRepositoryDefinition
import app.di2.sportItemsMapperDefinition
import app.banners.SportItemsMapper
import app.domain.auth.OrderSyncService
import app.domain.auth.SettingsSource
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.ChampMatchesFilterStoreImpl
import com.welteza.app.ui.vnt.VntStep1ContentMapper
import quaritia.CustomApiUrlItemsMapperImpl
import traffic.TrafficEntryBuilderImpl
import app.di2.AccountSettingsItemsDefinition
import app.di2.ApkDownloadViewModelDefinition
import app.di2.TestWidgetsViewModelDefinition
import app.di2.CheckPasswordViewModelDefinition
import app.di2.ConfigProviderFactory
import app.di2.ConfirmViewModelDefinition
import app.di2.DriveViewModelFactory
import app.di2.LongViewModelDefinition
import app.di2.EditChannelViewModelDef
import app.di2.EventViewModelLambda
import app.di2.EventsBridgeFactory
import app.di2.FormViewModelDefinition
import app.di2.IntArgViewModelFactory
import app.di2.IntParamViewModelFactory
import app.di2.IdentificationFailedViewModelProvider
import app.di2.LinkTvRepositoryProvider
import app.di2.ListViewModelFactory
import app.di2.NetworkTrafficStep1ViewModelFactory
import app.di2.ObservableSettingsStateDefinition
import app.di2.PAGE_VIEW_MODEL_FACTORY
import app.di2.PaymentViewModelDefinition
import app.di2.FastBetViewModelDefinition
import app.di2.ScreenViewModelFactory
import app.di2.GuideThemeAndNavStyleViewModelFactory
import app.di2.SixDependencyCardViewModelDefinition
import app.di2.SixDependencyViewModelDefinition
import app.di2.THREE_DEPENDENCY_VIEW_MODEL_FACTORY
import app.di2.TenDependencyViewModelDefinition
import app.di2.TokenStoreFactory
import app.di2.TwoDependencyViewModelDefinition
import app.di2.ViewModelPairDefinition
import app.di2.VntSearchViewModelDef
import app.di2.customUrlModule
import app.di2.fiveDependencyViewModel
import app.di2.idViewModel
import app.di2.liveScreenMapperModule
import app.di2.customApiSignModule
import app.di2.profileTabModule
import app.di2.regionListDetailModule
import app.di2.updateItemsProviderDefinition
import app.actions.MatchReorderer
import app.contracts.BalanceStore
import app.domain.auth.BetCurrencyProvider
import app.error2.NetworkErrorMapper2
import app.impl.SportsSorter
import app.report.AppReportComposite
import app.storage.BetaTestStorage
import app.storage.BetSettingsStorage
import app.ui.editchannel.EditChannelViewModel
import app.ui.input2.ValidatedInput
import app.ui.selfieFlow.IdentificationSelfieViewModel
import app.subscription.NotSubscribedViewModel
import app.stake.DefaultStakeViewModel
import com.welteza.app.model.Screen
import emailconfirm.EmailConfirmViewModel
import talnevo.FavouriteMatchesFilterViewModel
import update.UpdateItemsProvider
import update.UpdateItemsSource
import vntsearch.VNTSearchViewModel

/**
 * The other generation's classes that MainActivity and BaseActivity reach: their view models, the
 * user session, the reports, the coupon, menu, support and chat repositories. Built from that
 * generation's own definitions in app.di2 and di; each interface is served by the one class that
 * implements it.
 */
private val mainFlowDependencyModule = module {
    // View models MainActivity injects.
    viewModel(definition = MainWithBurgerMenuViewModelDefinition)
    // A value passed as definition = must be a function of Scope and ParametersHolder that returns
    // the view model. The registered key then comes from that declared return type and the
    // compiler checks it. No runtime cast is involved, unlike the lambdas further down that end in
    // as.
    viewModel(definition = ReportViewModelDefinition)
    // The web view screen the main navigation opens.
    viewModel(definition = WebViewViewModelDefinition)
    // The plain dialogs and the video error tabs (error dialog, text dialog, selector...).
    viewModel(definition = PlaceholderViewModelFactory)
    // the links screen (LinksFragment)
    viewModel(definition = EventViewModelFactory)
    // factory builds a new SearchItemsProviderImpl on every request. The lambda forwards its own
    // scope and the caller's parameters to SEARCH_ITEMS_PROVIDER_FACTORY and casts the result. A
    // definition that returns another class throws ClassCastException only when a provider is
    // first asked for, not when the module loads.
    factory<SearchItemsProviderImpl> { SEARCH_ITEMS_PROVIDER_FACTORY(this, it) as SearchItemsProviderImpl }
    // the screens screen (ScreensFragment): the test commands it lists
    viewModel(definition = CatalogViewModelFactory)
    // A new mapper is made per request, each built from testNavCmdList; nothing is resolved from
    // the graph for it.
    factory { ScreensContentMapper(testNavCmdList) }
    // the authorization screens' activity (AuthorizationActivity)
    viewModel { AuthorizationViewModel(get()) }
    // Keyed by JsCheckRepositoryImpl itself and not by an interface. The payment web page view
    // model in screenViewModelModule asks for it by this concrete class.
    single {
        // Each named argument is an untyped get(), so Koin picks the entry from the declared type
        // of that constructor parameter. Lookups run only when the single is first created, so
        // entries declared later in any loaded module can satisfy them.
        JsCheckRepositoryImpl(
            logger = get(),
            apiScope = get(),
            userRepository = get(),
            remoteSettingsGetter = get(),
            acCheckParamsProvider = get(),
        )
    }

    // The user session.
    largeSingle()
    // The type argument makes UserSession the only key for this entry. A request for the concrete
    // class that UserSessionFactory builds does not reach it.
    single<UserSession>(definition = UserSessionFactory)
    single(definition = SessionAuthProviderDefinition)
    // The object SingleDependencyDefinition returns is cast to UserProfileProvider. If it does not
    // implement that type, the first get<UserProfileProvider>() throws ClassCastException.
    single<UserProfileProvider> { SingleDependencyDefinition(this, it) as UserProfileProvider }
    single(definition = UserSessionInfoProviderDefinition)
    single(definition = SingleGatewayDefinition)
    single(definition = TokenStoreDefinition)
    // The definition runs once, with this scope and whatever parameters the first requester
    // passed. Its result is then stored as QuickLoginStartupResolver for the life of the Koin
    // container, and later parameters are ignored.
    single<QuickLoginStartupResolver> { QUICK_LOGIN_STARTUP_RESOLVER_FACTORY(this, it) as QuickLoginStartupResolver }
    single(definition = RemoteApiFactory)
    single(definition = QuickLoginStoreProvider)
    // Two classes share the name UserStorage. The key is app.contracts.UserStorage, imported
    // plainly, and the value is the entry for app.storage.UserStorage, imported as
    // UserStorageImpl2. When that entry is a single, both keys return the same object.
    single<UserStorage> { get<UserStorageImpl2>() }
    single(definition = AcCheckParamsProviderDefinition)
    single(definition = DeviceUuidHolderDefinition)

    // Reports: every event goes to the composite, which hands it to each report.
    single<UserEventListener> { get<app.report.AppReportComposite>() }
    single(definition = ReportDelegateDefinition)
    single(definition = AdminReportDefinition)
    // The value from RepositoryWrapperDefinition is cast to SentryReport and stored only under
    // that key.
    single<SentryReport> { RepositoryWrapperDefinition(this, it) as SentryReport }
    single(definition = RepositoryDefinition)
    single(definition = SingleInteractorDefinition)
    single(definition = localEventsReportDefinition)
    // Stored under the concrete SettingsRepositoryImpl class, so consumers of this entry must
    // request that class rather than an interface it implements.
    single<SettingsRepositoryImpl> { SettingsRepositoryDef(this, it) as SettingsRepositoryImpl }
    single(definition = FirestoreRepoDefinition)

    // Errors: the general mapper ends every mapper chain.
    single<ErrorMessageMapper> { get<GeneralErrorMapper>() }
    // ErrorReporter returns the same object as a request for ErrorReportImpl. Resolution fails
    // unless some loaded module registers ErrorReportImpl.
    single<ErrorReporter> { get<ErrorReportImpl>() }
    single(definition = ErrorReportDefinition)
    single(definition = HelpOfUserReportFactory)

    // What MainWithBurgerMenuViewModel reads.
    single(definition = SingleTwelveDependencyDefinition)
    // The same shared SupportRepositoryImpl instance also backs the SupportRepository alias below.
    single {
        // Dependencies are requested by explicit types. The API scope comes as ServiceProvider,
        // the user repository as app.repository.impl.UserRepositoryImpl, the chat token as
        // LiveChatTokenStorage and settings as AppSettingsStore. Only acCheckParamsProvider is
        // inferred from its parameter's type.
        SupportRepositoryImpl(
            apiScope = get<ServiceProvider>(),
            userRepository = get<UserRepositoryImpl>(),
            livechatTokenStorage = get<LiveChatTokenStorage>(),
            remoteSettingsGetter = get<AppSettingsStore>(),
            acCheckParamsProvider = get(),
        )
    }
    // An alias: get<SupportRepository>() and get<SupportRepositoryImpl>() return one instance, so
    // any state it keeps is seen through both types.
    single<SupportRepository> { get<SupportRepositoryImpl>() }
    // The live chat screen (LivechatActivity) over the chat repository of SingleTwelveDependencyDefinition.
    viewModel(definition = LivechatViewModelDefinition)
    single(definition = chatItemMapperDefinition)
    // The interface is written with its full package and served by the LivechatRepositoryImpl
    // entry. The live chat view model and every other request for the interface therefore share
    // the object that entry holds.
    single<app.domain.auth.LivechatRepository> { get<app.repository.impl.LivechatRepositoryImpl>() }
    // The balance tab of the profile (app.balance.ui.BalanceFragment): its bonuses, transactions
    // and the user's messages.
    viewModel(definition = MainViewModelDefinition)
    // Both untyped get() calls are filled from the declared types of BonusItemsProviderImpl's two
    // constructor parameters, in order.
    single { BonusItemsProviderImpl(get(), get()) }
    singleDependencySingle()
    single(definition = ReadStatusRepositoryDefinition)
    // BetDraftStore is answered by the ReadStatusRepositoryImpl entry. When that entry is a
    // single, asking for either type yields one object.
    single<BetDraftStore> { get<ReadStatusRepositoryImpl>() }
    // ReadStatusMerger has a no-argument constructor. As a single, it is one instance shared by
    // every consumer.
    single { ReadStatusMerger() }
    // The notifications screen (NotificationsFragment) over the same messages.
    viewModel(definition = TransferViewModelDefinition)
    single(definition = ServiceFactory)
    // The last step of the network traffic screens (VNTStep3Fragment of the main navigation).
    viewModel(definition = VntStep3ViewModelDefinition)
    // A no-argument mapper. One instance serves every VntStep3 view model that Koin creates.
    single { VntStep3ContentMapper() }
    // The video player screen (PlayerActivity) and the log it can share.
    viewModel(definition = LiveVideosLogViewModelProvider)
    // androidApplication() looks up the Application registered at Koin start. It throws if Koin
    // was started with a Context that is not an Application, or with none.
    single { LiveVideosLogStore(androidApplication()) }
    // The items of the drive screen's tabs (view models in winnersModule and myTicketModule).
    single { DriveWinnersItemsMapperImpl(errorMessageHandler = get()) }
    single(definition = BalanceRepositorySingleDefinition)
    // FavouriteItemsSource delegates to the DefaultFavouriteItemsSource entry, so both keys reach
    // the object that entry holds.
    single<FavouriteItemsSource> { get<DefaultFavouriteItemsSource>() }
    single(definition = TechInfoFactoryDefinition)
    single(definition = RemoteConfigProviderDefinition)
    // Fetches the served config again whenever the network comes up (and the config is still the
    // default or the cached one): registered at start, as it watches from then on.
    single(createdAtStart = true) { createRemoteSettingsRefresher() }
    // The repository is taken from the ServiceProvider single and cast to the api.provider class
    // named here. The entry is keyed by that cast class, not by getLeaguesRepository's declared
    // return type. The cast is checked only on first resolution.
    single { get<ServiceProvider>().getLeaguesRepository() as api.provider.ClickHouseApiProvider }
    single(definition = UpdateRepositoryProvider)
    single(definition = IpInfoRepositoryDefinition)
    single(definition = PairServiceFactory)
    single(definition = UpdateRepositoryImplProvider)
    // UpdateSettingsStorage is an alias for the UpdateSettingsStorageImpl entry, which must be
    // registered in some loaded module.
    single<UpdateSettingsStorage> { get<UpdateSettingsStorageImpl>() }
    single(definition = FirebaseRepositoryFactory)
    single(definition = FavouriteMatchesRepositoryDefinition)
    // FavouriteMatchesReducer takes no dependencies, and one instance is shared.
    single { FavouriteMatchesReducer() }
    single(definition = BetaTestRepositoryDefinition)
    single(definition = RepositoryBundleFactory)
    // Two DriveMapper classes meet here. The key is app.mapping2.DriveMapper, imported, and the
    // value is the app.coupon.wager.DriveMapper entry, written in full.
    single<DriveMapper> { get<app.coupon.wager.DriveMapper>() }
    single(definition = DriveMapperDefinition)
    single(definition = remoteSettingsHolderDefinition)
    fourDependencySingle()
    single(definition = EventEmitterDefinition)
    // The session provider, logger and user repository are inferred from MessagesRepositoryImpl's
    // parameter types.
    single { MessagesRepositoryImpl(sessionProvider = get(), logger = get(), userRepository = get()) }
    // The result of MenuItemsBuilderDefinition is cast to MenuItemsBuilder and stored only under
    // that key.
    single<MenuItemsBuilder> { MenuItemsBuilderDefinition(this, it) as MenuItemsBuilder }
    // MenuRepository returns the UserMenuContentProvider entry, so both keys share the object that
    // entry holds.
    single<MenuRepository> { get<UserMenuContentProvider>() }
    single(definition = SingleInstanceFactory)
    single(definition = EmptyServiceFactory)
    single(definition = SingleMapperDefinition)
    // The menu screen of the bottom bar.
    viewModel(definition = MenuViewModelProvider)
    single(definition = SingleRepositoryDefinition)
    // This key is app.menu.source.MenuItemsSource. A different class,
    // app.match.list2.MenuItemsSource, is bound in screenViewModelModule, and Koin keeps the two
    // apart as distinct keys. The provider is built once, over the IdentMenuContentMapper entry.
    single<MenuItemsSource> { IdentMenuProvider(get<IdentMenuContentMapper>()) }
    // Registered at start, so a deferred deep link finds the main activity once it runs.
    single(createdAtStart = true) {
        // also returns the callbacks object itself, so the instance registered with the
        // Application is the one Koin stores. Registration happens once, when this single is
        // created.
        DeepLinkActivityCallbacks().also { androidApplication().registerActivityLifecycleCallbacks(it) }
    }
    single { AttributionCallback(get()) }
    // androidContext() is the Context given to Koin at start. The second argument is inferred from
    // AttributionTracker's constructor.
    single { AttributionTracker(androidContext(), get()) }

    // The coupon.
    single<CouponRepositoryImpl> { CouponRepositoryDefinition(this, it) as CouponRepositoryImpl }
    // The interface entry delegates to get<CouponRepositoryImpl>(). Requests by either type
    // therefore reach the one instance that CouponRepositoryDefinition built on the line above.
    single<app.domain.auth.CouponRepository> { get<CouponRepositoryImpl>() }
    // The coupon storage is requested by the concrete CouponStorageImpl class, so that class must
    // be registered in a loaded module.
    single { ExpressCouponBuilder(get<CouponStorageImpl>()) }
    single(definition = EmptyStateFactory)
    // This is the single cache instance that CouponContentMapper in dialogViewModelModule
    // receives. Coefficient changes stored through one consumer are visible to the others.
    single<CoefficientsChangesCache> { SimpleFactoryDefinition(this, it) as CoefficientsChangesCache }
    single(definition = ActivityContextProviderDefinition)
    // Registered at start, so it knows every activity created since.
    single(createdAtStart = true) {
        // also hands the same tracker back to Koin, so the stored instance is the one receiving
        // lifecycle callbacks. androidApplication() fails here if Koin was not started with an
        // Application.
        ActivityTracker().also { androidApplication().registerActivityLifecycleCallbacks(it) }
    }
    single(definition = ActivityProviderLambda)
    single(definition = SelectedOutcomeStoreProvider)
    singleLookup()
    // What KoinHelper hands out to both generations.
    single<FavouriteMatchesView> { get<EventsImpl>() }
    // SettingsToggleStore is served by the NewYearRepositoryImpl entry.
    single<SettingsToggleStore> { get<NewYearRepositoryImpl>() }
    // BetaTestRepository returns the BetaTestRepositoryImpl entry. The beta test view models in
    // screenViewModelModule ask for that concrete class, so with a single they all share it.
    single<BetaTestRepository> { get<BetaTestRepositoryImpl>() }
    single(definition = TechInfoRepositoryFactory)
    single(definition = NavigationEventChannelFactory)
    // NavigationEvents returns the NavigationEventChannel entry. When
    // NavigationEventChannelFactory registers that as a single, both keys share one channel.
    single<NavigationEvents> { get<NavigationEventChannel>() }
    // ErrorEventHandler is served by the ErrorEventChannel entry.
    single<ErrorEventHandler> { get<ErrorEventChannel>() }
    scopedLookup()
    single(definition = StringCacheProvider)
    single(definition = EventsLogActionsDefinition)
    // The result of GLOBAL_LOG_ACTIONS_FACTORY is cast to GlobalLogActions; a wrong type fails on
    // first resolution.
    single<GlobalLogActions> { GLOBAL_LOG_ACTIONS_FACTORY(this, it) as GlobalLogActions }
    single<ShareTechInfoExecutor> { ShareTechInfoFactory(this, it) as ShareTechInfoExecutor }
    single(definition = SessionFactory)
    // The mapper is keyed by CurrentMatchDataMapper after a cast of the result of
    // SingleCurrentMatchDataMapperFactory.
    single<CurrentMatchDataMapper> { SingleCurrentMatchDataMapperFactory(this, it) as CurrentMatchDataMapper }
    // CurrentMatchMapper delegates to the entry on the line above, so both keys return the one
    // mapper that was built there.
    single<CurrentMatchMapper> { get<CurrentMatchDataMapper>() }
    single(definition = ContextProviderDefinition)
    customLinkifySingle()
    single(definition = LoginStorageDefinition)
    // LoginStorage is written with its full app.storage package, and its one dependency is
    // inferred from its constructor.
    single { app.storage.LoginStorage(get()) }
    single(definition = PaymentServiceDefinition)
    single(definition = ApplicationBillingDefinition)

    // The main screen (BrireMexFragment, the start destination of the main navigation): its view
    // model and the ids, banners and main repositories it reads, with their mappers.
    viewModel(definition = MainMatchesViewModelDefinition)
    single {
        // BetRadarIdMapper and LiveMatchMerger are registered just below. That works because the
        // lookups run at first creation, after the whole module has loaded.
        IdsRepositoryImpl(
            apiScope = get(),
            betRadarIdMapper = get<BetRadarIdMapper>(),
            matchVideosMapper = get<LiveMatchMerger>(),
        )
    }
    // IdsRepository returns the IdsRepositoryImpl built above, so both keys share it.
    single<IdsRepository> { get<IdsRepositoryImpl>() }
    // No-argument mapper; this single is the instance IdsRepositoryImpl receives as
    // betRadarIdMapper.
    single { BetRadarIdMapper() }
    // No-argument merger; this single is the instance IdsRepositoryImpl receives as
    // matchVideosMapper.
    single { LiveMatchMerger() }
    single(definition = bannersRepositoryDefinition)
    // ListFileLoader is answered by a BannersFileLoader built over the
    // app.storage.BlurHashImageCache entry, which is requested by concrete class.
    single<ListFileLoader> { BannersFileLoader(get<app.storage.BlurHashImageCache>()) }
    single(definition = SingleUsecaseDefinition)
    // The result of DependentServiceDefinition is stored under the concrete MainRepositoryImpl
    // class after a cast.
    single<MainRepositoryImpl> { DependentServiceDefinition(this, it) as MainRepositoryImpl }
    single(definition = LoginRequestFactory)
    single(definition = RequestHandlerFactory)
    single(definition = CompositeServiceFactory)
    // Two MainStateMapper types meet here. The key is app.mapping2.MainStateMapper and the value
    // is whatever is registered for mainstate.MainStateMapper.
    single<app.mapping2.MainStateMapper> { get<mainstate.MainStateMapper>() }
    single(definition = MainMatchesFilterStoreDefinition)
    // The splash screens the splash fragment's view model (app.splash.SplashViewModel) shows.
    single {
        // Every dependency is inferred from its parameter type. splashScreensMapper is satisfied
        // by the SplashScreenFileReader registered below when that parameter is declared as
        // SplashScreenMapper.
        SplashScreenRepositoryImpl(
            logger = get(),
            apiScope = get(),
            splashScreensMapper = get(),
            remoteSettingsGetter = get(),
            splashScreensStorage = get(),
        )
    }
    // The reader is stored under SplashScreenMapper only, so a request for SplashScreenFileReader
    // by class finds no entry here.
    single<SplashScreenMapper> { SplashScreenFileReader() }
    // The live videos screen (MellaVexFragment of the main navigation).
    viewModel(definition = BetsViewModelDefinition)
    single(definition = LiveVideosRepositoryDefinition)
    single(definition = MatchVideoMapperDefinition)
    // errorMessageHandler is inferred from this constructor's own parameter type, independently of
    // the same-named argument of DriveWinnersItemsMapperImpl above.
    single { DefaultProviderItemFactory(errorMessageHandler = get()) }
}

/**
 * What the user session (UserRepositoryImpl) and the promo code use case need besides the above:
 * the push token hand-off, the bonuses mapper, the user's server calls and the promo code resolver.
 */
private val sessionDependencyModule = module {
    // TokenSenderImpl is exposed only through the TokenSender key, and its one dependency is
    // inferred.
    single<TokenSender> { TokenSenderImpl(get()) }
    // With a type argument and definition =, CouponWagerRepositoryFactory has to be declared as
    // returning KeyedListMapper or a subtype. The compiler checks this, so no cast appears.
    single<KeyedListMapper>(definition = CouponWagerRepositoryFactory)
    single(definition = UserApiWrapperDefinition)
    // UserStore returns the UserApiWrapperImpl entry, so both keys share the object that entry
    // holds.
    single<UserStore> { get<UserApiWrapperImpl>() }
    // This SbaInfoMapper is the app.coupon.wager one, keyed by its own class. The last line of
    // this module exposes it again as app.mapping2.SbaInfoMapper, so both keys share one instance.
    single { app.coupon.wager.SbaInfoMapper(get()) }
    single(definition = DeviceAwareServiceFactory)
    // StringTransformer here and KeyValueWriter in screenViewModelModule both delegate to
    // FAPromoCodeRepositoryImpl. The promo code repository entry therefore answers both keys.
    single<StringTransformer> { get<FAPromoCodeRepositoryImpl>() }
    // Logins: the login repository, its server calls (CredentialStore) and its post-login steps.
    single<LoginRepositoryImpl>(definition = ConfigServiceFactory)
    // Delegates to the LoginRepositoryImpl entry above, which ConfigServiceFactory builds, so the
    // interface and the class share one repository.
    single<LoginRepository> { get<LoginRepositoryImpl>() }
    // The result of LOGIN_PROCESSOR_FACTORY is cast to LoginProcessor when it is first requested.
    single<LoginProcessor> { LOGIN_PROCESSOR_FACTORY(this, it) as LoginProcessor }
    single(definition = UserApiRepositoryFactory)
    // This is app.user.network.UserRepositoryImpl, written in full. It is a different class from
    // the imported app.repository.impl.UserRepositoryImpl that the other entries in this file
    // request.
    single<CredentialStore> { get<app.user.network.UserRepositoryImpl>() }
    // DeviceTokenFetcher is built with one inferred dependency and exposed only as TokenFetcher.
    single<TokenFetcher> { DeviceTokenFetcher(get()) }
    single<app.mapping2.SbaInfoMapper> { get<app.coupon.wager.SbaInfoMapper>() }
}

/**
 * The view models of that generation which the screens of the main navigation inject (by
 * viewModel()), each built by its definition in app.di2 or di. The definitions typed Any are cast
 * to the class the screen asks for.
 */
private val screenViewModelModule = module {
    viewModel(definition = SplashViewModelFactory)
    // The links the splash fragment's DeepLinkListener resolves as it leaves for the main screen.
    single<DeepLinkAnalyzer>(definition = SingleAdapterDefinition)
    viewModel(definition = IntViewModelDefinition)
    viewModel(definition = FavouriteMatchesViewModelFactory)
    viewModel(definition = ScreenPromoViewModelFactory)
    viewModel(definition = IntLongViewModelFactory)
    viewModel(definition = ViewModelBindingsFactory)
    viewModel(definition = TWAIN_SPORT_VIEW_MODEL_FACTORY)
    viewModel(definition = SbaChestViewModelDefinition)
    viewModel(definition = CoefficientsSettingsViewModelProvider)
    viewModel(definition = WalletViewModelFactory)
    fourDependencyViewModel()
    oneDependencyViewModel()
    // Sign-in and recovery (quick login and pin codes are in QuickLoginModules).
    viewModel(definition = LoginViaPasswordViewModelDefinition)
    viewModel(definition = LoginViaSessionViewModelDefinition)
    // The key is SmsLoginViewModel, so screens must request that class. PhoneLoginViewModel is
    // called here as a definition with the scope and parameters, and its result is cast.
    viewModel<SmsLoginViewModel> { PhoneLoginViewModel(this, it) as SmsLoginViewModel }
    viewModel(definition = SecretViewModelFactory)
    viewModel(definition = RecoveryStep1ViewModelDefinition)
    viewModel(definition = RecoveryStep2ViewModelDefinition)
    // StringListViewModel is called as a definition, and its result is cast to
    // RecoveryStep3ViewModel, the only key for this entry.
    viewModel<RecoveryStep3ViewModel> { StringListViewModel(this, it) as RecoveryStep3ViewModel }
    viewModel(definition = RecoveryStep4ViewModelFactory)
    registrationViewModel2()
    // E-mail, notifications and feedback.
    viewModel<EmailChangeViewModel> { ListIpViewModelDefinition(this, it) as EmailChangeViewModel }
    viewModel(definition = EmailSettingsViewModelDefinition)
    // The cast to EnableNotificationsViewModel fails at the first injection if the factory builds
    // something else.
    viewModel<EnableNotificationsViewModel> { ENABLE_NOTIFICATIONS_VIEW_MODEL_FACTORY(this, it) as EnableNotificationsViewModel }
    viewModel(definition = PairViewModelDefinition)
    viewModel(definition = ListBooleanViewModelDefinition)
    viewModel(definition = feedbackResultViewModelDefinition)
    // The beta test screens.
    viewModel(definition = ToggleViewModelDefinition)
    viewModel(definition = ActualizeViewModelFactory)
    viewModel(definition = BetaTestSubscribed2ViewModelDefinition)
    // What the sign-in and search view models above ask for besides the start's definitions.
    single<HttpStatusErrorMapper> { WpServiceDefinition(this, it) as HttpStatusErrorMapper }
    single(definition = QuickLoginErrorMapperDefinition)
    single(definition = SettingsRefresherDefinition)
    // What the settings, sports, support, bet settings, e-mail and secret screens' view models above
    // ask for.
    single(definition = CoefficientsItemsProviderDefinition)
    // CoefficientsItemsProvider returns the DefaultCoefficientsItemsProvider entry.
    // CoefficientsItemsProviderDefinition on the line above is a separate registration.
    single<CoefficientsItemsProvider> { get<DefaultCoefficientsItemsProvider>() }
    // Keyed by the concrete AllSportsRepositoryImpl. SettingsSource further down delegates here,
    // so both keys share one repository.
    single<AllSportsRepositoryImpl> { ALL_SPORTS_REPOSITORY_FACTORY(this, it) as AllSportsRepositoryImpl }
    // A no-argument provider, shared as one instance.
    single { DefaultSupportContactsProvider() }
    single(definition = WebGamesRepositoryDefinition)
    // The result of EMAIL_ITEMS_SOURCE_FACTORY is stored under the concrete EmailItemsSourceImpl
    // class after a cast.
    single<EmailItemsSourceImpl> { EMAIL_ITEMS_SOURCE_FACTORY(this, it) as EmailItemsSourceImpl }
    single(definition = NoDependencyFactoryB)
    // A no-argument builder, shared as one instance.
    single { TechInfoBuilderImpl() }
    single(definition = ClockProviderFactory)
    single(definition = ProviderDefinition)
    // SportsIdsSortingType returns the SportsIdsSortingRepositoryImpl entry.
    single<SportsIdsSortingType> { get<SportsIdsSortingRepositoryImpl>() }
    single(definition = BetsHandlerFactory)
    single(definition = SportsSorterFactory)
    // This single is the instance EmailConfirmViewModel requests by the same fully written class.
    // Its two arguments are inferred from their parameter types.
    single { app.repository.impl.EmailRepository(apiScope = get(), userRepository = get()) }
    single(definition = WrapperServiceFactory)
    // What the registration, recovery, SMS login, feedback, favourites filter, search, chest and
    // timeline view models above ask for.
    single(definition = DynamicErrorMapFactory)
    // The result of PreferencesStoreDef is stored under the concrete RegistrationErrorStorageImpl
    // class after a cast.
    single<RegistrationErrorStorageImpl> { PreferencesStoreDef(this, it) as RegistrationErrorStorageImpl }
    single(definition = RegistrationRepositoryDefinition)
    single(definition = ChangePasswordRepositoryFactory)
    // The same FAPromoCodeRepositoryImpl entry that serves StringTransformer in
    // sessionDependencyModule also answers KeyValueWriter.
    single<KeyValueWriter> { get<FAPromoCodeRepositoryImpl>() }
    // This module is passed in as the argument, so anything CoreModuleDefinition declares on it
    // loads as part of screenViewModelModule.
    CoreModulesHolder.CoreModuleDefinition(this)
    single(definition = CacheUseCaseFactory)
    single(definition = PreferencesWrapperDefinition)
    single<FeedbackRepositoryImpl> { FeedbackRepositoryDef(this, it) as FeedbackRepositoryImpl }
    single(definition = FavouriteMatchesFilterStoreDefinition)
    // This key is app.match.list2.MenuItemsSource. The same sportItemsMapperDefinition is
    // registered again below under SportItemsMapper, which gives two separate singles, one per
    // key, each built by its own call of the definition.
    single<app.match.list2.MenuItemsSource>(definition = sportItemsMapperDefinition)
    single(definition = BalanceUseCaseFactory)
    // The four untyped get() calls are filled from SearchMatchesSourceImpl's constructor parameter
    // types, in order.
    single<SearchMatchesSource> { SearchMatchesSourceImpl(get(), get(), get(), get()) }
    single(definition = NoArgServiceFactory)
    single(definition = UserStorageFactory)
    // Per page: the page's parameters come with each request.
    factory(definition = ParamsModelFactory)
    single(definition = TimelineItemsFactoryProvider)
    // The settings, appearance and language screens, and what they read.
    viewModel(definition = PAGE_VIEW_MODEL_FACTORY)
    single(definition = AccountSettingsItemsDefinition)
    viewModel(definition = ConfirmViewModelDefinition)
    viewModel(definition = TenDependencyViewModelDefinition)
    // The type argument fixes the key as app.mapping2.ServerLanguageMapper, so TokenStoreFactory
    // has to be declared as returning that type or a subtype.
    single<app.mapping2.ServerLanguageMapper>(definition = TokenStoreFactory)
    single(definition = languagesRepositoryDefinition)
    // As above, BuilderServiceFactory has to return a LanguageItemSource, and this entry answers
    // only that key.
    single<LanguageItemSource>(definition = BuilderServiceFactory)
    // The result of SingleCustomApiUrlItemsMapperFactory is cast to CustomApiUrlItemsMapperImpl
    // and stored under that concrete class.
    single<CustomApiUrlItemsMapperImpl> { SingleCustomApiUrlItemsMapperFactory(this, it) as CustomApiUrlItemsMapperImpl }
    // The custom API (QA) screens: the API change dialog, the TestWidgets screen and the password gate
    // (the custom URL list and the request signing screen are customUrlModule and customApiSignModule).
    viewModel(definition = FormViewModelDefinition)
    viewModel(definition = TestWidgetsViewModelDefinition)
    viewModel(definition = CheckPasswordViewModelDefinition)
    // Line, live, results and favourites pages (the live screen is idViewModel()).
    viewModel(definition = IntParamViewModelFactory)
    single(definition = ConfigProviderFactory)
    // The result of SingleLineSportsRepositoryFactory is cast to LineSportsRepositoryImpl and
    // stored under that class.
    single<LineSportsRepositoryImpl> { SingleLineSportsRepositoryFactory(this, it) as LineSportsRepositoryImpl }
    single(definition = LiveSportsStoreDefinition)
    single(definition = TimeFilterFetcherProvider)
    idViewModel()
    // MatchReorderer returns the SportsSorter entry, so reordering and sorting go through one
    // object when that entry is a single.
    single<MatchReorderer> { get<SportsSorter>() }
    // This is the second registration of sportItemsMapperDefinition. It is keyed by
    // SportItemsMapper and yields its own instance, separate from the MenuItemsSource one.
    single<SportItemsMapper>(definition = sportItemsMapperDefinition)
    // The result of ChampMatchesFilterStoreDef is cast to the concrete ChampMatchesFilterStoreImpl
    // key.
    single<ChampMatchesFilterStoreImpl> { ChampMatchesFilterStoreDef(this, it) as ChampMatchesFilterStoreImpl }
    // SettingsSource delegates to the AllSportsRepositoryImpl single above, so both keys share it.
    single<SettingsSource> { get<AllSportsRepositoryImpl>() }
    // The live screen's banners.
    viewModel(definition = BannersViewModelProvider)
    // BannerFilter returns the BannerFilterImpl entry.
    single<BannerFilter> { get<BannerFilterImpl>() }
    // BannersRepository returns the BannersRepositoryImpl entry.
    single<BannersRepository> { get<BannersRepositoryImpl>() }
    // BannerItemsMapperDefinition has to return BannerListProvider or a subtype, which the
    // compiler checks.
    single<BannerListProvider>(definition = BannerItemsMapperDefinition)
    // A results page of one sport (SportResultsFragment): the sport and the results screen's filter come first.
    viewModel { (sport: app.drive.Sport, sportResultsFilterRepository: app.domain.auth.SportResultsFilterRepository) ->
        SportResultsViewModel(
            sport = sport,
            appReport = get<AppReportComposite>(),
            resultsRepository = get(),
            sportResultsContentMapper = get(),
            sportResultsFilterRepository = sportResultsFilterRepository,
        )
    }
    // The type argument makes ResultsRepository the key, and TokenServiceFactory's return type has
    // to conform to it.
    single<ResultsRepository>(definition = TokenServiceFactory)
    single<ItemsSource>(definition = WalletSingleDefinition)
    viewModel(definition = IntArgViewModelFactory)
    // factory creates a new settings state object on each request, so the consumers do not share
    // it.
    factory(definition = ObservableSettingsStateDefinition)
    single(definition = ErrorMapperImplDefinition)
    viewModel(definition = PaymentViewModelDefinition)
    // Identification: the form, the selfie and the e-mail code screens.
    viewModel(definition = ListViewModelFactory)
    single<IdentificationRepositoryImpl> { IdentificationRepositoryDef(this, it) as IdentificationRepositoryImpl }
    single(definition = identityPhotoStorageDefinition)
    // The result is cast to NetworkErrorMapper. EmailConfirmViewModel just below asks for
    // NetworkErrorMapper2, which is a different key.
    single<NetworkErrorMapper> { SingleNetworkErrorMapperFactory(this, it) as NetworkErrorMapper }
    viewModel<IdentificationSelfieViewModel> { THREE_DEPENDENCY_VIEW_MODEL_FACTORY(this, it) as IdentificationSelfieViewModel }
    // inputModels is the only value read from parametersOf. Koin checks it only as a List, since
    // the element type ValidatedInput is erased at runtime.
    viewModel { (inputModels: List<ValidatedInput>) ->
        EmailConfirmViewModel(
            application = androidApplication(),
            inputModels = inputModels,
            emailRepository = get<app.repository.impl.EmailRepository>(),
            userRepository = get<UserRepositoryImpl>(),
            errorMessageHandler = get<NetworkErrorMapper2>(),
        )
    }
    single(definition = EventsBridgeFactory)
    // Promotions and media: the drive, the esports and TV link screens, network traffic, updates.
    viewModel(definition = DriveViewModelFactory)
    // The drive header's countdown (DriveHeaderTimerFragment), as FeatureModulesHolder.FeatureModuleFive, which nothing loads, defines it.
    viewModel(definition = LongViewModelDefinition)
    single(definition = SingleSharedPrefsFactory)
    viewModel(definition = SixDependencyViewModelDefinition)
    fiveDependencyViewModel()
    single(definition = LinkTvRepositoryProvider)
    viewModel(definition = NetworkTrafficStep1ViewModelFactory)
    single { VntStep1ContentMapper() }
    // The result of TrafficEntryBuilderDef is cast to TrafficEntryBuilderImpl and stored under
    // that concrete key.
    single<TrafficEntryBuilderImpl> { TrafficEntryBuilderDef(this, it) as TrafficEntryBuilderImpl }
    single(definition = NetworkTrafficSearcherDefinition)
    // VntSearchViewModelDef is called as a definition, and its result is cast to
    // VNTSearchViewModel, the key the search screen must request.
    viewModel<VNTSearchViewModel> { VntSearchViewModelDef(this, it) as VNTSearchViewModel }
    viewModel(definition = ApkDownloadViewModelDefinition)
    single(definition = ApkDownloadControllerFactory)
    // The UpdateItemsSource key gets its own UpdateItemsProvider, built here from two inferred
    // dependencies. It is a separate instance from the one registered on the next line under
    // UpdateItemsProvider.
    single<UpdateItemsSource> { UpdateItemsProvider(application = get(), languageSettings = get()) }
    // Keyed by the UpdateItemsProvider class. Requests for UpdateItemsSource do not reach this
    // entry.
    single<UpdateItemsProvider>(definition = updateItemsProviderDefinition)
    // The rules screen, the champ matches screen, the update and set-password screens, the
    // security settings, the phone code screen and the second registration step.
    single<RulesRepository> { get<RulesRepositoryImpl>() }
    viewModel(definition = ChampMatchesViewModelDefinition)
    // TopMatchesIdsRepository returns the app.repository.impl.SettingsRefresher entry.
    single<TopMatchesIdsRepository> { get<SettingsRefresher>() }
    // factory builds a new champ matches repository on each request, so each view model gets its
    // own.
    factory(definition = ChampMatchesRepositoryProvider)
    single(definition = ChampMatchesItemsBuilderDefinition)
    // The key is the imported app.mapping2.ChampMatchesMapper, and the value is a new
    // app.coupon.wager.ChampMatchesMapper with the same simple name.
    single<ChampMatchesMapper> { app.coupon.wager.ChampMatchesMapper() }
    viewModel(definition = ApkDownloadViewModelFactory)
    viewModel(definition = newPasswordViewModelDefinition)
    viewModel(definition = securityInfoViewModelDefinition)
    single<SecurityItemsBuilder>(definition = SecurityItemsBuilderDefinition)
    viewModel(definition = ScreenViewModelDefinition)
    // ChangePasswordInteractor returns the ChangePasswordRepositoryImpl entry.
    single<ChangePasswordInteractor> { get<ChangePasswordRepositoryImpl>() }
    viewModel(definition = RegistrationViewModelDefinition)
    // A payment's web page: the payment comes first.
    viewModel { (payment: app.payments.Payment) ->
        PaymentWebViewModel(payment = payment, jsCheckerRepository = get<JsCheckRepositoryImpl>(), userRepository = get<UserRepositoryImpl>(), transactionsUpdateEventSender = get<EventEmitter>())
    }
    // The beta test screens for a user who isn't subscribed or is on review; needUpdate comes first.
    viewModel { (showSuccess: Boolean) ->
        BTOnReviewViewModel(
            showSuccess = showSuccess,
            betaTestStorage = get<BetaTestStorage>(),
            betaTestRepository = get<BetaTestRepositoryImpl>(),
            globalBlockLoading = get(),
            errorMessageHandler = get<NetworkErrorMapper2>(),
        )
    }
    // actualizeOnStart must be the first parametersOf value and a Boolean, or creation fails
    // inside Koin. betaTestRepository is the BetaTestRepositoryImpl entry that also answers
    // BetaTestRepository.
    viewModel { (actualizeOnStart: Boolean) ->
        NotSubscribedViewModel(
            actualizeOnStart = actualizeOnStart,
            application = androidApplication(),
            betaTestStorage = get<BetaTestStorage>(),
            betaTestRepository = get<BetaTestRepositoryImpl>(),
            globalBlockLoading = get(),
            errorMessageHandler = get<NetworkErrorMapper2>(),
        )
    }
}

/**
 * The view models of that generation which its dialogs and inner screens inject, each built by its
 * definition in app.di2. The definitions typed Any are cast to the class the screen asks for.
 */
private val dialogViewModelModule = module {
    viewModel(definition = BetStepViewModelFactory)
    // The result of COUPON_TAB_VIEW_MODEL_FACTORY is cast to CouponTabViewModel, the key the
    // coupon tab must request.
    viewModel<CouponTabViewModel> { COUPON_TAB_VIEW_MODEL_FACTORY(this, it) as CouponTabViewModel }
    viewModel(definition = BetRadarIdViewModelFactory)
    // VideoStakesViewModel is called as a definition, and its result is cast to ElvaLioViewModel.
    viewModel<ElvaLioViewModel> { VideoStakesViewModel(this, it) as ElvaLioViewModel }
    viewModel(definition = ShareBetDialogViewModelFactory)
    // app.di2.ScreenViewModel is written in full and called as a definition. Its result is cast to
    // app.fenriNor.ShareBetViewModel.
    viewModel<app.fenriNor.ShareBetViewModel> { app.di2.ScreenViewModel(this, it) as app.fenriNor.ShareBetViewModel }
    viewModel(definition = qrCodeViewModelDefinition)
    paramViewModel()
    viewModel<LinkEditViewModel> { LIST_PARAM_VIEW_MODEL_FACTORY(this, it) as LinkEditViewModel }
    viewModel<LivechatRateChatViewModel> { LiveChatRatingViewModelDefinition(this, it) as LivechatRateChatViewModel }
    viewModel(definition = liveMatchesPageViewModelDefinition)
    viewModel(definition = MatchBetViewModelFactory)
    // ReportListViewModelDef's result is cast to PromoCodeViewModel, so a wrong type fails at the
    // first injection.
    viewModel<PromoCodeViewModel> { ReportListViewModelDef(this, it) as PromoCodeViewModel }
    viewModel(definition = SecurityQuestionViewModelDefinition)
    // FileIntViewModel is called as a definition, and its result is cast to SelectPhotoViewModel.
    viewModel<SelectPhotoViewModel> { FileIntViewModel(this, it) as SelectPhotoViewModel }
    viewModel<StatisticsViewModel> { StatisticsViewModelDefinition(this, it) as StatisticsViewModel }
    viewModel<AddToFavouriteMatchesViewModel> { HEADER_VIEW_MODEL_FACTORY(this, it) as AddToFavouriteMatchesViewModel }
    viewModel(definition = ScreenDependentViewModelDefinition)
    // BOOLEAN_SCREEN_VIEW_MODEL_FACTORY's result is cast to ProxyUrlViewModel, the only key for
    // this entry.
    viewModel<ProxyUrlViewModel> { BOOLEAN_SCREEN_VIEW_MODEL_FACTORY(this, it) as ProxyUrlViewModel }
    viewModel<UpdateDialogViewModel> { UpdateDialogViewModelDef(this, it) as UpdateDialogViewModel }
    viewModel(definition = LoginStateViewModelFactory)
    viewModel(definition = UserEditStepViewModelDefinition)
    viewModel(definition = UserEditViewModelDefinition)
    viewModel(definition = ListApplicationViewModelDefinition)
    viewModel(definition = CouponDialogViewModelFactory)
    // SCREEN_DEPENDENCY_VIEW_MODEL_FACTORY's result is cast to CouponSettingsDialogViewModel.
    viewModel<CouponSettingsDialogViewModel> { SCREEN_DEPENDENCY_VIEW_MODEL_FACTORY(this, it) as CouponSettingsDialogViewModel }
    viewModel(definition = ApplicationViewModelFactory)
    twoDependencyViewModel2()
    // What the share, favourites loading and user edit view models above ask for.
    single<ShareBetLinkProvider> { object : ShareBetLinkProvider {} }
    // The result of BetServiceDefinition is cast to FavouriteMatchesPresenter and stored once.
    single<FavouriteMatchesPresenter> { BetServiceDefinition(this, it) as FavouriteMatchesPresenter }
    // An alias, so the items source and the presenter are one object.
    single<FavouriteMatchesItemsSource> { get<FavouriteMatchesPresenter>() }
    // The result of UserEditRepositoryDef is stored under the concrete UserEditRepositoryImpl
    // class.
    single<UserEditRepositoryImpl> { UserEditRepositoryDef(this, it) as UserEditRepositoryImpl }
    single<UserEditBundleMapper> { UserEditBundleMapperDef(this, it) as UserEditBundleMapper }
    single(definition = BetRadarUrlResolverDefinition)
    // The result of GIF_REPOSITORY_FACTORY is cast to GifRepositoryImpl and stored under that
    // class.
    single<GifRepositoryImpl> { GIF_REPOSITORY_FACTORY(this, it) as GifRepositoryImpl }
    // A new facade is made per request, but every facade wraps the same GifRepositoryImpl single
    // from the line above.
    factory { app.repository.GifRepositoryFacade(get<GifRepositoryImpl>()) }
    // A new ContentMapper per request, with its one dependency inferred from the constructor.
    factory { app.content.ContentMapper(get()) }
    // LinkImplType is built with the Application, which has to be registered at Koin start.
    single { LinkImplType(androidApplication()) }
    // LinkType returns the LinkImplType single above, so both keys share it.
    single<LinkType> { get<LinkImplType>() }
    // The mappers of the BestExpress screen's view model (scoreModule).
    BestExpressMappersModule(this)
    // What the bet settings, video stakes, coupon tab, live page, match tab, history details and
    // photo view models above ask for; the repositories of a page or match take its parameters.
    single<BetSettingsContentBuilderImpl> { SingleBetSettingsContentBuilderFactory(this, it) as BetSettingsContentBuilderImpl }
    // factory runs ReplayParamsFactory on every request, with that request's parameters.
    factory(definition = ReplayParamsFactory)
    // CouponContentMapper receives the single CoefficientsChangesCache from
    // mainFlowDependencyModule, the same cache the other coupon entries use.
    single { CouponContentMapper(get<CoefficientsChangesCache>()) }
    // A new repository per request. it forwards the caller's parameters, so each page's repository
    // is built from its own values.
    factory<LiveMatchesRepository> { LiveMatchesRepositoryFactory(this, it) as LiveMatchesRepository }
    // The four untyped get() calls are filled from CategoriesRepositoryImpl's parameter types, in
    // order.
    single { CategoriesRepositoryImpl(get(), get(), get(), get()) }
    // A new MatchRepository per request, built by LongParamServiceDefinition from that request's
    // parameters.
    factory<MatchRepository> { LongParamServiceDefinition(this, it) as MatchRepository }
    applicationTripleSingle()
    // The result of LiveMatchesBuilderDef is cast to LiveMatchesBuilderImpl and stored under that
    // class.
    single<LiveMatchesBuilderImpl> { LiveMatchesBuilderDef(this, it) as LiveMatchesBuilderImpl }
    // LiveMatchesBuilder is registered through its own definition rather than as an alias of the
    // line above, so whether it shares that instance depends on LiveMatchesBuilderDefinition.
    single<LiveMatchesBuilder>(definition = LiveMatchesBuilderDefinition)
    single(definition = NoDependencyFactory)
    // The definition is written with its full di package.
    single(definition = di.PhotoOptionsSourceDefinition)
    // What the match and bonus info screens' view models (ViewModelModule.kt) ask for.
    single<app.timeline.MatchTabsMapper>(definition = SimpleDefinition)
    // FavouritesRepository returns the FavouriteMatchesRepositoryImpl entry.
    single<FavouritesRepository> { get<FavouriteMatchesRepositoryImpl>() }
    single(definition = shareNavProviderDefinition)
    // ShareNavProvider is keyed here through SingleResolverDefinition. shareNavProviderDefinition
    // on the line above is a separate registration.
    single<ShareNavProvider>(definition = SingleResolverDefinition)
    factoryWithId()
    // SimpleStoreFactory has to return BonusInfoRepository or a subtype.
    single<BonusInfoRepository>(definition = SimpleStoreFactory)
    // The guide, the sport and time filters, the fast-bet, bet-type and default stake dialogs, the
    // channel edit, identification failure and SBA animation dialogs.
    viewModel(definition = GuideThemeAndNavStyleViewModelFactory)
    viewModel(definition = SixDependencyCardViewModelDefinition)
    single(definition = SportSelectionMapperFactory)
    viewModel(definition = TwoDependencyViewModelDefinition)
    // ViewModelPairDefinition's result is cast to FavouriteMatchesFilterViewModel.
    viewModel<FavouriteMatchesFilterViewModel> { ViewModelPairDefinition(this, it) as FavouriteMatchesFilterViewModel }
    viewModel(definition = FastBetViewModelDefinition)
    viewModel(definition = ScreenViewModelFactory)
    // fromScreen is the only parametersOf value. gameSettings looks up the entry keyed by the
    // class argument BetSettingsStorage and hands it on typed as BalanceStore, so that storage
    // object must also implement BalanceStore.
    viewModel { (fromScreen: Screen) ->
        DefaultStakeViewModel(
            application = androidApplication(),
            userRepository = get<UserRepositoryImpl>(),
            currenciesRepository = get<BetCurrencyProvider>(),
            remoteSettingsGetter = get<AppSettingsStore>(),
            appReport = get<AppReportComposite>(),
            fromScreen = fromScreen,
            gameSettings = get<BalanceStore>(BetSettingsStorage::class),
        )
    }
    // EditChannelViewModelDef's result is cast to EditChannelViewModel when the dialog first asks
    // for it.
    viewModel<EditChannelViewModel> { EditChannelViewModelDef(this, it) as EditChannelViewModel }
    viewModel(definition = IdentificationFailedViewModelProvider)
    viewModel(definition = EventViewModelLambda)
    // The match header's video and timeline tabs; the timeline's sport id and bet radar id come
    // first and go on to its repository.
    viewModel(definition = MatchVideoViewModelFactory)
    // There is no cast here, so MatchTypeRepositoryDefinition's declared return type already
    // conforms to MatchTypeRepository.
    single<MatchTypeRepository> { MatchTypeRepositoryDefinition(this, it) }
    // params is the caller's whole ParametersHolder, passed unchanged to the
    // TimelineRepositoryImpl lookup. If that entry is a single, the values are read only when it
    // is first created. TimelineItemsFactoryImpl is resolved with no parameters.
    viewModel { params ->
        HeaderTabTimelineViewModel(get<TimelineRepositoryImpl>(parameters = { params }), get<TimelineItemsFactoryImpl>())
    }
    // The bonus chest screen (SbaFragment) and the logged-in header's hint, as app.di2.AppModules2
    // declares them.
    viewModel { SbaViewModel(sbaBridge = get<SbaBonusChestStore>(), application = get(), userRepository = get(), languageSettings = get(), remoteSettingsGetter = get()) }
    // A level's page of it (SbaBonusFragment) for its chest, which claims the level's freebet.
    single { SbaRepositoryImpl(apiScope = get()) }
    // chest must be the first parametersOf value, typed SbaBonusChest. sbaBridge is the
    // SbaBonusChestStore entry that SbaViewModel also reads, and sbaRepository is the
    // SbaRepositoryImpl single above.
    viewModel { (chest: SbaBonusChest) -> SbaBonusViewModel(appReport = get(), sbaBridge = get<SbaBonusChestStore>(), application = get(), sbaRepository = get<SbaRepositoryImpl>(), sbaBonusChest = chest, userRepository = get(), errorMessageHandler = get(), remoteSettingsGetter = get()) }
    // The info sheet of a server bonus (bonusinfo.BonusInfoDialog, the balance's bonus rows).
    single { DefaultBonusInfoItemsBuilder(application = get(), languageSettings = get()) }
    // BonusViewModelDefinition builds the bonus info dialog's view model.
    viewModel(definition = BonusViewModelDefinition)
    // SbaButtonHintStoreDefinition has to return SbaButtonHintStore or a subtype.
    single<SbaButtonHintStore>(definition = SbaButtonHintStoreDefinition)
    // The bet history tabs (HistoryTabsFragment) and their history repository.
    viewModel(definition = ProfileViewModelDefinition)
    // The result of CacheServiceDefinition is cast to HistoryRepositoryImpl and stored under that
    // class.
    single<HistoryRepositoryImpl> { CacheServiceDefinition(this, it) as HistoryRepositoryImpl }
    // OrderSyncService returns the HistoryRepositoryImpl single above, so both keys share one
    // history repository.
    single<OrderSyncService> { get<HistoryRepositoryImpl>() }
    // Their pages (app.history3.HistoryFragment), the pages' rows and a bet's details dialog.
    viewModel { (type: app.drive.HistoryPageRequest) -> app.history3.HistoryViewModel(get(), type, get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The factory is built directly, keyed by the app.history4 interface. Settings are requested
    // as AppSettingsStore.
    single<app.history4.HistoryItemsFactory> { app.history4.HistoryItemsFactoryImpl(errorMessageHandler = get(), remoteSettingsGetter = get<AppSettingsStore>()) }
    // Each details view model gets a new DefaultListItemMapper made here rather than from Koin.
    // item, the only parametersOf value, is the last constructor argument.
    viewModel { (item: app.drive.HistoryItem) -> app.history.HistoryDetailsViewModel(list.background.DefaultListItemMapper(), get(), item) }
}

/**
 * The storage and settings module of that generation, its API scope as ServiceProvider, its
 * currency and tech info modules, the definitions above, the drive screen's tabs, the view models
 * of the screens and dialogs, the quick login module, and the view models of the BestExpress screen and
 * dialog and of BetSuccess.
 */
val mainFlowDependencyModules: List<Module> = listOf(
    AppModule.appModule,
    serviceProviderModule,
    ttModule,
    profileModule,
    techInfoModule,
    errorEventModule,
    mainFlowDependencyModule,
    // The banner filter of the main and live screens' items.
    bannerFilterModule,
    // The live pages' filter.
    liveMatchesFilterModule,
    sessionDependencyModule,
    // The tabs of the drive screen (DriveFragment): the winners table and the user's tickets.
    winnersModule,
    myTicketModule,
    screenViewModelModule,
    scoreModule,
    dialogViewModelModule,
    // Quick login: its storage and repository, the pin code, quick login and biometrics view models.
    *QuickLoginModules.modules.toTypedArray(),
    betSheetModule,
    resultModule,
    // The custom URL list, the request signing screen, the profile tabs, the live screen's mapper
    // and the second network traffic step.
    customUrlModule,
    // The rules screen's view model and repository.
    SingleModuleHolder.module,
    customApiSignModule,
    profileTabModule,
    liveScreenMapperModule,
    regionListDetailModule,
)
