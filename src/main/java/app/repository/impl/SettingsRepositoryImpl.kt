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
import storage.GameSettingsStorage
import app.storage.LanguageSettingsStorage
import app.storage.NotificationStatusStorage
import app.storage.ProxySettingsStorage
import app.storage.QuickLoginStorageImpl
import storage.UiSettingsStorage

class SettingsRepositoryImpl(
    delegate: ScopedSessionProvider,
    uiSettings: UiSettingsStorage,
    betSettings: BetSettingsStorage,
    gameSettings: GameSettingsStorage,
    proxySettings: ProxySettingsStorage,
    languageSettings: LanguageSettingsStorage,
    quickLoginStorage: QuickLoginStorageImpl,
    notificationsStorage: NotificationStatusStorage,
    newYearRepository: NewYearRepositoryImpl,
) : ScopeProvider by delegate, CoroutineScope by CoroutineScope(context = Dispatchers.IO) {

    /**
     * Each storage is narrowed to its contract interface, so this class reaches it only through
     * that contract.
     */
    private val uiSettingsStorage: UiSettingsStore = uiSettings
    private val betSettingsStorage: CoefficientChangeSettings = betSettings
    private val gameSettingsStorage: BalanceStore = gameSettings
    private val proxySettingsStorage: ProxySettings = proxySettings
    private val languageSettingsStorage: LanguageStorage = languageSettings
    private val quickLoginStorage: QuickLoginStore = quickLoginStorage
    private val notificationsStorage: ToggleFlowStore = notificationsStorage
    private val newYearRepository: SettingsToggleStore = newYearRepository

    /**
     * This overrides the delegate's getScope. The block sends nothing and returns, so collectors
     * get completion without any value.
     */
    override fun getScope() = channelFlow<Any> {
    }
}
