/*
 * Banner item drawn from a CardPairBinding by a MediumBannerHolder. Rows are matched by banner id
 * and redrawn when the banner value changes.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CardPairBinding
import com.welteza.app.model.Banner
import app.topmatches.MediumBannerHolder

data class MainBannerRectangleItem(
    override val banner: Banner,
) : BannerItem<CardPairBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerRectangleItem) return false
        // Data-class equals compares the whole banner by its own equals, so any change it sees
        // triggers a rebind.
        return otherItem == this
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerRectangleItem) return false
        // Same row when banner ids match, even if other banner fields differ. An item of another
        // class never matches.
        return otherItem.banner.id == banner.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CardPairBinding {
        return CardPairBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: CardPairBinding): AnyItemViewHolder {
        return MediumBannerHolder(binding)
    }
}
