/*
 * Shows a shimmer placeholder row in the winner list while data loads. It has no data of its own
 * and leaves item comparison to SimpleBaseItem.
 */
package app.ui.winner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.WinnerLoadingShimmerBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import winnerlist.LinksHeaderViewHolder

class WinnerLoadingItem : SimpleBaseItem() {

    /**
     * The binding type returned here must match the cast in createViewHolder.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): WinnerLoadingShimmerBinding {
        return WinnerLoadingShimmerBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // This cast holds only while inflateBinding returns WinnerLoadingShimmerBinding.
        return LinksHeaderViewHolder(binding as WinnerLoadingShimmerBinding)
    }
}
