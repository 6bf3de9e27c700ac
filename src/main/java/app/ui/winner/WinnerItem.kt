/*
 * Represents one drive winner as a list row, inflated as ThreeTextBinding and bound through
 * LinkItemViewHolder. Two rows count as the same item when their winners are equal. Their content
 * counts as unchanged when the coupon counts match.
 */
package app.ui.winner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ThreeTextBinding
import app.drive.DriveWinner
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import winnerlist.LinkItemViewHolder

class WinnerItem(val winner: DriveWinner) : SimpleBaseItem() {

    override fun isSameItem(otherItem: ListItem) =
        otherItem is WinnerItem && otherItem.winner == winner

    /**
     * Only couponsNumber is compared, so changes to any other winner field are not treated as a
     * content change.
     */
    override fun isSameContent(otherItem: ListItem) =
        otherItem is WinnerItem && otherItem.winner.couponsNumber == winner.couponsNumber

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ThreeTextBinding {
        return ThreeTextBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // This cast holds only while inflateBinding returns ThreeTextBinding.
        return LinkItemViewHolder(binding as ThreeTextBinding)
    }
}
