/*
 * Rectangle single-banner holder with no title: its card and image are sized once, at creation, to
 * ActivitySizeProvider.getMaxSize(). Its bind goes through BannerHolder.bindBanner.
 */
package app.topmatches

import app.actions.ActivitySizeProvider
import app.binding.SingleBannerBinding
import app.common.util.setSize
import adapter.key
import app.main.items.MainBannerRectangleSingleItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmallBannerHolder(
        binding: SingleBannerBinding
) : BannerHolder<MainBannerRectangleSingleItem, SingleBannerBinding>(
        binding,
        binding.icon,
        binding.card,
        null
), KoinComponent {

    init {
        val sizeProvider: ActivitySizeProvider by inject()
        val size = sizeProvider.getMaxSize()
        binding.card.setSize(size.width, size.height)
        binding.icon.setSize(size.width, size.height)
    }

    override fun bind(item: MainBannerRectangleSingleItem, data: Any?, payloads: HashMap<Any, Any>) {
        // A typed payload stored under the item's key replaces the item before bindBanner shows
        // it.
        val newItem = (payloads[item.key] as? MainBannerRectangleSingleItem) ?: item
        bindBanner(newItem, data)
    }
}
