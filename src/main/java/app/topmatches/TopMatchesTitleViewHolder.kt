/*
 * Binds a section header title, preferring an updated item from payloads. When the item's text is
 * an EmptyTextWrapper, the top-matches string is shown instead; any other wrapper is shown as it
 * is. Because the title is set on every bind, a recycled header never keeps an older title.
 */
package app.topmatches

import app.binding.HeaderBinding
import app.main.items.FiltersTitleItem
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import adapter.ItemViewHolder
import adapter.key
class TopMatchesTitleViewHolder(
    binding: HeaderBinding
) : ItemViewHolder<FiltersTitleItem, HeaderBinding>(binding) {

    override fun bind(item: FiltersTitleItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key()] as? FiltersTitleItem) ?: item

        val textWrapper =
            (if (newItem.textWrapper is EmptyTextWrapper) R.string.top_matches.toTextWrapper()
            else newItem.textWrapper)

        binding.headerView.setTitle(textWrapper)
    }
}
