/*
 * Single-banner item that builds its SingleBannerBinding by hand from a SingleCardPairBinding
 * inflation and passes it to a SmallBannerHolder. Diff checks follow the banner id.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SingleBannerBinding
import bindings.SingleCardPairBinding
import com.welteza.app.model.Banner
import app.topmatches.SmallBannerHolder

data class MainBannerRectangleSingleItem(
    override val banner: Banner,
) : BannerItem<SingleBannerBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerRectangleSingleItem) return false
        // Equal only when the whole banner, by its own equals, is the same.
        return otherItem == this
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerRectangleSingleItem) return false
        // Matching on banner id keeps the row when only banner content changes, leaving
        // areContentsTheSame to decide on a rebind.
        return otherItem.banner.id == banner.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SingleBannerBinding {
        // The card is the layout root, so it is both the root and the card of the binding.
        return SingleCardPairBinding.inflate(inflater, parent, false).let {
            // Only the views are kept from the generated binding, and its icon view fills the
            // middle place.
            SingleBannerBinding(it.root, it.iconImageView, it.root)
        }
    }

    override fun createViewHolder(binding: SingleBannerBinding): AnyItemViewHolder {
        return SmallBannerHolder(binding)
    }
}
