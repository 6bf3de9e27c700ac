/*
 * Backs the main screen with a burger menu by turning many repository and settings flows into
 * several LiveData states for the screen to observe. Three local mutable flows hold screen-side
 * values that feed back into those combined states. All states are built as properties when the
 * view model is constructed, and only after that does init start the tech-info refresh and
 * attribution tracking. Calls to onEnter and onExit must come in pairs, because they add and
 * remove the same favourites observer.
 */
package app.mainflow

import android.app.Application
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.attribution.AttributionTracker
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import app.report.AppReportComposite
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.MessagesRepositoryImpl
import app.repository.impl.NewYearRepositoryImpl
import app.repository.impl.PromoCodeUseCaseImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.TechInfoRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.LanguageSettingsStorage
import app.storage.UpdateSeenStorage
import app.toolbar.UpdateNavigator
import app.ui.base3.BaseViewModel
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import menu2.MenuItemsBuilder

class MainWithBurgerMenuViewModel internal constructor(
    uiSettings: AppSettingsStorageImpl,
    idsRepository: IdsRepositoryImpl,
    private val versionStorage: UpdateSeenStorage,
    driveRepository: DriveRepositoryImpl,
    languageSettings: LanguageSettingsStorage,
    updateRepository: UpdateRepositoryImpl,
    betaTestRepository: BetaTestRepositoryImpl,
    livechatRepository: LivechatRepositoryImpl,
    attributionTracker: AttributionTracker?,
    messagesRepository: MessagesRepositoryImpl,
    techInfoRepository: TechInfoRepositoryImpl,
    remoteSettingsGetter: AppSettingsStore,
    remoteConfigRepository: RemoteConfigRepositoryImpl,
    burgerMenuContentMapper: MenuItemsBuilder,
    internal val appReport: AppReportComposite,
    internal val application: Application,
    internal val userRepository: UserRepositoryImpl,
    internal val newYearRepository: NewYearRepositoryImpl,
    internal val globalBlockLoading: LoadingStateHolder,
    internal val errorMessageHandler: NetworkErrorMapper2,
    private val favouriteMatchesRepository: FavouriteMatchesRepositoryImpl,
    internal val promoCodeApplierRepository: PromoCodeUseCaseImpl,
) : BaseViewModel() {

    /**
     * Starts as null until a tab is set, and it is one of the inputs to contentState, so changing
     * it makes the menu content recompute.
     */
    internal val selectedTab = MutableStateFlow<String?>(null)
    /**
     * This flag and refreshEnabled both start false and are combined into burgerMenuState in that
     * order.
     */
    internal val isRefreshing = MutableStateFlow(false)
    internal val refreshEnabled = MutableStateFlow(false)
    /**
     * Created once per view model so that onExit removes exactly the instance that onEnter added.
     */
    private val favouritesObserver: FavouritesObserver = FavouritesObserver.createRarely()

    // <BurgerMenu>
    internal val burgerMenuContent = UpdateNavigator(
        screen = Screen.BURGER_MENU,
        appReport = appReport,
        viewModel = this,
        updateRepository = updateRepository,
        remoteSettingsGetter = remoteSettingsGetter,
    )
    // </BurgerMenu>

    /**
     * A dismissed update counts as seen, so the menu stops marking it.
     */
    fun onUpdateDismissed() = versionStorage.markUpdateSeen()

    // <ViewStates>
    val idsState = combine(
        idsRepository.stateFlow,
        userRepository.observeBalance(),
        messagesRepository.messagesFlow,
        HelpLiveDataCombiner()::invoke
    ).asLiveData(coroutineContext)

    /**
     * The thirteen flows are passed untyped in one array, so the compiler cannot check their order
     * or types against what MainStateCombineFlow expects. A timeout of 0 stops collection as soon
     * as the LiveData has no active observer, while idsState keeps the default timeout.
     */
    val contentState = MainStateCombineFlow(arrayOf<Flow<Any?>>(
        userRepository.userFlow,
        livechatRepository.newMessageState,
        favouriteMatchesRepository.observeMatches(),
        remoteConfigRepository.observeSource(),
        userRepository.accountFlow,
        selectedTab,
        messagesRepository.newMessageState,
        versionStorage.isUpdateSeen,
        driveRepository.ticketsCountFlow,
        uiSettings.hideBalanceFlow,
        languageSettings.getLanguageFlow(),
        newYearRepository.enabledFlow,
        updateRepository.settingsFlow,
    ), this, burgerMenuContentMapper).asLiveData(coroutineContext, 0L)

    /**
     * Only the logged-in flag, and like the other zero-timeout states it stops collecting the
     * moment no observer is active.
     */
    val userState = userRepository.observeLoggedIn()
        .asLiveData(coroutineContext, 0L)

    /**
     * combine waits until all four flows have emitted once, then recomputes on every new value
     * from any of them.
     */
    val menuState = combine(
        userRepository.userFlow,
        remoteConfigRepository.observeSource(),
        messagesRepository.newMessageState,
        livechatRepository.newMessageState,
        MainBottomMenuCombiner()::invoke
    ).asLiveData(coroutineContext, 0L)

    /**
     * The four inputs line up with the fields of MainWithBurgerMenuViewState in declaration order.
     * The two local flows start false, so this emits as soon as both new-year flows have emitted.
     */
    val burgerMenuState = combine(
        isRefreshing,
        refreshEnabled,
        newYearRepository.enabledFlow,
        newYearRepository.snowmanDestroyedFlow,
        MainBurgerMenuCombiner()::invoke
    ).asLiveData(coroutineContext, 0L)

    // </ViewStates>

    init {
        // Runs once per view model, after every state property above has been initialised.
        techInfoRepository.refreshIfNeed()

        // The tracker is optional, and when it is null tracking is simply not started.
        attributionTracker?.start()
    }

    /** Swipe-to-refresh of the menu: profile and balance together, shown for at least 300 ms. */
    fun refresh() {
        // Launched in the view model's own scope, and the launched coroutine's scope is handed to
        // a RefreshAllCoroutine built around this view model.
        launch { RefreshAllCoroutine(this@MainWithBurgerMenuViewModel)(this) }
    }

    override fun onEnter() {
        favouriteMatchesRepository.addObserver(favouritesObserver)
    }

    override fun onExit() {
        favouriteMatchesRepository.removeObserver(favouritesObserver)
    }
}
