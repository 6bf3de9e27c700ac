package app.ui.addToQuareNixFlow

import androidx.lifecycle.asLiveData
import app.contracts.ToggleFlowStore
import app.domain.auth.FavouritesRepository
import app.domain.auth.UserSession
import app.drive.Match
import app.ui.base3.ViewModelEvents
import app.ui.callbacks2.AnimationOptionsProvider.AnimationResult
import app.ui.callbacks2.AnimationOptionsProvider.DefaultAnimationResult
import com.welteza.app.model.InteractionType
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.navCmd.LoginNavCmd
import app.ui.support.FavouritesViewModel
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.FavouritesObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddToFavouriteMatchesViewModel(
    notificationsStorage: ToggleFlowStore,
    favouriteMatchesRepository: FavouritesRepository,
    val match: Match,
    val userRepository: UserSession,
) : FavouritesViewModel(FavouritesObserver.createRarely(), favouriteMatchesRepository) {

    companion object {
        val matchScreen = Screen.MATCH
    }

    /**
     * Set by requestFavouriteType and consumed by the next emission of the notifications flow;
     * null means no request is waiting.
     */
    private var pendingFavouriteType: FavouriteMatchType? = null

    private val isLockedFlow = MutableStateFlow(false)
    private val favouriteTypeEvents = ViewModelEvents<FavouriteMatchType>()
    val favouriteTypeLiveData: ViewModelEvents<FavouriteMatchType> = favouriteTypeEvents

    /**
     * Loading and Error both count as no entry, so no type button is selected and unsubscribe
     * stays hidden until Success arrives.
     */
    val viewState = isLockedFlow.combine(favouriteMatchesRepository.observeMatches()) { isLocked, matches ->
        val entry = when (matches) {
            is FavouriteMatches.Error, is FavouriteMatches.Loading -> null
            is FavouriteMatches.Success -> matches.entries.forMatch(match)
        }

        AddToFavouriteMatchesViewState(
            isLocked = isLocked,
            isSelectedTypeLiteButton = entry?.type == FavouriteMatchType.LITE,
            isSelectedTypeFullButton = entry?.type == FavouriteMatchType.FULL,
            isVisibleUnsubscribeButton = entry != null,
            isSelectedTypeFavouriteButton = entry?.type == FavouriteMatchType.FAVOURITE,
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

    /** The favourite type this match has now; null when it is not a favourite. */
    fun getCurrentType(): FavouriteMatchType? = favouriteMatchesRepository.getEntries()?.forMatch(match)?.type

    /**
     * Adds the match under the tapped type, or removes it when it already stands under that type,
     * and returns the animation to play. Same rules as a favourite tap on a match row.
     */
    fun processInAddToFavouriteClick(type: FavouriteMatchType, interactionType: InteractionType): AnimationResult {
        // A logged-out user is sent to login and gets vibration only.
        val login = userRepository.user?.info?.login
            ?: run {
                navigate(LoginNavCmd())
                return DefaultAnimationResult.VIBRATE_ONLY
            }
        val entry = favouriteMatchesRepository.getEntries()?.forMatch(match)

        return if (entry == null || entry.type != type) {
            favouriteMatchesRepository.applyAdd(
                FavouriteMatchesAction.Add(
                    type = type,
                    login = login,
                    match = match,
                    screen = matchScreen,
                    notify = false,
                    interactionType = interactionType
                )
            )
            DefaultAnimationResult.FULL
        } else if (entry.state == FavouriteMatches.State.REAL) {
            deleteEntry(entry.type, login, interactionType)
        } else {
            // An entry that exists but is not REAL is left alone.
            DefaultAnimationResult.VIBRATE_ONLY
        }
    }

    /** Removes the match from favourites, whatever its type. */
    fun processInUnsubscribeClick(interactionType: InteractionType): AnimationResult {
        val login = userRepository.user?.info?.login
            ?: run {
                navigate(LoginNavCmd())
                return DefaultAnimationResult.VIBRATE_ONLY
            }
        val entry = favouriteMatchesRepository.getEntries()?.forMatch(match)
            ?: return DefaultAnimationResult.VIBRATE_ONLY

        return deleteEntry(entry.type, login, interactionType)
    }

    private fun deleteEntry(type: FavouriteMatchType, login: String, interactionType: InteractionType): AnimationResult {
        favouriteMatchesRepository.applyDelete(
            FavouriteMatchesAction.Delete(
                type = type,
                login = login,
                match = match,
                screen = matchScreen,
                notify = false,
                interactionType = interactionType
            )
        )
        return DefaultAnimationResult.NO_LOTTIE
    }

    /**
     * The type is only remembered here; it is posted after the enable-notifications screen turns
     * notifications on.
     */
    fun requestFavouriteType(pendingFavouriteType: FavouriteMatchType) {
        this.pendingFavouriteType = pendingFavouriteType
        navigate(
            EnableNotificationsNavCmd(matchScreen)
        )
    }
}
