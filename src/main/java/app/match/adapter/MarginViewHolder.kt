/*
 * Binds a list header row. The framed container gets start and end margins of normalSpace when the
 * item asks for a divider, and no margins otherwise. The text view gets the unwrapped header text
 * through setTextOrGone. A payload stored under the item's key replaces the item.
 */
package app.match.adapter

import android.view.ViewGroup
import app.binding.ListHeaderFramedTextBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.match.list.ListHeaderItemDelegate
import adapter.ItemKeys
import adapter.PayloadItems
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.kz.R

@Suppress("unused")
class MarginViewHolder(binding: ListHeaderFramedTextBinding) : ItemViewHolder<ListHeaderItemDelegate, ListHeaderFramedTextBinding>(binding) {

    /**
     * Resolved once per holder on first use, when the holder's context is available.
     */
    private val marginPx: Int by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    override fun bind(item: ListItem, actionHandler: Any?, payloadItems: PayloadItems) {
        item as ListHeaderItemDelegate
        val currentItem = payloadItems[ItemKeys.key(item)] as? ListHeaderItemDelegate ?: item

        // containerLayout is nullable. When it is null, the margins are skipped and only the text
        // is bound.
        binding.containerLayout?.apply {
            val margin = if (currentItem.showDivider) marginPx else 0
            // layout params are reassigned only when a margin actually changed
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                var changed = false
                if (params.marginStart != margin) {
                    params.marginStart = margin
                    changed = true
                }
                if (params.marginEnd != margin) {
                    params.marginEnd = margin
                    changed = true
                }
                if (changed) {
                    // Reassigning layoutParams makes the view request a new layout, which changing
                    // fields on the same params object does not do.
                    layoutParams = params
                }
            }
        }
        ViewUtils.setTextOrGone(
            binding.textView,
            currentItem.textWrapper.unwrap()
        )
    }

}
