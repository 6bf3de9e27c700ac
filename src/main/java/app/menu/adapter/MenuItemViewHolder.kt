/*
 * Binds one bottom-menu row from a BtmMenuItem and turns taps on the row into navigation. bind
 * stores the current item and listener in fields, and the one click handler registered in init
 * reads those fields on each tap. A recycled holder therefore navigates for the item it was last
 * bound to. Colours, spacing and icon sizes are resolved lazily from the holder's context on first
 * use.
 */
package app.menu.adapter

import androidx.core.content.ContextCompat
import app.analytics.events.MenuItemClickEvent
import app.binding.CardRowBinding
import app.bottommenu.BtmMenuItem
import app.callbacks3.UserEventListener
import app.common.util.holderContext
import app.common.util.holderResources
import app.common.util.loadImage
import app.common.util.resolveThemeAttrValue
import app.common.util.setOnClickAction
import app.common.util.setSize
import app.common.util.setStartMargin
import app.common.util.setTextValue
import app.common.util.setTextWrapper
import app.common.util.setTintColor
import app.common.util.setVisible
import adapter.ItemViewHolder
import adapter.itemKey
import app.ui.card.SpaceSizes
import app.userheader.NavCmdEvents
import com.welteza.app.kz.R
import com.welteza.app.model.CropType
import com.welteza.app.model.Screen
import com.welteza.app.model.UISpace
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MenuItemViewHolder(binding: CardRowBinding) :
    ItemViewHolder<BtmMenuItem, CardRowBinding>(binding),
    KoinComponent {

    private val analytics: UserEventListener by inject()

    private val space by lazy { SpaceSizes(holderContext) }

    /**
     * Falls back to 0 when the holder has no context.
     */
    private val whiteColor by lazy { holderContext?.let { ContextCompat.getColor(it, R.color.baseWhite) } ?: 0 }

    private val othersTextColor by lazy { R.attr.othersTintColor.resolveThemeAttrValue(holderContext) }

    private var item: BtmMenuItem? = null

    private val iconSize by lazy {
        holderResources.getDimensionPixelSize(R.dimen.iconSizeNormal2)
    }

    private val iconSizeNormal by lazy {
        holderResources.getDimensionPixelSize(R.dimen.iconSizeNormal)
    }

    var listener: NavCmdEvents? = null

    /**
     * Taps before the first bind, or with a listener that is not NavCmdEvents, do nothing. The
     * analytics event is sent before the null check on navCmd, so it is logged even when no
     * navigation follows.
     */
    init {
        binding.innerContainer.setOnClickAction {
            val item = this.item ?: return@setOnClickAction
            val listener = this.listener ?: return@setOnClickAction
            val menuItem = item.menuItem

            val key = menuItem.key
            val navCmd = menuItem.getNavCmd(holderContext)

            analytics.onEvent(MenuItemClickEvent(key, Screen.MENU))

            navCmd?.let { listener.openNavCmd(key, it) }
        }
    }

    override fun bind(item: BtmMenuItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // A BtmMenuItem stored in payloads under this item's key replaces the passed item, so
        // partial updates carry the newer data.
        val newPayloadItem = payloads[item.itemKey()] as? BtmMenuItem
        val item = newPayloadItem ?: item

        this.item = item
        this.listener = listener as? NavCmdEvents

        binding.trailingIcon.loadImage(item.menuItem.iconUrl, CropType.CENTER, item.menuItem.iconResId ?: R.drawable.ic_star)
        binding.subtitleText.setTextWrapper(item.menuItem.labelTW)
        binding.divider.setVisible(item.isDotVisible)

        val count = item.count
        // The text is set even when hidden. For example, a count of 0 hides the label, and a count
        // of 3 shows "3".
        binding.titleText.setTextValue(count.toString())
        binding.titleText.setVisible(count > 0)

        // The last row gets a zero start margin on its divider, and every other row gets the
        // normal spacing.
        val space = if (item.isLast) space.getPixelSize(UISpace.NONE) else space.getPixelSize(UISpace.NORMAL)
        binding.leadingDivider.setStartMargin(space)

        binding.bottomDivider.setVisible(item.isFirst)

        // isNewYearEnabled also picks the trailing icon's tint (white or othersTintColor) and its
        // size (iconSizeNormal2 or iconSizeNormal).
        val isYearEnabled = item.isNewYearEnabled
        binding.leadingIcon.setVisible(isYearEnabled)
        binding.trailingIcon.setTintColor(if (isYearEnabled) whiteColor else othersTextColor)

        val size = if (isYearEnabled) iconSize else iconSizeNormal
        binding.trailingIcon.setSize(size, size)
    }
}
