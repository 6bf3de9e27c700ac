/*
 * Binds one square banner tile. The tile is sized once, at construction, from the smallest size
 * the injected size provider reports. Each bind stores the banner and listener, sets all four
 * margins from the item's spacing, installs a navigation click and loads the image. The click
 * handler set in init uses whatever banner and listener the latest bind stored.
 */
package app.match.adapter

import app.binding.BannerSquareBinding
import app.ui.callbacks2.BannerListener
import app.ui.card.BannerImageBinder
import app.ui.card.LinkNavigator
import app.ui.card.SpaceSizes
import com.welteza.app.model.Banner
import app.actions.ActivitySizeProvider
import app.match.list.BannerSquareItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.common.util.holderContext
import util.setNavigationOnClick
import java.util.HashMap
import app.common.util.setBottomMargin
import app.common.util.setEndMargin
import app.common.util.setOnClickAction
import app.common.util.setSize
import app.common.util.setStartMargin
import app.common.util.setTopMargin

class CompactBannerViewHolder(binding: BannerSquareBinding) :
    ItemViewHolder<BannerSquareItem, BannerSquareBinding>(binding),
    KoinComponent {

    /**
     * Lazy, so holderContext is read only when the first bind converts spacing to pixels.
     */
    private val formatter = lazy {
        SpaceSizes(holderContext)
    }

    /**
     * Resolved through Koin on first access, which happens in init below.
     */
    private val sizeProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ActivitySizeProvider>()
    }

    private var banner: Banner? = null
    private var listener: BannerListener? = null
    private val imageLoader = BannerImageBinder(binding.bannerImageView)

    init {
        val targetSize = sizeProvider.value.getMinSize()
        val cardWidth = targetSize.width
        val cardHeight = targetSize.height
        binding.cardView.setSize(cardWidth, cardHeight)

        // Looks up banner and listener when the click happens. It does nothing until a bind has
        // set both, and does nothing again if a later bind passed a non-listener.
        binding.cardView.setOnClickAction {
            val localBanner = banner ?: return@setOnClickAction
            val localListener = listener ?: return@setOnClickAction
            localListener.onBannerClicked(localBanner)
        }
    }

    override fun bind(
        item: BannerSquareItem,
        bindActions: Any?,
        payloads: HashMap<Any, Any>
    ) {
        // A payload stored under this item's key takes precedence over the passed item.
        val item = payloads[ItemKeys.key(item)] as? BannerSquareItem ?: item

        banner = item.banner
        // Any bindActions that is not a BannerListener clears the listener.
        listener = bindActions as? BannerListener

        // SpaceSizes converts each of the four spacing values on the item to pixels before it
        // becomes a margin on the card.
        binding.cardView.setEndMargin(formatter.value.getPixelSize(item.endUiSpace))
        binding.cardView.setTopMargin(formatter.value.getPixelSize(item.topUISpace))

        binding.cardView.setStartMargin(formatter.value.getPixelSize(item.startUiSpace))
        binding.cardView.setBottomMargin(formatter.value.getPixelSize(item.bottomUISpace))

        binding.cardView.setNavigationOnClick(LinkNavigator.handleBannerClick(item.banner, holderContext))

        imageLoader.bind(item.banner)
    }
}
