/*
 * A single-text row whose label, when tapped, calls onDismiss on the listener passed as the bind
 * payload. The bound item itself is not read.
 */
package app.settings.items

import app.binding.SingleTextBinding
import app.common.util.setOnClickAction
import adapter.ItemViewHolder
import app.recovery.listener.PhoneStepListener
import app.search.items.SearchQueryHeaderDelegate
import java.util.HashMap

class ActionItemHolder(
    binding: SingleTextBinding
) : ItemViewHolder<SearchQueryHeaderDelegate, SingleTextBinding>(binding) {

    private var listener: PhoneStepListener? = null

    init {
        // Registered once. The listener is read at click time, so rebinding changes who receives
        // the click.
        binding.label.setOnClickAction {
            listener?.onDismiss()
        }
    }

    override fun bind(
        item: SearchQueryHeaderDelegate,
        payload: Any?,
        payloads: HashMap<Any, Any>
    ) {
        // Any payload that is not a PhoneStepListener clears the listener, and taps then do
        // nothing.
        listener = payload as? PhoneStepListener
    }
}
