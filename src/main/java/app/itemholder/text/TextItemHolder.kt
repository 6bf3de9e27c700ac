/*
 * Country row that shows a name and a phone country code and, on click, passes the bound item's
 * countryInfo to a SelectCountryCallback. bind prefers the snapshot stored in payloads under the
 * item's key and takes the callback from payload.
 */
package app.itemholder.text

import app.binding.DualTextRowBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.country.SelectCountryItem
import app.countryselect.SelectCountryCallback
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
class TextItemHolder(
    binding: DualTextRowBinding
) : ItemViewHolder<SelectCountryItem, DualTextRowBinding>(binding) {

    private var callback: SelectCountryCallback? = null
    private var item: SelectCountryItem? = null

    init {
        setOnClickAction(binding.rootLayout) {
            val callback = callback ?: return@setOnClickAction
            val item = item ?: return@setOnClickAction
            // A missing callback, item or countryInfo makes the click a no-op.
            val countryInfo = item.countryInfo ?: return@setOnClickAction
            callback.onCountryClick(countryInfo)
        }
    }

    override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val itemSnapshot = payloads[item.key] as? SelectCountryItem
        // Throws ClassCastException if neither the snapshot nor the item is a SelectCountryItem.
        val countryItem = (itemSnapshot ?: item) as SelectCountryItem
        this.item = countryItem
        // A payload that is not a SelectCountryCallback clears the callback.
        callback = payload as? SelectCountryCallback

        ViewUtils.setText(binding.titleText, countryItem.countryName)
        ViewUtils.setText(binding.valueText, countryItem.phoneCountryCode)
    }
}
