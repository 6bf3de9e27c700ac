/*
 * Binds a clickable label row. bind uses the entry stored under the item's ItemKeys key in
 * payloads when it is a ListSimpleItemDelegate, and otherwise uses the item itself. It stores that
 * entry's payload and the listener, then sets the enabled state, the label, the icon's visibility
 * from isChecked and the end padding from isSelectable. The click handler is set once in init and
 * reads the stored fields, so a tap reports the payload from the most recent bind.
 */
package app.match.adapter

import app.binding.IconLabelBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.common.util.setOnClickAction
import app.match.list.ListSimpleItemDelegate
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.ui.callbacks2.ValueListener
import com.welteza.app.kz.R

class ClickableTextHolder(
    binding: IconLabelBinding
) : ItemViewHolder<ListSimpleItemDelegate, IconLabelBinding>(binding) {

    private val normalSpacePx by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    private var payload: Any? = null
    private var callback: ValueListener? = null

    init {
        binding.container.setOnClickAction { callback?.onValue(payload) }
    }

    override fun bind(item: ListSimpleItemDelegate, payload: Any?, payloads: HashMap<Any, Any>) {
        val card = payloads[ItemKeys.key(item)] as? ListSimpleItemDelegate ?: item

        this.payload = card.payload
        // Any payload that is not a ValueListener leaves callback null, so taps do nothing.
        callback = payload as? ValueListener

        ViewUtils.setEnabled(binding.container, card.isEnabled)

        ViewUtils.setText(
            binding.label,
            card.label
        )

        ViewUtils.setVisible(
            binding.icon,
            card.isChecked
        )

        ViewUtils.setPaddingEnd(
            binding.label,
            if (card.isSelectable) normalSpacePx else 0
        )

        binding.label.setTypeface(binding.label.typeface, card.iconResId)
    }
}
