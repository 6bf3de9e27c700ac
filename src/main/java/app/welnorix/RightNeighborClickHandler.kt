/*
 * Selects the right neighbour of the current match id in matchChain when one exists. It then hides
 * the ordinar item, even when there is no neighbour.
 */
package app.welnorix

import android.view.View
import com.welteza.app.ui.welnoRix.MatchFragment

class RightNeighborClickHandler(
    private val fragment: MatchFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.run {
            matchScreenBundle.matchChain
                .getRightNeighbor(getCurrentMatchId())
                ?.let(::selectMatchChainItem)
        }
        fragment.hideOrdinarItem()
    }
}
