/*
 * Footer row whose text, when clicked, asks the bound RetryListener to retry.
 */
package app.sport.adapter

import app.ui.callbacks2.RetryListener
import app.line.items.SportHeaderItem
import adapter.ItemViewHolder
import app.common.util.setOnClickAction
import app.binding.TextFrameItemBinding
import java.util.HashMap

class SportFooterViewHolder(binding: TextFrameItemBinding) :
    ItemViewHolder<SportHeaderItem, TextFrameItemBinding>(binding) {

    private var listener: RetryListener? = null

    /**
     * The handler is set once and reads the field at click time, so each bind redirects it.
     */
    init {
        binding.text.setOnClickAction {
            listener?.onRetry()
        }
    }

    override fun bind(item: SportHeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        // A listener that is not a RetryListener leaves the field null, and clicks then do
        // nothing.
        this.listener = listener as? RetryListener
    }
}
