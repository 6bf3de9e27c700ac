/*
 * Represents one match row in the classic layout. Every constructor value passes unchanged to
 * MatchItemDelegate, with favouriteMatchUIModel renamed favouriteMatch. The item inflates
 * item_match_classic into a MatchCardBinding that LiveMatchStakesViewHolder shows. Identity
 * follows the match id, and a change in any of the ten stored values marks the contents as
 * changed.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MatchCardBinding
import app.drive.Match
import app.match.adapter.LiveMatchStakesViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.model.StakeModel

class ClassicMatchItem(
    isLive: Boolean,
    match: Match,
    stakes: List<StakeModel>,
    isFavourite: Boolean,
    isHighlighted: Boolean,
    isExpandable: Boolean,
    matchesFrom: MatchesFrom,
    isCompactLayout: Boolean,
    showOdds: Boolean,
    favouriteMatchUIModel: FavouriteMatchUIModel,
) : MatchItemDelegate<MatchCardBinding>(
    isLive = isLive,
    match = match,
    stakes = stakes,
    isFavourite = isFavourite,
    isHighlighted = isHighlighted,
    isExpandable = isExpandable,
    matchesFrom = matchesFrom,
    isCompactLayout = isCompactLayout,
    showOdds = showOdds,
    favouriteMatch = favouriteMatchUIModel
) {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ClassicMatchItem) return false

        // Checks all ten forwarded values. stakes uses Kotlin list equality, element by element in
        // order, and match relies on Match's own equals.
        return otherItem.isLive == isLive &&
                otherItem.match == match &&
                otherItem.stakes == stakes &&
                otherItem.isFavourite == isFavourite &&
                otherItem.isHighlighted == isHighlighted &&
                otherItem.isExpandable == isExpandable &&
                otherItem.matchesFrom == matchesFrom &&
                otherItem.isCompactLayout == isCompactLayout &&
                otherItem.showOdds == showOdds &&
                otherItem.favouriteMatch == favouriteMatch
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ClassicMatchItem) return false
        // When a match's stakes update, its id stays the same, so it remains the same item and
        // only areContentsTheSame reports the change. A CompactMatchItem with an equal id fails
        // the type check and counts as a different item.
        return otherItem.match.id == match.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MatchCardBinding {
        return MatchCardBinding.bind(inflater.inflate(R.layout.item_match_classic, parent, false))
    }

    override fun createViewHolder(binding: MatchCardBinding): AnyItemViewHolder {
        return LiveMatchStakesViewHolder(binding)
    }
}
