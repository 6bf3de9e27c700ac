/*
 * Exposes the menu screen's state as LiveData and forwards the screen's actions. Repository and
 * storage flows are merged twice: combinedState through CombinedMenuFlow over eight sources, and
 * viewState through MenuUiStateFlow over six, two of which are this class's own isRefreshing and
 * refreshEnabled flows. A refresh launches WannaRefreshAllAction, which writes isRefreshing while
 * it fetches from userRepository. Update prompts go through screenHelper, and dismissing one marks
 * the update seen in versionStorage.
 */
package app.menu

import androidx.lifecycle.asLiveData
import app.analytics.events.AnalyticsEvent
import app.config.AppSettingsStore
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.report.AppReportComposite
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.MessagesRepositoryImpl
import app.repository.impl.NewYearRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.LanguageSettingsStorage
import app.storage.UpdateSeenStorage
import app.toolbar.UpdateNavigator
import app.ui.support.FavouritesViewModel
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateStrategy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.Serializable
import menu.UserMenuBuilder

class MenuViewModel internal constructor(
    uiSettings: AppSettingsStorageImpl,
    private val versionStorage: UpdateSeenStorage,
    driveRepository: DriveRepositoryImpl,
    languageSettings: LanguageSettingsStorage,
    updateRepository: UpdateRepositoryImpl,
    liveChatRepository: LivechatRepositoryImpl,
    messagesRepository: MessagesRepositoryImpl,
    remoteSettingsGetter: AppSettingsStore,
    favouriteMatchesRepository: FavouriteMatchesRepositoryImpl,
    internal val appReport: AppReportComposite,
    val userRepository: UserRepositoryImpl,
    internal val newYearRepository: NewYearRepositoryImpl,
    val menuContentMapper: UserMenuBuilder,
) : FavouritesViewModel(
    favouritesObserver = FavouritesObserver.createRarely(),
    favouriteMatchesRepository = favouriteMatchesRepository
) {

    /**
     * Bound to Screen.MENU and given this view model, the analytics report and both update
     * sources; onUpdateStrategyChanged delegates to it.
     */
    internal val screenHelper: UpdateNavigator =
        UpdateNavigator(screen = Screen.MENU, appReport, this, updateRepository, remoteSettingsGetter)

    /**
     * The eight sources have unrelated element types, hence Flow<*>, and the result is collected
     * in this view model's coroutine context.
     */
    val combinedState = CombinedMenuFlow(
        arrayOf<Flow<*>>(
            userRepository.userFlow,
            liveChatRepository.newMessageState,
            favouriteMatchesRepository.observeMatches(),
            versionStorage.isUpdateSeen,
            driveRepository.ticketsCountFlow,
            languageSettings.getLanguageFlow(),
            newYearRepository.stateFlow,
            updateRepository.settingsFlow
        ),
        this
    ).asLiveData(coroutineContext)
    val userLiveData = userRepository.observeLoggedIn().asLiveData(coroutineContext)
    val messagesLiveData = UnreadBadgeFlow(messagesRepository.newMessageState).asLiveData(coroutineContext)

    /**
     * Set to true and back to false by WannaRefreshAllAction and merged into viewState, so the UI
     * sees the refresh indicator through that LiveData.
     */
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val refreshEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Every source must emit Serializable? values, and unlike the LiveData above, this one uses
     * asLiveData's default context.
     */
    val viewState = MenuUiStateFlow(
        arrayOf<Flow<Serializable?>>(
            userRepository.userFlow,
            isRefreshing,
            refreshEnabled,
            uiSettings.hideBalanceFlow,
            newYearRepository.stateFlow,
            newYearRepository.snowmanDestroyedFlow
        )
    ).asLiveData()

    /** Swipe-to-refresh of the menu: profile and balance together, shown for at least 300 ms. */
    fun onRefreshClicked() {
        // with makes the action the receiver, so its CoroutineScope.invoke extension runs on this
        // launch's scope and its async jobs become children of this coroutine.
        launch { with(WannaRefreshAllAction(this@MenuViewModel)) { invoke() } }
    }

    fun onUpdateStrategyChanged(updateStrategy: UpdateStrategy) = screenHelper.openUpdate(updateStrategy)

    fun onUpdateDismissed() = versionStorage.markUpdateSeen()

    fun track(event: AnalyticsEvent) = appReport.onEvent(event)
}
