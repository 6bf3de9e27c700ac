package app.menu

import androidx.lifecycle.asLiveData
import app.config.AppSettingsStore
import app.repository.impl.QuareNixRepositoryImpl
import app.report.AppReportComposite
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.MessagesRepository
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import menu.UserMenuBuilder

/**
 * Only appReport, userRepository, newYearRepository and menuContentMapper are kept as properties;
 * the other dependencies are read only during construction.
 */
class MenuViewModel(
    uiSettings: AppSettingsStorageImpl,
    versionStorage: UpdateSeenStorage,
    driveRepository: DriveRepositoryImpl,
    languageSettings: LanguageSettingsStorage,
    updateRepository: UpdateRepositoryImpl,
    liveChatRepository: LivechatRepositoryImpl,
    messagesRepository: MessagesRepository,
    remoteSettingsGetter: AppSettingsStore,
    quareNixRepository: QuareNixRepositoryImpl,
    val appReport: AppReportComposite,
    val userRepository: UserRepositoryImpl,
    val newYearRepository: NewYearRepositoryImpl,
    val menuContentMapper: UserMenuBuilder,
) : FavouritesViewModel(
    favouritesObserver = FavouritesObserver.createRarely(),
    favouritesRepository = quareNixRepository
) {

    internal val screenHelper: UpdateNavigator =
        UpdateNavigator(screen = Screen.MENU, appReport, this, updateRepository, remoteSettingsGetter)

    /**
     * Merges eight source flows and also passes this view model to CombinedMenuFlow; built on
     * coroutineContext, like userLiveData and messagesLiveData.
     */
    val combinedState = CombinedMenuFlow(
        arrayOf<Flow<*>>(
            userRepository.userFlow,
            liveChatRepository.newMessageState,
            quareNixRepository.observeMatches(),
            versionStorage.isUpdateSeen,
            driveRepository.ticketsCountFlow,
            languageSettings.getLanguageFlow(),
            newYearRepository.stateFlow,
            updateRepository.settingsFlow
        ),
        this
    ).asLiveData(coroutineContext)
    val userLiveData = userRepository.observeLoggedIn().asLiveData(coroutineContext)
    val messagesLiveData = UnreadBadgeFlow(messagesRepository.messagesFlow).asLiveData(coroutineContext)

    /**
     * WannaRefreshAllAction sets this to true and then clears it; it starts false.
     */
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts false, so refresh stays off until something sets it.
     */
    val refreshEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Unlike the LiveData above, this uses asLiveData's default context; changes to isRefreshing
     * and refreshEnabled reach this view state.
     */
    val viewState = MenuUiStateFlow(
        arrayOf<Flow<*>>(
            userRepository.userFlow,
            isRefreshing,
            refreshEnabled,
            uiSettings.hideBalanceFlow,
            newYearRepository.stateFlow,
            newYearRepository.overrideStateRef
        )
    ).asLiveData()
}
