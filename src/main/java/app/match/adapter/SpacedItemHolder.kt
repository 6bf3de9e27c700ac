/*
 * Binds a shimmer placeholder row whose horizontal padding depends on two flags of
 * ListSimpleLoadItemDelegate. Each side gets either the normalSpace dimension or zero.
 */
package app.match.adapter

import app.binding.ListSimpleLoadShimmerBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.match.list.ListSimpleLoadItemDelegate
import adapter.ItemKeys
import adapter.ItemViewHolder
import com.welteza.app.kz.R

class SpacedItemHolder(
    binding: ListSimpleLoadShimmerBinding,
): ItemViewHolder<ListSimpleLoadItemDelegate, ListSimpleLoadShimmerBinding>(binding) {

    /**
     * Resolved lazily from the holder's context resources on first use, then cached for the
     * holder's lifetime.
     */
    private val normalSpacePx by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    override fun bind(item: ListSimpleLoadItemDelegate, payload: Any?, payloads: HashMap<Any, Any>) {
        var simpleLoadItem = item
        simpleLoadItem = payloads[ItemKeys.key(simpleLoadItem)] as? ListSimpleLoadItemDelegate ?: simpleLoadItem

        // Example: isShimmerEnabled true and isAnimated false give start padding normalSpacePx and
        // end padding 0; both sides are reset on every bind.
        ViewUtils.setPaddingStart(
            binding.placeholder,
            if (simpleLoadItem.isShimmerEnabled) normalSpacePx else 0
        )

        ViewUtils.setPaddingEnd(
            binding.placeholder,
            if (simpleLoadItem.isAnimated) normalSpacePx else 0
        )
    }
}
