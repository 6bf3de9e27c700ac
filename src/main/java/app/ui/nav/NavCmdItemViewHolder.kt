/*
 * Binds one navigation command row. bind stores the item's command and the listener, then sets the
 * title, the icon, one of the two accessory texts and the divider spacing. A click on the row
 * passes the stored command to the listener's openNavCmd.
 */
package app.ui.nav

import adapter.ItemViewHolder
import adapter.payloadKey
import app.binding.ItemHeaderBinding
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.NavCmd
import app.common.util.holderContext
import java.util.HashMap
import app.userheader.NavCmdEvents
import navitems.NavCmdItem
import app.common.util.loadImage
import app.common.util.setBottomMargin
import app.common.util.setNullableText
import app.common.util.setOnClickAction
import app.common.util.setTextOrGone
import app.common.util.setVisible

class NavCmdItemViewHolder(
    binding: ItemHeaderBinding
) : ItemViewHolder<NavCmdItem, ItemHeaderBinding>(binding) {

    private val normalSpaceSize by lazy {
        holderContext.resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    private var navCmd: NavCmd? = null
    private var listener: NavCmdEvents? = null

    /**
     * The click handler is set once per holder and reads navCmd when the click happens, so it acts
     * on the most recently bound item. Before the first bind, a click does nothing.
     */
    init {
        binding.root.setOnClickAction {
            val navCmd = navCmd ?: return@setOnClickAction
            listener?.openNavCmd(null, navCmd)
        }
    }

    override fun bind(item: NavCmdItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // If a payload stored under this item's key is a NavCmdItem, it replaces the item.
        // Otherwise the bound item itself is used.
        val rawItem = payloads[item.payloadKey()] as? NavCmdItem ?: item
        navCmd = rawItem.navCmd
        // If the listener does not implement NavCmdEvents, this becomes null and clicks call
        // nothing.
        this.listener = listener as? NavCmdEvents

        // Every branch sets both subtitleText and valueText, so a recycled view never keeps text
        // from an earlier item. Empty hides both, Icon shows only valueText, and Text shows only
        // subtitleText.
        rawItem.accessory.let { accessory ->
            when (accessory) {
                is NavCmdItem.Accessory.Empty -> {
                    binding.subtitleText.apply {
                        setNullableText(null)
                        setVisible(false)
                    }
                    binding.valueText.apply {
                        setNullableText(null)
                        setVisible(false)
                    }
                }
                is NavCmdItem.Accessory.Icon -> {
                    binding.subtitleText.apply {
                        setNullableText(null)
                        setVisible(false)
                    }
                    binding.valueText.apply {
                        setTextOrGone(accessory.value)
                        setVisible(true)
                    }
                }
                is NavCmdItem.Accessory.Text -> {
                    binding.subtitleText.apply {
                        setTextOrGone(accessory.value)
                        setVisible(true)
                    }
                    binding.valueText.apply {
                        setNullableText(null)
                        setVisible(false)
                    }
                }
            }
        }

        binding.icon.loadImage(rawItem.iconUrl)
        binding.titleText.setTextOrGone(rawItem.titleRes)
        binding.bottomDivider.setVisible(rawItem.showBottomDivider)
        // For example, the last row gets a bottom margin of 0 under its divider, and every other
        // row gets the normalSpace dimension.
        val dividerBottomMargin = if (rawItem.isLast) 0 else normalSpaceSize
        binding.divider.setBottomMargin(dividerBottomMargin)
    }
}
