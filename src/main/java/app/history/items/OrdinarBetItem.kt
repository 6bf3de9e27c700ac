/*
 * A history row that pairs a HistoryItem with a Bet.Ordinar2 and a flag for the QR code action,
 * bound through PlacedOrdinarBetViewHolder.
 */
package app.history.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.drive.Bet
import app.drive.HistoryItem
import app.binding.PlacedOrdinarBetPairBinding
import galranor.PlacedOrdinarBetViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class OrdinarBetItem(
    val item: HistoryItem,
    val placedBet: Bet.Ordinar2,
    val qrCodeActionEnabled: Boolean,
) : SimpleBaseItem() {
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is OrdinarBetItem) {
            return false
        }

        // Contents match only when item, placedBet and the QR flag all compare equal, so toggling
        // qrCodeActionEnabled alone marks the row as changed.
        return otherItem.item == item
                && otherItem.placedBet == placedBet
                && otherItem.qrCodeActionEnabled == qrCodeActionEnabled
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is OrdinarBetItem) {
            return false
        }

        // placedBet is not part of identity: two rows built from the same HistoryItem match here
        // even if their bets differ.
        return otherItem.item.id == item.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return PlacedOrdinarBetPairBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on createBinding returning PlacedOrdinarBetPairBinding.
        return PlacedOrdinarBetViewHolder(binding as PlacedOrdinarBetPairBinding)
    }
}
