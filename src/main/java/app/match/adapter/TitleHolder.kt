/*
 * Binds a loading title row and shows its divider only when the item's shimmerEnabled flag is
 * true. It prefers a newer item stored under the item's ItemKeys key in payloads.
 */
package app.match.adapter

import app.binding.LinearViewBinding
import app.common.util.ViewUtils
import app.match.list.ClassicLoadItem
import adapter.ItemKeys
import adapter.ItemViewHolder
class TitleHolder(
    binding: LinearViewBinding,
) : ItemViewHolder<ClassicLoadItem, LinearViewBinding>(binding) {

    override fun bind(item: ClassicLoadItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val titleItem = payloads[ItemKeys.key(item)] as? ClassicLoadItem ?: item

        ViewUtils.setVisible(
            binding.divider,
            titleItem.shimmerEnabled
        )
    }
}
