package app.jalvedor

import app.domain.auth.FavouritesRepository
import app.domain.auth.UserSession
import app.drive.Match
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.AnimationOptionsProvider.AnimationResult
import app.ui.callbacks2.AnimationOptionsProvider.DefaultAnimationResult
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.LoginNavCmd

class FavouriteMatchesViewModel(
    private val screen: Screen,
    private val userRepository: UserSession,
    private val favouriteMatchesRepository: FavouritesRepository,
): BaseViewModel() {

    /**
     * Toggles the match's favourite entry and returns the animation to play.
     */
    fun onFavouriteClick(
        match: Match,
        delayBefore: Long,
        interactionType: InteractionType,
    ): AnimationResult {
        // A logged-out user is sent to login and gets vibration only. Favourites stay untouched.
        val login = userRepository.user?.info?.login
            ?: run {
                navigate(LoginNavCmd())
                return DefaultAnimationResult.VIBRATE_ONLY
            }

        val favouriteMatches = favouriteMatchesRepository.getEntries()
        // Null entries are treated like a missing entry, so the match is added.
        val entry = favouriteMatches?.forMatch(match)

        return if (entry == null) {
            favouriteMatchesRepository.applyAdd(
                FavouriteMatchesAction.Add(
                    type = FavouriteMatchType.FAVOURITE,
                    login = login,
                    match = match,
                    screen = screen,
                    notify = false,
                    delayBefore = delayBefore,
                    interactionType = interactionType
                ))
            DefaultAnimationResult.FULL
        } else if (entry.state == FavouriteMatches.State.REAL) {
            // Deletes under the entry's own type, which need not be FAVOURITE.
            val type = entry.type
            favouriteMatchesRepository.applyDelete(
                FavouriteMatchesAction.Delete(
                    type = type,
                    login = login,
                    match = match,
                    screen = screen,
                    notify = false,
                    delayBefore = delayBefore,
                    interactionType = interactionType
                )
            )
            // Add and delete both pass notify = false.
            DefaultAnimationResult.NO_LOTTIE
        } else {
            // An entry that exists but is not REAL is left alone.
            DefaultAnimationResult.VIBRATE_ONLY
        }
    }
}
