/*
 * Square promo-card banner holder whose card and image are sized once, at creation, to
 * ActivitySizeProvider.getCurrentSize(). It then binds through BannerHolder.bindBanner with its
 * title view included.
 */
package app.topmatches

import app.actions.ActivitySizeProvider
import app.binding.PromoCardBinding
import app.common.util.setSize
import adapter.key
import app.main.items.MainBannerSmallSquareItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LargeBannerHolder(
        binding: PromoCardBinding
) : BannerHolder<MainBannerSmallSquareItem, PromoCardBinding>(
        binding,
        binding.icon,
        binding.card,
        binding.title
), KoinComponent {

    init {
        // The size is read only once for each holder, so holders that already exist keep the size
        // they were given.
        val sizeProvider: ActivitySizeProvider by inject()
        val size = sizeProvider.getCurrentSize()
        binding.card.setSize(size.width, size.height)
        binding.icon.setSize(size.width, size.height)
    }

    override fun bind(item: MainBannerSmallSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        // A typed payload stored under the item's key replaces the item.
        val newItem = (payloads[item.key] as? MainBannerSmallSquareItem) ?: item
        bindBanner(newItem, data)
    }
}
