/*
 * Works as a global service locator: a singleton object whose read-only properties each fetch one
 * dependency from the Koin container. Each getter declares a local property delegated to inject(),
 * keyed by that local's declared type, and returns it at once, so the lazy lookup runs during the
 * getter call. Lookups go through the global Koin context, so Koin must be started before any
 * property is read. A type with no definition throws when its property is read, not when the app
 * starts. The object holds no fields of its own.
 */
package com.welteza.app.model

import app.actions.AcCheckParamsProvider
import app.actions.ContextProvider
import app.actions.EventsLogActions
import app.actions.FavouriteMatchesView
import app.actions.GlobalLogActions
import app.actions.Logger
import app.actions.NavCmdRouter
import app.actions.StakeExecutor
import app.actions.ValueLookup
import app.callbacks3.ErrorReporter
import app.callbacks3.UserEventListener
import app.config.AppSettings
import app.contracts.AccessTokenStore
import app.contracts.BalanceStore
import app.contracts.CustomApiUrlStore
import app.contracts.CoefficientChangeSettings
import app.contracts.FlagsStorage
import app.contracts.LanguageStorage
import app.contracts.LiveChatStateHolder
import app.contracts.LocalSplashScreenStore
import app.contracts.LoginStorage
import app.contracts.OfflineModeStore
import app.contracts.PasswordCheckStore
import app.contracts.ProxySettings
import app.contracts.PushTokenStore
import app.contracts.QuickLoginStore
import app.contracts.RetryCountStorage
import app.contracts.SessionStorage
import app.contracts.UiSettingsStore
import com.welteza.app.deepLink.DeepLinkAnalyzer
import app.domain.auth.BetCurrencyProvider
import app.domain.auth.BetaTestRepository
import app.domain.auth.LoginRepository
import app.domain.auth.CountryRepository
import app.domain.auth.UpdateRepository
import app.domain.auth.SettingsToggleStore
import app.domain.auth.TechInfoRepository
import app.domain.auth.UserSession
import app.actions.NavCmdPipeline
import app.domain.auth.SupportRepository
import app.error.ErrorMessageMapper
import app.contracts.AuthTokenStorage
import app.leaderboard.contract.ServiceProvider
import app.navigation.NavigationEvents
import app.repository.impl.PhoneCountryInfoProviderImpl
import app.repository.impl.RemoteCountryInfoProvider
import app.ui.base2.ErrorEventHandler
import app.usersession.LanguageIdProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Every access resolves the dependency from Koin again; nothing is cached here.
object KoinHelper : KoinComponent {

    /**
     * The local delegate is created anew on each call, so its lazy holder lives only for this
     * getter. Returning the value forces the lookup before the getter exits, and every property
     * below follows the same pattern.
     */
    val errorEventHandler: ErrorEventHandler
        get() {
            // The type written on this local, not the property's declared type, is what Koin looks
            // up. Here the two match.
            val value: ErrorEventHandler by inject()
            return value
        }

    /**
     * Repeated reads return the same NavigationEvents object only if its Koin definition is a
     * single rather than a factory; this getter just asks Koin again.
     */
    val navigationComponent: NavigationEvents
        get() {
            val value: NavigationEvents by inject()
            return value
        }
    val userRepository: UserSession
        get() {
            val value: UserSession by inject()
            return value
        }
    /**
     * The lookup key is FavouriteMatchesView; the property name plays no part in resolution, so
     * renaming the property affects only its callers.
     */
    val eventsSender: FavouriteMatchesView
        get() {
            val value: FavouriteMatchesView by inject()
            return value
        }
    val loginRepository: LoginRepository
        get() {
            val value: LoginRepository by inject()
            return value
        }
    val appReport: UserEventListener
        get() {
            val value: UserEventListener by inject()
            return value
        }
    /**
     * Each read repeats the Koin lookup, so a caller that logs in a loop pays that cost on every
     * read unless it keeps the returned Logger.
     */
    val logger: Logger
        get() {
            val value: Logger by inject()
            return value
        }
    val eventsLogActions: EventsLogActions
        get() {
            val value: EventsLogActions by inject()
            return value
        }
    val globalLogActions: GlobalLogActions
        get() {
            val value: GlobalLogActions by inject()
            return value
        }
    val errorReport: ErrorReporter
        get() {
            val value: ErrorReporter by inject()
            return value
        }
    /**
     * Both phone helpers are exposed as CountryRepository and differ only in the concrete class
     * requested, so each class needs its own Koin definition under that exact type.
     */
    val authPhoneHelper: CountryRepository
        get() {
            // The lookup key is PhoneCountryInfoProviderImpl, not CountryRepository. A definition
            // registered only under the interface would not satisfy this lookup.
            val value: PhoneCountryInfoProviderImpl by inject()
            return value
        }
    val regPhoneHelper: CountryRepository
        get() {
            // The lookup key is RemoteCountryInfoProvider, by the same rule as authPhoneHelper.
            val value: RemoteCountryInfoProvider by inject()
            return value
        }
    /**
     * Resolved by the AppSettings type, so any module that binds AppSettings decides what this
     * returns.
     */
    val remoteSettingsGetter: AppSettings
        get() {
            val value: AppSettings by inject()
            return value
        }
    val htmlCache: ValueLookup
        get() {
            val value: ValueLookup by inject()
            return value
        }

    val apiScope: ServiceProvider
        get() {
            val value: ServiceProvider by inject()
            return value
        }
    /**
     * Pins the Java getter name to getUISettings instead of the default getUiSettings. Removing
     * the annotation changes the name Java callers must use.
     */
    @get:JvmName("getUISettings")
    val uiSettings: UiSettingsStore
        get() {
            val value: UiSettingsStore by inject()
            return value
        }
    val loginStorage: LoginStorage
        get() {
            val value: LoginStorage by inject()
            return value
        }
    val updateRepository: UpdateRepository
        get() {
            val value: UpdateRepository by inject()
            return value
        }
    val pushTokenStorage: PushTokenStore
        get() {
            val value: PushTokenStore by inject()
            return value
        }
    /**
     * Resolved as SessionStorage, whatever the property is called.
     */
    val commonStorage: SessionStorage
        get() {
            val value: SessionStorage by inject()
            return value
        }
    val flagsStorage: FlagsStorage
        get() {
            val value: FlagsStorage by inject()
            return value
        }
    /**
     * Keyed by AccessTokenStore, a separate type from AuthTokenStorage at the end of this object,
     * so the two properties need two separate definitions.
     */
    val channelStorage: AccessTokenStore
        get() {
            val value: AccessTokenStore by inject()
            return value
        }
    val currenciesRepository: BetCurrencyProvider
        get() {
            val value: BetCurrencyProvider by inject()
            return value
        }
    val betSettings: CoefficientChangeSettings
        get() {
            val value: CoefficientChangeSettings by inject()
            return value
        }
    /**
     * Resolves BalanceStore; the lookup does not depend on the property name.
     */
    val gameSettings: BalanceStore
        get() {
            val value: BalanceStore by inject()
            return value
        }
    val quickLoginStorage: QuickLoginStore
        get() {
            val value: QuickLoginStore by inject()
            return value
        }
    val languageSettings: LanguageStorage
        get() {
            val value: LanguageStorage by inject()
            return value
        }
    val languageIdProvider: LanguageIdProvider
        get() {
            val value: LanguageIdProvider by inject()
            return value
        }
    val stakeExecutor: StakeExecutor
        get() {
            val value: StakeExecutor by inject()
            return value
        }
    val checkPasswordStorage: PasswordCheckStore
        get() {
            val value: PasswordCheckStore by inject()
            return value
        }
    val customApiUrlsStorage: CustomApiUrlStore
        get() {
            val value: CustomApiUrlStore by inject()
            return value
        }
    val splashScreensStorage: LocalSplashScreenStore
        get() {
            val value: LocalSplashScreenStore by inject()
            return value
        }
    val deepLinkAnalyzer: DeepLinkAnalyzer
        get() {
            val value: DeepLinkAnalyzer by inject()
            return value
        }
    val livechatUsingStateStorage: LiveChatStateHolder
        get() {
            val value: LiveChatStateHolder by inject()
            return value
        }
    val proxySettings: ProxySettings
        get() {
            val value: ProxySettings by inject()
            return value
        }

    /**
     * Keyed by SettingsToggleStore.
     */
    val newYearRepository: SettingsToggleStore
        get() {
            val value: SettingsToggleStore by inject()
            return value
        }
    /**
     * Fixes the Java getter as getABTestStorage; without the annotation it would be
     * getAbTestStorage.
     */
    @get:JvmName("getABTestStorage")
    val abTestStorage: RetryCountStorage
        get() {
            val value: RetryCountStorage by inject()
            return value
        }
    /**
     * Resolves OfflineModeStore, while betaTestRepository below resolves BetaTestRepository. These
     * are two distinct lookups that can return unrelated objects.
     */
    val betaTestStorage: OfflineModeStore
        get() {
            val value: OfflineModeStore by inject()
            return value
        }
    val betaTestRepository: BetaTestRepository
        get() {
            val value: BetaTestRepository by inject()
            return value
        }
    val techInfoRepository: TechInfoRepository
        get() {
            val value: TechInfoRepository by inject()
            return value
        }
    /**
     * ShareTechInfoExecutor has no import here, so by Kotlin's rules it comes from this file's own
     * package, com.welteza.app.model.
     */
    val shareTechInfoExecutor: ShareTechInfoExecutor
        get() {
            val value: ShareTechInfoExecutor by inject()
            return value
        }
    /**
     * Fixes the Java getter as getACCheckParamsProvider instead of the default
     * getAcCheckParamsProvider.
     */
    @get:JvmName("getACCheckParamsProvider")
    val acCheckParamsProvider: AcCheckParamsProvider
        get() {
            val value: AcCheckParamsProvider by inject()
            return value
        }
    /**
     * CustomLinkify, like ShareTechInfoExecutor, resolves from this package without an import.
     */
    val customLinkify: CustomLinkify
        get() {
            val value: CustomLinkify by inject()
            return value
        }

    /**
     * Keyed by NavCmdRouter, unlike navCmdPipeline below, which is keyed by NavCmdPipeline. Each
     * needs its own Koin definition, and the two are the same object only if the modules bind them
     * that way.
     */
    val mainNavCmdPipeline: NavCmdRouter
        get() {
            val value: NavCmdRouter by inject()
            return value
        }

    /**
     * Each read asks Koin again, so a ContextProvider bound as a factory would hand out a new
     * instance on every access.
     */
    val actualContextProvider: ContextProvider
        get() {
            val value: ContextProvider by inject()
            return value
        }

    /**
     * Resolved by the NavCmdPipeline type, independently of mainNavCmdPipeline.
     */
    val navCmdPipeline: NavCmdPipeline
        get() {
            val value: NavCmdPipeline by inject()
            return value
        }

    val supportRepository: SupportRepository
        get() {
            val value: SupportRepository by inject()
            return value
        }

    val errorMessageMapper: ErrorMessageMapper
        get() {
            val value: ErrorMessageMapper by inject()
            return value
        }

    /**
     * Keyed by AuthTokenStorage, independently of the AccessTokenStore returned by channelStorage.
     */
    val authTokenStorage: AuthTokenStorage
        get() {
            val value: AuthTokenStorage by inject()
            return value
        }
}
