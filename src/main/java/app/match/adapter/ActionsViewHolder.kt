/*
 * Binds an error-state list item to the second error view of a double-error layout, choosing its
 * horizontal padding from the item's compact flag and passing view actions to the adapter's
 * handler. The view's listener is installed once in init and delegates to a mutable field, so a
 * rebind only swaps the target. A payload entry stored under the item's key takes precedence over
 * the item itself.
 */
package app.match.adapter

import app.binding.DoubleErrorBinding
import app.match.list.ErrorItemDelegate
import actions.Action
import actions.ActionListener
import adapter.ItemKeys
import adapter.PayloadItems
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.kz.R
import org.koin.core.component.KoinComponent

class ActionsViewHolder(binding: DoubleErrorBinding) :
    ItemViewHolder<ErrorItemDelegate, DoubleErrorBinding>(binding), KoinComponent {

    /**
     * Replaced on every bind and null when the handler is not an ActionListener, in which case
     * actions from the view are dropped.
     */
    private var actionListener: ActionListener? = null

    init {
        binding.secondErrorView.setActionListener(
            object : ActionListener {
                override fun onAction(action: Action) {
                    actionListener?.onAction(action)
                }
            }
        )
    }

    override fun bind(item: ListItem, actionHandler: Any?, payloadItems: PayloadItems) {
        item as ErrorItemDelegate
        val currentItem = payloadItems[ItemKeys.key(item)] as? ErrorItemDelegate ?: item

        actionListener = actionHandler as? ActionListener

        binding.secondErrorView.run {
            // Compact items get normalSpace at start and end with no vertical padding, and the
            // rest get zero on every side, so a recycled view never keeps the previous item's
            // padding.
            if (currentItem.isCompact) {
                val normalSpace = resources.getDimensionPixelSize(R.dimen.normalSpace)
                setPadding(normalSpace, 0, normalSpace, 0)
            } else {
                setPadding(0, 0, 0, 0)
            }
        }

        binding.secondErrorView.setViewState(currentItem.errorViewState)
    }
}
