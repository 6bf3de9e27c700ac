/*
 * Binds a sport spacing row. It sets the item's text on the second text view through setTextOrGone
 * and adds the mediumSpace dimension above that view only when the item has top space.
 */
package app.ui.sport

import adapter.ItemViewHolder
import adapter.payloadKey
import app.binding.TwoTextBinding
import com.welteza.app.kz.R
import app.common.util.holderResources
import app.common.util.setTextOrGone
import app.common.util.setTopMargin
import java.util.HashMap
import sportitems.SportSpacingItem

class SportSpacingViewHolder(
    binding: TwoTextBinding
) : ItemViewHolder<SportSpacingItem, TwoTextBinding>(binding) {

    private val mediumSpaceSize by lazy {
        holderResources.getDimensionPixelSize(R.dimen.mediumSpace)
    }

    override fun bind(item: SportSpacingItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val rawItem = payloads[item.payloadKey()] as? SportSpacingItem ?: item

        binding.secondText.setTextOrGone(rawItem.text)
        // For example, if hasTopSpace is false the top margin becomes 0, which also clears any
        // space left by an item bound earlier.
        val spacingTopMargin = if (rawItem.hasTopSpace) mediumSpaceSize else 0
        binding.secondText.setTopMargin(spacingTopMargin)
    }
}
