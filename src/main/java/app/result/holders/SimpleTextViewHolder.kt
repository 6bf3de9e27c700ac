package app.result.holders

import adapter.ItemViewHolder
import app.binding.SecretHeaderTextPairBinding
import app.common.util.updateTextWrapper
import velrodex.SecretHeaderItem

/**
 * Header row of the tech-info list: the label, dimmed when the section is disabled.
 */
class SimpleTextViewHolder(binding: SecretHeaderTextPairBinding) : ItemViewHolder<SecretHeaderItem, SecretHeaderTextPairBinding>(binding) {

    override fun bind(item: SecretHeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val header = getRealItem(item, payloads)
        binding.rootView.updateTextWrapper(header.labelTW)
        binding.rootView.isEnabled = header.enabled
    }
}
