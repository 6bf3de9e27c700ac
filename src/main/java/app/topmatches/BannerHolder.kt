/*
 * Shared base for banner view holders: it stores the bound banner and listener, shows or hides the
 * card, fills the optional title and hands image loading to a BannerImageBinder. Subclasses call
 * bindBanner from their bind, and the card click handler set in init reads the fields that
 * bindBanner last wrote.
 */
package app.topmatches

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.welteza.app.util.bindText
import app.common.util.getHolderContext
import app.common.util.setOnClickAction
import app.common.util.setVisible
import adapter.ItemViewHolder
import app.main.items.BannerItem
import app.ui.callbacks2.BannerListener
import app.ui.card.BannerImageBinder
import app.ui.card.LinkNavigator
import com.welteza.app.model.Banner

abstract class BannerHolder<Item : BannerItem<VB>, VB : ViewBinding>(
        binding: VB,
        imageView: AppCompatImageView,
        cardView: CardView,
        title: AppCompatTextView?,
) : ItemViewHolder<Item, VB>(binding) {

    private val card = cardView
    private val titleView: TextView? = title

    init {
        // A click does nothing until bindBanner has set a banner, and the listener is set only
        // when the bind data is a BannerListener.
        cardView.setOnClickAction {
            banner?.let { listener?.onBannerClicked(it) }
        }
    }

    private val imageLoader = BannerImageBinder(imageView)

    private var banner: Banner? = null
    private var listener: BannerListener? = null

    fun bindBanner(item: BannerItem<VB>, data: Any?) {
        banner = item.banner
        listener = data as? BannerListener
        // The result of LinkNavigator.handleBannerClick for this banner and context decides
        // whether the card is visible.
        val condition = LinkNavigator.handleBannerClick(item.banner, getHolderContext())
        card.setVisible(condition)
        // titleView is null for subclasses that pass no title view.
        titleView.bindText(item.banner.title)
        imageLoader.bind(item.banner)
    }

}
