/*
 * Binds a row of two side-by-side texts from a VntTwoLinesItem, showing each text view only when
 * its line is non-empty.
 */
package app.listitems

import app.binding.TextPairBinding
import adapter.getKey
import adapter.ItemViewHolder
import adapter.ListItem
import lormetec.VntTwoLinesItem
import java.util.HashMap
import app.common.util.setText
import app.common.util.setVisible

class TextPairViewHolder(binding: TextPairBinding) : ItemViewHolder<VntTwoLinesItem, TextPairBinding>(binding) {

    override fun bind(item: ListItem, payload: Any?, prevSnapshotMap: HashMap<Any, Any>) {
        // A matching snapshot under getKey(item) is used first, else the item is cast, which
        // throws for any other item type.
        val twoLinesItem = prevSnapshotMap[getKey(item)] as? VntTwoLinesItem ?: item as VntTwoLinesItem
        setText(binding.leftText, twoLinesItem.line1)
        val rightTextView = binding.rightText
        setText(rightTextView, twoLinesItem.line2)
        setVisible(binding.leftText, twoLinesItem.line1.isNotEmpty())
        setVisible(rightTextView, twoLinesItem.line2.isNotEmpty())
    }
}
