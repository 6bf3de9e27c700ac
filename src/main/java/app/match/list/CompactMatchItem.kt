/*
 * Represents one match row in the compact layout. All constructor arguments go straight to
 * MatchItemDelegate, and favouriteMatchUIModel is stored as favouriteMatch. The row inflates
 * item_match_compact into a CompactMatchCardBinding, which CompactMatchViewHolder renders. Rows
 * keep their identity through the match id, and a difference in any of the ten stored values
 * counts as changed contents.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CompactMatchCardBinding
import app.drive.Match
import app.match.adapter.CompactMatchViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.model.StakeModel

class CompactMatchItem(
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
) : MatchItemDelegate<CompactMatchCardBinding>(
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
        if (otherItem !is CompactMatchItem) return false

        // Uses all ten forwarded values. stakes is compared by ordered element equality of the
        // lists, and match by Match's equals.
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
        if (otherItem !is CompactMatchItem) return false
        // New odds for match id 42 leave this true, so only areContentsTheSame flags the update. A
        // ClassicMatchItem for id 42 fails the type check and is a separate item.
        return otherItem.match.id == match.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CompactMatchCardBinding {
        return CompactMatchCardBinding.bind(inflater.inflate(R.layout.item_match_compact, parent, false))
    }

    override fun createViewHolder(binding: CompactMatchCardBinding): AnyItemViewHolder {
        return CompactMatchViewHolder(binding)
    }

}
