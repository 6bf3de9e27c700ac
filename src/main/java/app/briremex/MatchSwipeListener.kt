/*
 * Handles a swiped match: reports it to the extra view model as a SWIPE favourite click, vibrates
 * if the result asks, then always hides the ordinar item.
 */
package app.briremex

import com.welteza.app.model.InteractionType
import com.welteza.app.ui.brireMexFlow.BrireMexFragment
import app.common.util.vibrate
import app.drive.Match

class MatchSwipeListener(private val fragment: BrireMexFragment) : (Match) -> Unit {

    override fun invoke(match: Match) {
        val clickResult = fragment.extraViewModel.onFavouriteClick(
            match,
            300L,
            InteractionType.SWIPE
        )

        if (clickResult.vibrate) {
            fragment.context.vibrate(1, 20L)
        }

        fragment.hideOrdinarItem()
    }
}
