/*
 * Banner item drawn from a NewsCardBinding by a WideBannerHolder. Rows are matched by banner id
 * and redrawn when the banner value changes.
 */
package app.main.items

import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.NewsCardBinding
import com.welteza.app.model.Banner
import app.topmatches.WideBannerHolder

data class MainBannerSquareItem(
    override val banner: Banner,
) : BannerItem<NewsCardBinding>() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerSquareItem) return false
        // Data-class equals compares the whole banner, so any change its equals sees counts as new
        // content.
        return otherItem == this
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MainBannerSquareItem) return false
        // Banner id alone decides identity; another item class never matches.
        return otherItem.banner.id == banner.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): NewsCardBinding {
        return NewsCardBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: NewsCardBinding): AnyItemViewHolder {
        return WideBannerHolder(binding)
    }
}
