/*
 * Draws the fixed "all" chip with the same layout and selected-state colouring as a category tag,
 * using the item's sport id for the theme. A tap calls the VoidCallback with no item data.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import android.content.res.ColorStateList
import app.binding.CategoryTagBinding
import app.common.util.bindBackgroundTint
import com.welteza.app.util.bindTextColor
import app.common.util.bindTextRes
import app.common.util.getAttrColor
import app.common.util.getHolderContext
import app.common.util.onClickAction
import app.stake.items.AllCategoriesTagItem
import com.welteza.app.kz.R
import com.welteza.app.model.findSportUIModel
import java.util.HashMap
import app.timeline2.VoidCallback

class ChipViewHolder(
    binding: CategoryTagBinding
) : ItemViewHolder<AllCategoriesTagItem, CategoryTagBinding>(binding) {

    /**
     * Replaced on every bind; a callback of another type leaves this null, so taps are ignored.
     */
    private var listener: VoidCallback? = null

    init {
        binding.chipTextView.onClickAction {
            listener?.onAction()
        }
    }

    override fun bind(item: ListItem, callback: Any?, payloadMap: HashMap<Any, Any>) {
        // Payload state under the item's key takes precedence; a non-matching item throws
        // ClassCastException.
        val itemState = payloadMap[ItemKeys.payloadKey(item)] as? AllCategoriesTagItem ?: item as AllCategoriesTagItem

        listener = callback as? VoidCallback

        val theme = findSportUIModel(itemState.sportId).sportColor.getTheme()
        binding.chipTextView.bindTextColor(
            if (itemState.selected) theme.chipSelectedTextColor else getAttrColor(
                R.attr.grayC2,
                getHolderContext()
            )
        )

        binding.chipTextView.bindBackgroundTint(
            when (itemState.selected) {
                true -> ColorStateList.valueOf(theme.chipSelectedFillColor)
                false -> null
            }
        )

        // The text is always the same string resource, whatever item is bound.
        binding.chipTextView.bindTextRes(R.string.all)
    }

}
