/*
 * Gathers the app's settings storages behind one ScopeProvider whose scope flow emits setting
 * models. The constructor takes concrete storage classes and exposes each one through a contract
 * interface. The flow is built from these fields and the optional delegate each time it is
 * collected.
 */
package app.repository.impl

import app.contracts.BalanceStore
import app.contracts.CoefficientChangeSettings
import app.contracts.LanguageStorage
import app.contracts.ProxySettings
import app.contracts.QuickLoginStore
import app.contracts.ToggleFlowStore
import app.contracts.UiSettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import app.domain.auth.ScopeProvider
import app.domain.auth.ScopedSessionProvider
import app.domain.auth.SettingsToggleStore
import app.storage.BetSettingsStorage
import app.storage.LanguageSettingsStorage
import app.storage.NotificationStatusStorage
import app.storage.ProxySettingsStorage
import app.storage.QuickLoginStorageImpl
import app.storage.AppSettingsStorageImpl
import app.storage.ChangeableCoefficientStorage

/**
 * The class is its own coroutine scope on Dispatchers.IO, but the channelFlow below runs in the
 * collector's context, not in this scope.
 */
internal class SettingsRepositoryImpl(
    delegate: ScopedSessionProvider?,
    uiSettings: AppSettingsStorageImpl,
    betSettings: ChangeableCoefficientStorage,
    gameSettings: BetSettingsStorage,
    proxySettings: ProxySettingsStorage,
    languageSettings: LanguageSettingsStorage,
    quickLoginStorage: QuickLoginStorageImpl,
    notificationsStorage: NotificationStatusStorage,
    newYearRepository: NewYearRepositoryImpl,
) : ScopeProvider, CoroutineScope by CoroutineScope(context = Dispatchers.IO) {

    /**
     * May be null, so any code that reads it must handle the case with no delegate.
     */
    internal val delegate: ScopeProvider? = delegate
    /**
     * Each field narrows its storage to a contract type, so module code that uses these fields
     * sees only that interface.
     */
    internal val uiSettingsStorage: UiSettingsStore = uiSettings
    internal val betSettingsStorage: CoefficientChangeSettings = betSettings
    internal val gameSettingsStorage: BalanceStore = gameSettings
    internal val proxySettingsStorage: ProxySettings = proxySettings
    internal val languageSettingsStorage: LanguageStorage = languageSettings
    internal val quickLoginStorage: QuickLoginStore = quickLoginStorage
    internal val notificationsStorage: ToggleFlowStore = notificationsStorage
    internal val newYearRepository: SettingsToggleStore = newYearRepository

    /**
     * Every setting as a model, from the delegate (when there is one) and from each storage; it
     * stays open until the collector stops.
     */
    override val scope = channelFlow { settingModelFlow(this) }
}
