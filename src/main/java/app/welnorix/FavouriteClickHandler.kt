/*
 * Handles a tap on the favourite star. It hides the ordinar item, then uses the login state, the
 * match's preferableMatch, any existing favourite entry and subscribe eligibility to choose one
 * outcome: send the user to login, open the add-to-favourites dialog, or add or delete the entry
 * directly. It returns an AnimationResult preset to the caller. OFF is imported under two names,
 * OFF and NONE, so the logged-out case, the no-preferable-match case and a non-REAL entry all
 * return the same preset.
 */
package app.welnorix

import android.view.View
import app.ui.callbacks2.AnimationOptionsProvider.AnimationResult
import app.ui.callbacks2.AnimationOptionsProvider.Presets
import app.ui.callbacks2.AnimationOptionsProvider.Presets.ANIMATED_SILENT
import app.ui.callbacks2.AnimationOptionsProvider.Presets.FULL
import app.ui.callbacks2.AnimationOptionsProvider.Presets.NO_LOTTIE
import app.ui.callbacks2.AnimationOptionsProvider.Presets.OFF
import app.ui.callbacks2.AnimationOptionsProvider.Presets.OFF as NONE
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import com.welteza.app.model.canSubscribe
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.AddToFavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.ui.welnoRix.MatchViewModel

class FavouriteClickHandler(
    private val fragment: MatchFragment,
) : Function1<View, AnimationResult> {

    override fun invoke(view: View): AnimationResult {
        // Hiding runs before any branch, so it happens even when the click ends at login or
        // changes nothing.
        fragment.hideOrdinarItem()
        return fragment.viewModel.onFavouriteClick()
    }

    /**
     * Обработка клика на иконку избранного.
     *
     * Возвращает UX хинт для анимации звезды.
     */
    private fun MatchViewModel.onFavouriteClick(): AnimationResult {
        // Reads the current value of the metadata flow without collecting it. A null match leads
        // to NONE below.
        val match = matchRepository.currentMatchMetaDataFlow().value.match
        val realLogin = userRepository.user?.info?.login ?: run {
            // если пользователь не авторизован,
            // то перекидеваем его на логин.
            navigate(LoginNavCmd())
            return Presets.OFF
        }

        return when (val preferableIndexWrapper = match?.preferableMatch) {
            null -> NONE
            else -> {
                // getEntries may return null. The safe call then gives a null entry, which is
                // handled the same as a match not yet in favourites.
                val favouriteMatches = favouriteMatchesRepository.getEntries()
                val favouriteEntry = favouriteMatches?.forMatch(preferableIndexWrapper)
                // Eligibility is checked against the current bet radar id set. When it is true,
                // both a new match and an existing FAVOURITE entry go to the confirmation dialog
                // instead of being changed here.
                val canIndexWrapperSubscribe = preferableIndexWrapper.canSubscribe(idsRepository.betRadarIdsFlow().value)
                when (favouriteEntry) {
                    null -> when {
                        canIndexWrapperSubscribe -> {
                            // диалог подтверждения подписки на матч.
                            navigate(AddToFavouriteMatchesNavCmd(preferableIndexWrapper))
                            ANIMATED_SILENT
                        }
                        else -> {
                            // Without subscription support, the match is added straight away as
                            // FAVOURITE for the logged-in user, with notify on and a CLICK
                            // interaction from the MATCH screen, and FULL is returned.
                            favouriteMatchesRepository.applyAdd(
                                FavouriteMatchesAction.Add(
                                    type = FavouriteMatchType.FAVOURITE,
                                    login = realLogin,
                                    match = preferableIndexWrapper,
                                    screen = Screen.MATCH,
                                    notify = true,
                                    interactionType = InteractionType.CLICK,
                                )
                            )
                            FULL
                        }
                    }
                    else -> when (favouriteEntry.type) {
                        // Only a FAVOURITE-typed entry can be removed by this click. Every other
                        // type goes to the last branch.
                        FavouriteMatchType.FAVOURITE -> when {
                            canIndexWrapperSubscribe -> {
                                navigate(AddToFavouriteMatchesNavCmd(preferableIndexWrapper))
                                ANIMATED_SILENT
                            }
                            else -> {
                                // Only a REAL entry is deleted. An entry still being added, updated
                                // or deleted returns OFF and leaves the repository untouched.
                                when (favouriteEntry.state) {
                                    FavouriteMatches.State.REAL -> {
                                        // The delete keeps the entry's own type. The returned
                                        // NO_LOTTIE differs from the FULL returned by the direct
                                        // add.
                                        favouriteMatchesRepository.applyDelete(
                                            FavouriteMatchesAction.Delete(
                                                type = favouriteEntry.type,
                                                login = realLogin,
                                                match = preferableIndexWrapper,
                                                screen = Screen.MATCH,
                                                notify = true,
                                                interactionType = InteractionType.CLICK,
                                            )
                                        )

                                        NO_LOTTIE
                                    }
                                    else -> OFF
                                }
                            }
                        }
                        else -> {
                            // An entry of any other type opens the confirmation dialog whatever
                            // canSubscribe says, and returns ANIMATED_SILENT.
                            navigate(AddToFavouriteMatchesNavCmd(preferableIndexWrapper))
                            ANIMATED_SILENT
                        }
                    }
                }
            }
        }
    }
}
