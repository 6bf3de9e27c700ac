/*
 * Banner item drawn from a PromoCardBinding by a LargeBannerHolder. Rows are matched by banner id
 * and redrawn when the banner value changes.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PromoCardBinding
import com.welteza.app.model.Banner
import app.topmatches.LargeBannerHolder

data class MainBannerSmallSquareItem(
    override val banner: Banner,
) : BannerItem<PromoCardBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerSmallSquareItem) return false
        // Data-class equals compares the whole banner, so any field change seen by the banner's
        // equals means a rebind.
        return otherItem == this
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerSmallSquareItem) return false
        // Banner id alone decides identity; another item class never matches.
        return otherItem.banner.id == banner.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): PromoCardBinding {
        return PromoCardBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: PromoCardBinding): AnyItemViewHolder {
        return LargeBannerHolder(binding)
    }
}
