/*
 * Shows a footer row whose title text, when clicked, calls the FooterListener passed to the latest
 * bind, or does nothing if there is none.
 */
package app.match.adapter

import app.binding.TitleLayoutBinding
import app.common.util.setOnClickAction
import app.match.list.MatchNoFiltersItem
import app.ui.callbacks2.FooterListener
import adapter.ItemViewHolder
import java.util.HashMap

class StakesFooterViewHolder(binding: TitleLayoutBinding) :
    ItemViewHolder<MatchNoFiltersItem, TitleLayoutBinding>(binding) {

    var listener: FooterListener? = null

    init {
        binding.titleText.setOnClickAction {
            listener?.onClick()
        }
    }

    override fun bind(item: MatchNoFiltersItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        // Set on every bind, so a reused holder reports clicks to its newest callbacks; any other
        // callbacks value clears it to null.
        listener = callbacks as? FooterListener
    }

}
