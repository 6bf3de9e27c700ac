package app.result.holders

import adapter.ItemViewHolder
import app.binding.TextPairBinding2
import app.common.util.updateTextWrapper
import velrodex.SecretHeaderItem

/**
 * Header row of the tech-info list: the label, dimmed when the section is disabled.
 */
class SimpleTextViewHolder(binding: TextPairBinding2) : ItemViewHolder<SecretHeaderItem, TextPairBinding2>(binding) {

    override fun bind(item: SecretHeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val header = getRealItem(item, payloads)
        binding.rootView.updateTextWrapper(header.labelTW)
        binding.rootView.isEnabled = header.enabled
    }
}
