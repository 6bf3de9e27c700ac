/*
 * Binds one status row in a list: the divider view gets a colored circle background chosen from
 * the row's status, and the title shows the row's method text.
 */
package app.listitems

import app.binding.ConstraintTextDividerBinding
import adapter.getKey
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.kz.R
import com.welteza.app.model.NetworkTrafficEntry.Status
import lormetec.VntStatusItem
import java.util.HashMap
import app.common.util.setText

class StatusBadgeViewHolder(binding: ConstraintTextDividerBinding) :
    ItemViewHolder<VntStatusItem, ConstraintTextDividerBinding>(binding) {

    override fun bind(item: ListItem, payload: Any?, prevSnapshotMap: HashMap<Any, Any>) {
        // A snapshot stored under this item's key is used when it is a VntStatusItem; otherwise
        // the item itself must be one, or the cast throws.
        val vntStatusLine = prevSnapshotMap[getKey(item)] as? VntStatusItem ?: item as VntStatusItem
        // The when has no else, so any new Status value needs its own branch here.
        binding.divider.setBackgroundResource(
            when (vntStatusLine.status) {
                Status.SUCCESS -> R.drawable.background_circle_green
                Status.FAILURE -> R.drawable.background_circle_red
                Status.UNKNOWN -> R.drawable.background_circle_yellow
            }
        )
        setText(binding.titleText, vntStatusLine.method)
    }
}
