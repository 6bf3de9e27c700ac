/*
 * Describes a list row with no content of its own, only a view type and top and bottom spacing,
 * shown through ShimmerViewHolder. Identity rests on the view type alone, while content equality
 * also weighs both spacings.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.UISpace
import app.binding.BannerLoadBinding
import app.match.adapter.ShimmerViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class BannerLoadItem(
    override val viewType: Int,
    val topUISpace: UISpace,
    val bottomUISpace: UISpace
) : BaseItem<BannerLoadBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is BannerLoadItem
            && otherItem.viewType == viewType
            && otherItem.topUISpace == topUISpace
            && otherItem.bottomUISpace == bottomUISpace

    /**
     * Two items with viewType 3 match even if their spacings differ, and the content check then
     * reports the change.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = otherItem is BannerLoadItem
            && otherItem.viewType == viewType

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BannerLoadBinding {
        return BannerLoadBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: BannerLoadBinding): AnyItemViewHolder {
        return ShimmerViewHolder(binding)
    }
}
