/*
 * Binds a one-line list row with a label and a value, hiding each text view whose string is empty
 * so the row shows only what it has.
 */
package app.listitems

import app.binding.OneLineTwoTextBinding
import adapter.getKey
import adapter.ItemViewHolder
import adapter.ListItem
import lormetec.VntOneLineItem
import java.util.HashMap
import app.common.util.setText
import app.common.util.setVisible

class TextItemViewHolder(binding: OneLineTwoTextBinding) :
    ItemViewHolder<VntOneLineItem, OneLineTwoTextBinding>(binding) {

    override fun bind(item: ListItem, payload: Any?, prevSnapshotMap: HashMap<Any, Any>) {
        // Prefers a VntOneLineItem stored under the item's key in the snapshot map, else casts the
        // item; payload is not read.
        val vntMoneyLine = prevSnapshotMap[getKey(item)] as? VntOneLineItem ?: item as VntOneLineItem
        setText(binding.titleText, vntMoneyLine.label)
        val subtitleTextView = binding.subtitleText
        setText(subtitleTextView, vntMoneyLine.value)
        setVisible(binding.titleText, vntMoneyLine.label.isNotEmpty())
        setVisible(subtitleTextView, vntMoneyLine.value.isNotEmpty())
    }
}
