/*
 * Turns a whole container into a retry button: the click handler is set once in init and calls
 * onRetry on whatever RetryListener the latest bind supplied.
 */
package app.match.adapter

import app.common.util.setOnClickAction
import app.binding.FramePairBinding2
import app.match.list.ConfigureSportItem
import app.ui.callbacks2.RetryListener
import adapter.ItemViewHolder
import adapter.PayloadItems
import adapter.ListItem
@Suppress("unused")
class ButtonViewHolder(binding: FramePairBinding2) : ItemViewHolder<ConfigureSportItem, FramePairBinding2>(binding) {

    private var actionListener: RetryListener? = null

    init {
        binding.container.setOnClickAction {
            actionListener?.onRetry()
        }
    }

    override fun bind(item: ListItem, actionHandler: Any?, payloadItems: PayloadItems) {
        item as ConfigureSportItem

        // A handler of any other type leaves the listener null, so clicks then do nothing.
        actionListener = actionHandler as? RetryListener
    }
}
