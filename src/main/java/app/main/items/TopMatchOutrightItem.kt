/*
 * Represents an outright match as a list row for a diffing adapter. It holds the match, its
 * position and state flags and its favourite model. Identity is the match id, and content equality
 * covers every field. Only the favourite toggle is sent as a change payload. Rows use the
 * match-detail binding paired with the outright view holder.
 */
package app.main.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.MatchDetailBinding
import app.drive.Match
import app.topmatches.TopMatchOutrightViewHolder

import com.welteza.app.model.FavouriteMatchUIModel

class TopMatchOutrightItem(
    val match: Match,
    val isFirst: Boolean,
    val isLast: Boolean,
    val isHighlighted: Boolean,
    val isSelected: Boolean,
    val favouriteMatchUIModel: FavouriteMatchUIModel,
    val isEnabled: Boolean,
) : SimpleBaseItem() {

    override fun getChangePayload(otherItem: ListItem): Map<String, Any>? {
        // The payload is built only for an outright item with the same match id. Its single flag
        // is true when the favourite isAdded values differ. Anything else returns null.
        return if (otherItem is TopMatchOutrightItem && otherItem.match.id == match.id) {
            val mapOf = mapOf(
                "TopMatchOutrightItem_effect" to
                    (favouriteMatchUIModel.isAdded != otherItem.favouriteMatchUIModel.isAdded),
            )
            mapOf
        } else {
            null
        }
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is TopMatchOutrightItem) {
            // All seven constructor values are compared, so toggling isSelected or isEnabled alone
            // marks the row as changed.
            otherItem.match == match &&
                otherItem.isFirst == isFirst &&
                otherItem.isLast == isLast &&
                otherItem.isHighlighted == isHighlighted &&
                otherItem.isSelected == isSelected &&
                otherItem.favouriteMatchUIModel == favouriteMatchUIModel &&
                otherItem.isEnabled == isEnabled
        } else {
            false
        }
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is TopMatchOutrightItem) {
            // Only the match id is compared, so a row keeps its identity while its flags or
            // favourite state change.
            otherItem.match.id == match.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return MatchDetailBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> {
        // The cast assumes the binding came from inflateBinding above; any other binding type
        // throws.
        val ml = (binding as MatchDetailBinding)
        return TopMatchOutrightViewHolder(ml)
    }

}
