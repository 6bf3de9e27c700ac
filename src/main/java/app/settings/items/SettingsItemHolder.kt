/*
 * Binds a labelled settings row to a search-query item, using a newer copy of the item from
 * payloads when one exists. The query becomes the row's id. Taps on the content area send it to
 * onPhoneError, and taps on the icon send it to onPhoneEntered, on the listener given as the
 * payload. The bottom divider's visibility and height come from the item.
 */
package app.settings.items

import app.binding.LabeledItemBinding
import app.common.util.getHolderContext
import app.common.util.setHeight
import app.common.util.setOnClickAction
import app.common.util.setVisible
import adapter.ItemViewHolder
import adapter.keyOf
import app.recovery.listener.PhoneStepListener
import app.search.items.SearchQueryItemDelegate
import app.ui.card.SpaceSizes
import java.util.HashMap

class SettingsItemHolder(
    binding: LabeledItemBinding
) : ItemViewHolder<SearchQueryItemDelegate, LabeledItemBinding>(binding) {

    private var targetId: String? = null
    private var listener: PhoneStepListener? = null
    /**
     * Lazy, because the holder's context is needed only on the first bind.
     */
    private val mapper by lazy {
        SpaceSizes(getHolderContext())
    }


    init {
        // No call is made while targetId or listener is null, for example before the first bind.
        binding.contentLayout.setOnClickAction {
            targetId?.let { listener?.onPhoneError(it) }
        }
        binding.iconImage.setOnClickAction {
            targetId?.let { listener?.onPhoneEntered(it) }
        }
    }

    override fun bind(
        item: SearchQueryItemDelegate,
        payload: Any?,
        payloads: HashMap<Any, Any>
    ) {
        // Payloads are keyed by item.keyOf(). An entry of the right type replaces the item, and
        // otherwise the item itself is used.
        val searchQueryItemDelegate =
            (payloads[item.keyOf()] as? SearchQueryItemDelegate) ?: item

        targetId = searchQueryItemDelegate.searchQuery
        listener = payload as? PhoneStepListener

        binding.dividerBottom.setVisible(searchQueryItemDelegate.hasBottomDivider)
        // The divider's space value is converted to pixels by SpaceSizes. The height is set even
        // when the divider is hidden.
        binding.dividerBottom.setHeight(mapper.getPixelSize(searchQueryItemDelegate.bottomDividerUISpace))
        binding.labelText.setText(searchQueryItemDelegate.searchQuery)
    }
}
