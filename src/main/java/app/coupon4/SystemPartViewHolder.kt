/*
 * Binds one system-bet variant row. bind stores the variant's SystemBet.Item and the
 * SystemItemListener taken from callbacks. A click handler installed once in init reports that
 * stored item to the listener. Both text lines are visible only while the variant is selected.
 */
package app.coupon4

import android.view.View
import android.widget.TextView
import app.common.util.getHolderString
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setVisibleOrGone
import app.coupon2.SystemVariantItem
import app.ui.callbacks2.SystemItemListener
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import adapter.key
import com.welteza.app.kz.R
import com.welteza.app.model.SystemBet

class SystemPartViewHolder(itemView: View) : BaseSimpleViewHolder<SystemVariantItem>(itemView) {
    private val firstPartView: TextView = itemView.findViewById(R.id.first_part)
    private val secondPartView: TextView = itemView.findViewById(R.id.second_part)

    var listener: SystemItemListener? = null
    /**
     * Null until the first bind, so a click before then reports nothing.
     */
    var item: SystemBet.Item? = null

    init {
        itemView.setOnClickAction {
            item?.let { listener?.onItemSelected(it) }
        }
    }

    override fun bind(listItem: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        var item = listItem as SystemVariantItem
        item = payloads[item.key] as? SystemVariantItem ?: item

        this.item = item.item

        val systemItem = item.item

        listener = callbacks as? SystemItemListener


        // With k = 2, n = 4 and 6 combinations, the lines read "2 <of> 4" and "(<variants> 6)",
        // with the inner words taken from string resources.
        val partTextFirst = "${systemItem.k} ${getHolderString(R.string.coupon_system_of_part)} ${systemItem.n}"
        val partTextSecond = "(${getHolderString(R.string.coupon_system_variants_part)} ${systemItem.combinations})"

        firstPartView.setTextOrHide(partTextFirst)
        secondPartView.setTextOrHide(partTextSecond)

        firstPartView.setVisibleOrGone(item.isSelected)
        secondPartView.setVisibleOrGone(item.isSelected)
    }
}
