/*
 * Declares one Koin module that registers the app's local storage classes, settings stores,
 * Firestore, a SharedPreferences instance and a set of error mappers, every entry as a `single`.
 * Each single is built the first time something looks it up and is then shared, so the order of
 * declarations inside the block does not matter; a dependency only has to be present in the loaded
 * container. Many contract interfaces are bound by an alias lambda that calls `get<Concrete>()`,
 * so the interface and the concrete class hand out the same object. Other entries pass a named
 * definition object that does the construction instead of an inline lambda.
 */
package app.di2

import android.content.SharedPreferences
import app.contracts.AccessTokenStore
import app.contracts.AuthStateStore
import app.contracts.AuthTokenStorage
import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.contracts.CustomApiUrlStore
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
import app.storage.CustomApiSignStorage
import app.storage.CustomApiUrlStorage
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
import app.storage.TeamsLogoStorageImpl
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
import app.storage.BalanceGuideStorage
import app.storage.FavouriteGuideStorage

/**
 * Holding the module in an object gives one shared Module value; declaring it only records
 * definitions, and no instance is created until the module is loaded into a started Koin container
 * and a lookup asks for it.
 */
object AppModule {

    /**
     * Each `get()` inside a lambda resolves by the parameter's declared type when the single is
     * first built, so a missing binding shows up then, as a lookup failure, not when the module
     * loads. Alias pairs such as SessionStorage to ClientInfoStorage or BalanceStore to
     * BetSettingsStorage rely on the concrete single: the first lookup of either type builds the
     * concrete object once, and later lookups of both return it. ResettableFlowStore and
     * PendingFlowHolder instead construct BalanceGuideStorage and FavouriteGuideStorage directly,
     * so within this module those objects are reachable only through the interface types.
     */
    val appModule = module {

        // Firestore
        single<FirebaseFirestore>(definition = FirestoreDefinition)

        // HttpDataStorageImpl
        single<HttpDataStorageImpl> { HttpDataStorageImpl(logger = get(), flagsStorage = get()) }

        // SharedPreferences
        single<SharedPreferences>(definition = AppPreferencesProvider)

        // LiveChatStateHolder
        single<LiveChatStateHolder>(definition = LiveChatStateHolderDefinition)

        // LiveChatStateImpl
        single<LiveChatStateImpl> { LiveChatStateImpl() }

        // LocalSplashScreenStore
        single<LocalSplashScreenStore> { get<SplashScreenStorage>() }

        // SplashScreenStorage
        single<SplashScreenStorage>(definition = SplashScreenStorageDefinition)

        // UserStorage
        single<UserStorage> { UserStorage(application = get(), preferences = get()) }

        // UpdateSeenStorage
        single<UpdateSeenStorage>(definition = PreferencesStoreProvider)

        // StatisticStorage
        single<StatisticStorage> { StatisticStorage(logger = get(), preferences = get()) }

        // SportsIdsSortingStorage
        single<SportsIdsSortingStorage> { SportsIdsSortingStorage(preferences = get()) }

        // SearchQueriesStorage
        single<SearchQueriesStorage>(definition = PreferencesStoreDefinition)

        // SessionStorage
        single<SessionStorage> { get<ClientInfoStorage>() }

        // ClientInfoStorage
        single<ClientInfoStorage>(definition = ClientInfoStorageDefinition)

        // PushTokenStore
        single<PushTokenStore>(definition = PushTokenStoreDefinition)

        // PushTokenStorage
        single<PushTokenStorage>(definition = PushTokenStorageDefinition)

        // AppSettings
        single<AppSettings>(definition = DelegatedLookupDefinition)

        // AppSettingsStore
        single<AppSettingsStore>(definition = SingleStorageDefinition)

        // LastScreenStore
        single<LastScreenStore> { get<JsonConfigStorageImpl>() }

        // JsonConfigStorageImpl
        single<JsonConfigStorageImpl> { JsonConfigStorageImpl(application = get()) }

        // AuthTokenStorage
        single<AuthTokenStorage> { get<LiveChatTokenStorage>() }

        // LiveChatTokenStorage
        single<LiveChatTokenStorage>(definition = PreferenceStoreFactory)

        // PasswordCheckStore
        single<PasswordCheckStore>(definition = PreferencesStoreFactory)

        // LocalBonusStorage
        single<LocalBonusStorage>(definition = DefaultApiFactory)

        // BlurHashImageCache
        single<BlurHashImageCache> { BlurHashImageCache(application = get()) }

        // BetaTestStorage
        single<BetaTestStorage>(definition = SharedPreferencesStorageDefinition)

        // OfflineModeStore
        single<OfflineModeStore>(definition = ServiceLookupFactory)

        // CustomApiSignStorage
        single<CustomApiSignStorage> { CustomApiSignStorage(preferences = get()) }

        // LinksStorageImpl
        single<LinksStorageImpl> { LinksStorageImpl(application = get()) }

        // CouponStorageImpl
        single<CouponStorageImpl> { CouponStorageImpl() }

        // PromoCodeStorageImpl
        single<PromoCodeStorageImpl> { PromoCodeStorageImpl(application = get(), preferences = get()) }

        // ToggleFlowStore
        single<ToggleFlowStore> { get<NotificationStatusStorage>() }

        // NotificationStatusStorage
        single<NotificationStatusStorage> { NotificationStatusStorage(application = get()) }

        // ResettableFlowStore
        single<ResettableFlowStore> { BalanceGuideStorage(preferences = get()) }

        // PendingFlowHolder
        single<PendingFlowHolder> { FavouriteGuideStorage(preferences = get()) }

        // UserProfileStore
        single<UserProfileStore>(definition = UserProfileStoreDefinition)

        // ServerMainCacheStorage
        single<ServerMainCacheStorage> { ServerMainCacheStorage(application = get()) }

        // InMemoryKeyTracker
        single<InMemoryKeyTracker>(definition = SimpleServiceDefinition)

        // AbTestStorage
        single<AbTestStorage>(definition = AbTestStorageDefinition)

        // RetryCountStorage
        single<RetryCountStorage>(definition = DelegatedSettingsDefinition)

        // ProxySettings
        single<ProxySettings>(definition = SingleCastRepositoryDefinition)

        // ProxySettingsStorage
        single<ProxySettingsStorage> { ProxySettingsStorage(preferences = get()) }

        // FlagsStorage
        single<FlagsStorage>(definition = ResolverDefinition)

        // FlagsStorageImpl
        single<FlagsStorageImpl> { FlagsStorageImpl(preferences = get()) }

        // UiSettingsStore
        single<UiSettingsStore> { get<AppSettingsStorageImpl>() }

        // AppSettingsStorageImpl
        single<AppSettingsStorageImpl>(definition = SettingsStorageFactory)

        // CoefficientChangeSettings
        single<CoefficientChangeSettings>(definition = SettingsStoreFactory)

        // ChangeableCoefficientStorage
        single<ChangeableCoefficientStorage>(definition = PreferencesRepoFactory)

        // BalanceStore
        single<BalanceStore> { get<BetSettingsStorage>() }

        // BetSettingsStorage
        single<BetSettingsStorage>(definition = SettingsRepositoryFactory)

        // LanguageStorage
        single<LanguageStorage> { get<LanguageSettingsStorage>() }

        // LanguageSettingsStorage
        single<LanguageSettingsStorage>(definition = SharedPrefsStoreDefinition)

        // SettingsDependencies
        single<SettingsDependencies> { SettingsDependencies(preference = get(), navCmdPipeline = get(), notificationsStorage = get(), remoteSettingsGetter = get(), acCheckParamsProvider = get()) }

        // AuthStateStore
        single<AuthStateStore> { get<CategoriesCacheStorage>() }

        // CategoriesCacheStorage
        single<CategoriesCacheStorage>(definition = ApplicationInfoFactory)

        // BonusesSnapshotCacheStorage
        single<BonusesSnapshotCacheStorage> { BonusesSnapshotCacheStorage(application = get()) }

        // NewYearStorage
        single<NewYearStorage> { NewYearStorage(preferences = get()) }

        // UasDepositStorage
        single<UasDepositStorage> { UasDepositStorage(preferences = get()) }

        // CustomApiUrlStore
        single<CustomApiUrlStore> { get<CustomApiUrlStorage>() }

        // CustomApiUrlStorage
        single<CustomApiUrlStorage> { CustomApiUrlStorage(application = get()) }

        // TeamsLogoStorageImpl
        single<TeamsLogoStorageImpl>(definition = ApplicationScopedServiceDefinition)

        // UpdateSettingsStorageImpl
        single<UpdateSettingsStorageImpl>(definition = UpdateSettingsStorageDefinition)

        // AccessTokenStore
        single<AccessTokenStore>(definition = LookupServiceDefinition)

        // ChannelStorage
        single<ChannelStorage>(definition = SettingsStoreDefinition)

        // FirstLaunchInitializer
        single<FirstLaunchInitializer>(definition = SharedPreferencesDefinition)

        // Error mappers
        // Each single is built once, on first lookup, and then reused. All five need an Application
        // definition in the container, or that first lookup fails.
        single<GeneralErrorMapper> {
            // Needs bindings for the types of errorReport and application; once built, this one
            // mapper is returned to every caller, so any state it keeps is shared across the app.
            GeneralErrorMapper(
                errorReport = get(),
                application = get(),
            )
        }
        // Registered under its concrete type only, so callers asking for a supertype or interface
        // of this mapper do not get it from this entry.
        single<NetworkErrorMapper2> {
            // fallbackMapper is resolved by its declared parameter type like every other argument:
            // whichever single is bound to that type is injected, and if it has not been built yet
            // it is built first, inside this same lookup.
            NetworkErrorMapper2(
                fallbackMapper = get(),
                flagsStorage = get(),
                errorReport = get(),
                application = get(),
            )
        }
        // Like the network mapper, bound only under its concrete class, so a lookup must name
        // CouponErrorMapper itself.
        single<CouponErrorMapper> {
            // The delegate is fetched from the container rather than constructed here, so which
            // mapper coupon errors are passed on to depends on the single bound to the delegate
            // parameter's type; changing that binding changes every mapper here that takes a
            // delegate of the same type.
            CouponErrorMapper(
                delegate = get(),
                errorReport = get(),
                application = get(),
            )
        }
        // Same shape of dependencies as CouponErrorMapper: a delegate, errorReport and the
        // Application.
        single<StakeCodeErrorMapper> {
            // If this delegate parameter has the same type as the one in CouponErrorMapper, both
            // mappers receive the same singleton delegate instance rather than separate copies.
            StakeCodeErrorMapper(
                delegate = get(),
                errorReport = get(),
                application = get(),
            )
        }
        // Last of the five mapper singles; like the others it is built lazily, so nothing here
        // runs until some code first asks for an AttachmentSizeErrorMapper.
        single<AttachmentSizeErrorMapper> {
            // Because this is a single, the first lookup fixes its delegate, errorReport and
            // application for the life of the container; loading a different binding for any of
            // those types afterwards does not change a mapper that has already been built.
            AttachmentSizeErrorMapper(
                delegate = get(),
                errorReport = get(),
                application = get(),
            )
        }
    }
}
