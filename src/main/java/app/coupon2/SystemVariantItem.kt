/*
 * Describes one system-bet variant row for list diffing. Row identity follows the variant id,
 * while content equality also compares the selection flag, so toggling selection redraws the
 * matching row.
 */
package app.coupon2

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.SystemBet
import app.coupon4.SystemPartViewHolder
import adapter.BaseSimpleViewHolder
import adapter.ListItem
class SystemVariantItem(
    val item: SystemBet.Item,
    val isSelected: Boolean,
) : ListItem() {

	override val layoutRes: Int get() = R.layout.item_system_variant_popup

	override fun createViewHolder(root: View): BaseSimpleViewHolder<*> {
		return SystemPartViewHolder(root)
	}


	override fun areContentsTheSame(otherItem: ListItem): Boolean {
		if (otherItem !is SystemVariantItem) return false
		return otherItem.item == this.item && otherItem.isSelected == this.isSelected
	}

	override fun areItemsTheSame(otherItem: ListItem): Boolean {
		if (otherItem !is SystemVariantItem) return false
		// Only the id counts here, so a variant whose other fields change is still matched to its
		// old row.
		return otherItem.item.id == this.item.id
	}
}
