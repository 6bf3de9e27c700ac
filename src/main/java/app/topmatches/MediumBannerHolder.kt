/*
 * Rectangle banner holder without a title: its inner card and image are sized once, at creation,
 * to ActivitySizeProvider.getTargetSize(). Its bind hands the item, or a typed payload stored
 * under its key, to BannerHolder.bindBanner.
 */
package app.topmatches

import app.actions.ActivitySizeProvider
import app.binding.CardPairBinding
import app.common.util.setSize
import adapter.key
import app.main.items.MainBannerRectangleItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediumBannerHolder(
        binding: CardPairBinding
) : BannerHolder<MainBannerRectangleItem, CardPairBinding>(
        binding,
        binding.icon,
        binding.innerCard,
        null
), KoinComponent {

    init {
        // The Koin delegate is resolved on the next line, while the constructor is still running.
        val sizeProvider: ActivitySizeProvider by inject()
        val size = sizeProvider.getTargetSize()
        binding.innerCard.setSize(size.width, size.height)
        binding.icon.setSize(size.width, size.height)
    }

    override fun bind(item: MainBannerRectangleItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? MainBannerRectangleItem) ?: item
        bindBanner(newItem, data)
    }
}
