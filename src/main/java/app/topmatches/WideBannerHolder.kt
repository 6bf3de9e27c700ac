/*
 * Square news-card banner holder with a title: its card and image are sized once, at creation, to
 * ActivitySizeProvider.getMinSize(). Its bind goes through BannerHolder.bindBanner.
 */
package app.topmatches

import app.actions.ActivitySizeProvider
import app.binding.NewsCardBinding
import app.common.util.setSize
import adapter.key
import app.main.items.MainBannerSquareItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WideBannerHolder(
        binding: NewsCardBinding
) : BannerHolder<MainBannerSquareItem, NewsCardBinding>(
        binding,
        binding.icon,
        binding.card,
        binding.title
), KoinComponent {

    init {
        val sizeProvider: ActivitySizeProvider by inject()
        val size = sizeProvider.getMinSize()
        binding.card.setSize(size.width, size.height)
        binding.icon.setSize(size.width, size.height)
    }

    override fun bind(item: MainBannerSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        // A typed payload stored under the item's key takes the place of the item.
        val newItem = (payloads[item.key] as? MainBannerSquareItem) ?: item
        bindBanner(newItem, data)
    }
}
