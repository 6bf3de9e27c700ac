/*
 * Wraps one Banner with only top and bottom spacing as a list row that inflates
 * CardImageCardBinding for BannerViewHolder. Unlike BannerRectangleItem, it carries no start or
 * end spacing.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace
import app.binding.CardImageCardBinding
import app.match.adapter.BannerViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class BannerRectangleSingleItem(
    val banner: Banner,
    val topUISpace: UISpace,
    val bottomUISpace: UISpace
) : BaseItem<CardImageCardBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is BannerRectangleSingleItem
            && otherItem.banner == banner
            && otherItem.topUISpace == topUISpace
            && otherItem.bottomUISpace == bottomUISpace

    /**
     * Identity is the banner id only, and items of other types never match, even with an equal
     * banner.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is BannerRectangleSingleItem) return false
        return otherItem.banner.id == banner.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CardImageCardBinding {
        // Passing false leaves attaching the view to the caller, and the parent only supplies
        // layout parameters.
        return CardImageCardBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: CardImageCardBinding): AnyItemViewHolder {
        return BannerViewHolder(binding)
    }
}
