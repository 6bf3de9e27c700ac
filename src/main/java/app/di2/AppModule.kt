package app.di2

import android.content.SharedPreferences
import app.contracts.AccessTokenStore
import app.contracts.AuthStateStore
import app.contracts.AuthTokenStorage
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.contracts.QuariTiaStore
import app.contracts.FlagsStorage
import app.contracts.LastScreenStore
import app.contracts.LiveChatStateHolder
import app.contracts.LocalSplashScreenStore
import app.contracts.OfflineModeStore
import app.contracts.PasswordCheckStore
import app.contracts.PendingFlowHolder
import app.contracts.ProxySettings
import app.contracts.PushTokenStore
import app.contracts.ResettableFlowStore
import app.contracts.RetryCountStorage
import app.contracts.SessionStorage
import app.contracts.ToggleFlowStore
import app.contracts.UiSettingsStore
import app.contracts.UserProfileStore
import app.contracts.LanguageStorage
import app.storage.AbTestStorage
import app.storage.AppSettingsStorageImpl
import app.storage.BetSettingsStorage
import app.storage.BetaTestStorage
import app.storage.BlurHashImageCache
import app.storage.BonusesSnapshotCacheStorage
import app.storage.CategoriesCacheStorage
import app.storage.ChangeableCoefficientStorage
import app.storage.ChannelStorage
import app.storage.ClientInfoStorage
import app.storage.CouponStorageImpl
import app.storage.ObroNoStorage
import app.storage.QuariTiaStorage
import app.storage.FirstLaunchInitializer
import app.storage.FlagsStorageImpl
import app.storage.HttpDataStorageImpl
import app.storage.InMemoryKeyTracker
import app.storage.JsonConfigStorageImpl
import app.storage.LanguageSettingsStorage
import app.storage.LinksStorageImpl
import app.storage.LiveChatStateImpl
import app.storage.LocalBonusStorage
import app.storage.NewYearStorage
import app.storage.NotificationStatusStorage
import app.storage.PromoCodeStorageImpl
import app.storage.ProxySettingsStorage
import app.storage.PushTokenStorage
import app.storage.SearchQueriesStorage
import app.storage.SettingsDependencies
import app.storage.SplashScreenStorage
import app.storage.SportsIdsSortingStorage
import app.storage.StatisticStorage
import app.storage.BrareRexStorageImpl
import app.storage.UasDepositStorage
import app.storage.UpdateSeenStorage
import app.storage.UpdateSettingsStorageImpl
import app.storage.UserStorage
import app.storage.ServerMainCacheStorage
import app.usersession.LiveChatTokenStorage
import app.config.AppSettings
import app.config.AppSettingsStore
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.dsl.module
import android.app.Application
import app.error2.AttachmentSizeErrorMapper
import app.error2.CouponErrorMapper
import app.error2.GeneralErrorMapper
import app.error2.NetworkErrorMapper2
import app.error2.StakeCodeErrorMapper

/**
 * Holds the Koin module for the storage and settings graph. Because it is a `val` on an `object`,
 * the module is built once, the first time `AppModule` is used. Building the module only records
 * the definitions. No storage instance exists until something resolves it.
 */
object AppModule {

    /**
     * Every entry is a `single`, so each registered type gets one shared instance per Koin
     * container. Koin creates it lazily on the first `get` and reuses it after that. The order of
     * the entries does not decide the order of construction. Each definition resolves its own
     * dependencies when it is first requested, so entries can be moved around freely. A dependency
     * cycle between definitions would only show up at resolution time, not when the module is
     * loaded.
     */
    val appModule = module {

        // Firestore
        single<FirebaseFirestore>(definition = FirestoreDefinition.INSTANCE)

        // HttpDataStorageImpl
        single<HttpDataStorageImpl>(definition = DualDependencyFactory.instance)

        // SharedPreferences
        single<SharedPreferences>(definition = AppPreferencesProvider.INSTANCE)

        // LiveChatStateHolder
        single<LiveChatStateHolder>(definition = LiveChatStateHolderDefinition.instance)

        // LiveChatStateImpl
        single<LiveChatStateImpl>(definition = LiveChatStateImplDefinition.INSTANCE)

        // LocalSplashScreenStore
        single<LocalSplashScreenStore>(definition = LocalSplashScreenStoreDefinition.INSTANCE)

        // SplashScreenStorage
        single<SplashScreenStorage>(definition = PreferencesStoreDefinition5.INSTANCE)

        // UserStorage
        single<UserStorage>(definition = ApplicationPreferencesSingleDefinition.INSTANCE)

        // UpdateSeenStorage
        single<UpdateSeenStorage>(definition = PreferencesStoreProvider.INSTANCE)

        // StatisticStorage
        single<StatisticStorage>(definition = PreferenceStoreFactory2.INSTANCE)

        // SportsIdsSortingStorage
        single<SportsIdsSortingStorage>(definition = SportsIdsSortingStorageDefinition.instance)

        // SearchQueriesStorage
        single<SearchQueriesStorage>(definition = PreferencesStoreDefinition.INSTANCE)

        // SessionStorage
        single<SessionStorage>(definition = SessionStorageDefinition.INSTANCE)

        // ClientInfoStorage
        single<ClientInfoStorage>(definition = PreferencesStoreDefinition2.INSTANCE)

        // PushTokenStore
        single<PushTokenStore>(definition = PushTokenStoreDefinition.INSTANCE)

        // PushTokenStorage
        single<PushTokenStorage>(definition = PreferencesStoreDefinition4.INSTANCE)

        // AppSettings
        single<AppSettings>(definition = DelegatedLookupDefinition.INSTANCE)

        // AppSettingsStore
        single<AppSettingsStore>(definition = SingleStorageDefinition.INSTANCE)

        // LastScreenStore
        single<LastScreenStore>(definition = LastScreenStoreDefinition.INSTANCE)

        // JsonConfigStorageImpl
        single<JsonConfigStorageImpl>(definition = ApplicationSingleDefinition.INSTANCE)

        // AuthTokenStorage
        single<AuthTokenStorage>(definition = AuthTokenStorageDefinition.INSTANCE)

        // LiveChatTokenStorage
        single<LiveChatTokenStorage>(definition = PreferenceStoreFactory.INSTANCE)

        // PasswordCheckStore
        single<PasswordCheckStore>(definition = PreferencesStoreFactory.instance)

        // LocalBonusStorage
        single<LocalBonusStorage>(definition = DefaultApiFactory.instance)

        // BlurHashImageCache
        single<BlurHashImageCache>(definition = BlurHashImageCacheDefinition.INSTANCE)

        // BetaTestStorage
        single<BetaTestStorage>(definition = SharedPreferencesStorageDefinition.instance)

        // OfflineModeStore
        single<OfflineModeStore>(definition = ServiceLookupFactory.INSTANCE)

        // ObroNoStorage
        single<ObroNoStorage>(definition = SharedPreferencesStoreDefinition.INSTANCE)

        // LinksStorageImpl
        single<LinksStorageImpl>(definition = LinksStorageDefinition.INSTANCE)

        // CouponStorageImpl
        single<CouponStorageImpl>(definition = CouponStorageDefinition.INSTANCE)

        // PromoCodeStorageImpl
        single<PromoCodeStorageImpl>(definition = PromoCodeStorageDefinition.INSTANCE)

        // ToggleFlowStore
        single<ToggleFlowStore>(definition = ToggleFlowStoreDefinition.instance)

        // NotificationStatusStorage
        single<NotificationStatusStorage>(definition = ContextRepositoryFactory.INSTANCE)

        // ResettableFlowStore
        single<ResettableFlowStore>(definition = SettingsStoreFactory2.INSTANCE)

        // PendingFlowHolder
        single<PendingFlowHolder>(definition = PendingFlowHolderDefinition.instance)

        // UserProfileStore
        single<UserProfileStore>(definition = UserProfileStoreDefinition.INSTANCE)

        // ServerMainCacheStorage
        single<ServerMainCacheStorage>(definition = ServerMainCacheStorageDefinition.INSTANCE)

        // InMemoryKeyTracker
        single<InMemoryKeyTracker>(definition = SimpleServiceDefinition.INSTANCE)

        // AbTestStorage
        single<AbTestStorage>(definition = PreferencesStoreDefinition3.INSTANCE)

        // RetryCountStorage
        single<RetryCountStorage>(definition = DelegatedSettingsDefinition.INSTANCE)

        // ProxySettings
        single<ProxySettings>(definition = SingleCastRepositoryDefinition.INSTANCE)

        // ProxySettingsStorage
        single<ProxySettingsStorage>(definition = ProxySettingsStorageDefinition.INSTANCE)

        // FlagsStorage
        single<FlagsStorage>(definition = ResolverDefinition.INSTANCE)

        // FlagsStorageImpl
        single<FlagsStorageImpl>(definition = SharedPreferencesSingleDefinition.INSTANCE)

        // UiSettingsStore
        single<UiSettingsStore>(definition = UiSettingsStoreDefinition.INSTANCE)

        // AppSettingsStorageImpl
        single<AppSettingsStorageImpl>(definition = SettingsStorageFactory.INSTANCE)

        // CoefficientChangeSettings
        single<CoefficientChangeSettings>(definition = SettingsStoreFactory.instance)

        // ChangeableCoefficientStorage
        single<ChangeableCoefficientStorage>(definition = PreferencesRepoFactory.instance)

        // BalanceStore
        single<BalanceStore>(definition = BalanceStoreDefinition.INSTANCE)

        // BetSettingsStorage
        single<BetSettingsStorage>(definition = SettingsRepositoryFactory.INSTANCE)

        // LanguageStorage
        single<LanguageStorage>(definition = LanguageStorageDefinition.INSTANCE)

        // LanguageSettingsStorage
        single<LanguageSettingsStorage>(definition = SharedPrefsStoreDefinition.INSTANCE)

        // SettingsDependencies
        single<SettingsDependencies>(definition = PreferencesStoreFactory3.instance)

        // AuthStateStore
        single<AuthStateStore>(definition = AuthStateStoreDefinition.INSTANCE)

        // CategoriesCacheStorage
        single<CategoriesCacheStorage>(definition = ApplicationInfoFactory.instance)

        // BonusesSnapshotCacheStorage
        single<BonusesSnapshotCacheStorage>(definition = BonusesSnapshotCacheStorageDefinition.instance)

        // NewYearStorage
        single<NewYearStorage>(definition = SharedPreferencesProviderFactory.INSTANCE)

        // UasDepositStorage
        single<UasDepositStorage>(definition = CacheStoreFactory.INSTANCE)

        // QuariTiaStore
        single<QuariTiaStore>(definition = QuariTiaStoreDefinition.instance)

        // QuariTiaStorage
        single<QuariTiaStorage>(definition = QuariTiaStorageDefinition.INSTANCE)

        // BrareRexStorageImpl
        single<BrareRexStorageImpl>(definition = ApplicationScopedServiceDefinition.INSTANCE)

        // UpdateSettingsStorageImpl
        single<UpdateSettingsStorageImpl>(definition = UpdateSettingsStorageDefinition.INSTANCE)

        // AccessTokenStore
        single<AccessTokenStore>(definition = LookupServiceDefinition.INSTANCE)

        // ChannelStorage
        single<ChannelStorage>(definition = SettingsStoreDefinition.INSTANCE)

        // FirstLaunchInitializer
        single<FirstLaunchInitializer>(definition = SharedPreferencesDefinition.INSTANCE)

        // Error mappers
        // Each single is built once, on first lookup, and then reused. All five need an Application
        // definition in the container, or that first lookup fails.
        single<GeneralErrorMapper> {
            GeneralErrorMapper(
                errorReport = get(),
                application = get(),
            )
        }
        single<NetworkErrorMapper2> {
            NetworkErrorMapper2(
                fallbackMapper = get(),
                flagsStorage = get(),
                errorReport = get(),
                application = get(),
            )
        }
        single<CouponErrorMapper> {
            CouponErrorMapper(
                delegate = get(),
                errorReport = get(),
                application = get(),
            )
        }
        single<StakeCodeErrorMapper> {
            StakeCodeErrorMapper(
                delegate = get(),
                errorReport = get(),
                application = get(),
            )
        }
        single<AttachmentSizeErrorMapper> {
            AttachmentSizeErrorMapper(
                delegate = get(),
                errorReport = get(),
                application = get(),
            )
        }
    }
}
