/*
 * Wraps one Banner plus four spacing values as a list row that inflates ChestCardsBinding and
 * hands it to PromoBannerViewHolder. Identity follows the banner id, and content equality compares
 * the banner and every spacing.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace
import app.binding.ChestCardsBinding
import app.match.adapter.PromoBannerViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class BannerRectangleItem(
    val banner: Banner,
    val endUiSpace: UISpace,
    val topUISpace: UISpace,
    val startUiSpace: UISpace,
    val bottomUISpace: UISpace
) : BaseItem<ChestCardsBinding>() {

    /**
     * Banner is compared with its own equals, so what counts as a change depends on that class.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is BannerRectangleItem
            && otherItem.banner == banner
            && otherItem.endUiSpace == endUiSpace
            && otherItem.topUISpace == topUISpace
            && otherItem.startUiSpace == startUiSpace
            && otherItem.bottomUISpace == bottomUISpace

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is BannerRectangleItem) return false
        // The same id with a new start spacing means the same item with changed content.
        return otherItem.banner.id == banner.id
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ChestCardsBinding {
        return ChestCardsBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ChestCardsBinding): AnyItemViewHolder {
        return PromoBannerViewHolder(binding)
    }
}
