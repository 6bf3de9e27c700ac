/*
 * A history row for a placed multi bet, bound through PlacedMultiBetViewHolder and matched to
 * earlier rows by the HistoryItem id.
 */
package app.history.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.drive.HistoryItem
import app.binding.PlacedMultiBetPairBinding
import galranor.PlacedMultiBetViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class MultiBetItem(
    val item: HistoryItem,
    val needPayEarly: Boolean,
) : SimpleBaseItem() {
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MultiBetItem) {
            return false
        }

        // needPayEarly is compared here so that a change of it rebinds the row.
        return otherItem.item == item
                && otherItem.needPayEarly == needPayEarly
    }

    /**
     * Only item.id counts here, so a row with the same id but changed data still matches and
     * differs only in areContentsTheSame.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MultiBetItem) {
            return false
        }

        return otherItem.item.id == item.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return PlacedMultiBetPairBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on createBinding returning PlacedMultiBetPairBinding.
        return PlacedMultiBetViewHolder(binding as PlacedMultiBetPairBinding)
    }
}
