/*
 * Builds one match row for a list that diffs its items: rows are paired by match id, and a paired
 * row counts as changed when any stored field differs. createBinding inflates the row view and
 * createViewHolder wraps that binding in ModernMatchViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeModel
import app.binding.MatchStakesBinding
import com.welteza.app.kz.R
import app.drive.Match
import app.match.adapter.ModernMatchViewHolder
import adapter.ListItem
import adapter.AnyItemViewHolder
/**
 * One match row in the modern layout. It passes every field to the base class and inflates
 * MatchStakesBinding from item_match_modern.
 */
class ModernMatchItem(
    isLive: Boolean,
    match: Match,
    stakes: List<StakeModel>,
    isFavourite: Boolean,
    isHighlighted: Boolean,
    isExpandable: Boolean,
    matchesFrom: MatchesFrom,
    isCompactLayout: Boolean,
    showOdds: Boolean,
    favouriteMatchUIModel: FavouriteMatchUIModel
) : MatchItemDelegate<MatchStakesBinding>(isLive, match, stakes, isFavourite, isHighlighted, isExpandable, matchesFrom, isCompactLayout, showOdds, favouriteMatchUIModel) {

    /**
     * A row is the same only if the other item is also a ModernMatchItem with the same match id,
     * so a row of another type never pairs even when it shows the same match.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem !is ModernMatchItem) {
            false
        } else otherItem.match.id == match.id
    }

    /**
     * Runs after areItemsTheSame pairs two rows, so a change in any one field, such as showOdds
     * alone, marks the row's content as changed.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem !is ModernMatchItem) {
            false
        } else otherItem.isLive == isLive
                && otherItem.match == match
                && otherItem.stakes == stakes
                && otherItem.isFavourite == isFavourite
                && otherItem.isHighlighted == isHighlighted
                && otherItem.isExpandable == isExpandable
                && otherItem.matchesFrom == matchesFrom
                && otherItem.isCompactLayout == isCompactLayout
                && otherItem.showOdds == showOdds
                && otherItem.favouriteMatch == favouriteMatch
    }

    /**
     * attachToRoot is false, so parent is used only for layout params and the list adds the view
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MatchStakesBinding = MatchStakesBinding.bind(inflater.inflate(R.layout.item_match_modern, parent, false))

    override fun createViewHolder(binding: MatchStakesBinding): AnyItemViewHolder {
        return ModernMatchViewHolder(binding)
    }
}
