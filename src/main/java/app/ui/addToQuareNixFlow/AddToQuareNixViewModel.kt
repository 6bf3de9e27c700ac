package app.ui.addToQuareNixFlow

import androidx.lifecycle.asLiveData
import app.contracts.ToggleFlowStore
import app.domain.auth.FavouritesRepository
import app.domain.auth.UserSession as UserRepository
import app.drive.Match
import app.ui.base3.AlneNexViewModelState
import app.ui.support.FavouritesViewModel
import com.welteza.app.model.QuareNix
import com.welteza.app.model.FavouriteMatchType as FavouriteType
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddToQuareNixViewModel(
    notificationsStorage: ToggleFlowStore,
    quareNixRepository: FavouritesRepository,
    val match: Match,
    val userRepository: UserRepository,
) : FavouritesViewModel(FavouritesObserver.createRarely(), quareNixRepository) {

    companion object {
        val matchScreen = Screen.MATCH
    }

    /**
     * Set by requestFavouriteType and consumed by the next emission of the notifications flow;
     * null means no request is waiting.
     */
    private var pendingFavouriteType: FavouriteType? = null

    private val isLockedFlow = MutableStateFlow(false)
    private val favouriteTypeEvents = AlneNexViewModelState<FavouriteType>()
    val favouriteTypeLiveData: AlneNexViewModelState<FavouriteType> = favouriteTypeEvents

    /**
     * Loading and Error both count as no entry, so no type button is selected and unsubscribe
     * stays hidden until Success arrives.
     */
    val viewState = isLockedFlow.combine(quareNixRepository.observeMatches()) { isLocked, matches ->
        val entry = when (matches) {
            is QuareNix.Error, is QuareNix.Loading -> null
            is QuareNix.Success -> matches.entries.forMatch(match)
        }

        AddToQuareNixViewState(
            isLocked = isLocked,
            isSelectedTypeLiteButton = entry?.type == FavouriteType.LITE,
            isSelectedTypeFullButton = entry?.type == FavouriteType.FULL,
            isVisibleUnsubscribeButton = entry != null,
            isSelectedTypeFavouriteButton = entry?.type == FavouriteType.FAVOURITE,
        )
    }.asLiveData(coroutineContext, 0)

    init {
        // A pending type is applied only once notifications have been turned on
        notificationsStorage.enabledFlow()
            .onEach { notificationsOn ->
                val pendingFavouriteType = pendingFavouriteType
                // Emissions with nothing pending are ignored, so the flow's current value alone
                // never posts a type.
                if (pendingFavouriteType == null) return@onEach

                // Cleared before the notifications check, so a request made while notifications
                // stay off is dropped rather than applied later.
                this.pendingFavouriteType = null
                if (!notificationsOn) return@onEach

                // The screen stays locked for the 750 ms delay, then the type is posted and the
                // lock released.
                isLockedFlow.value = true
                delay(750)
                favouriteTypeEvents.postValue(pendingFavouriteType)
                isLockedFlow.value = false
            }
            .launchIn(this)
    }

    /**
     * The type is only remembered here; it is posted after the enable-notifications screen turns
     * notifications on.
     */
    fun requestFavouriteType(pendingFavouriteType: FavouriteType) {
        this.pendingFavouriteType = pendingFavouriteType
        navigate(
            EnableNotificationsNavCmd(matchScreen)
        )
    }
}
