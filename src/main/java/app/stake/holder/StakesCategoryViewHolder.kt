/*
 * Draws an expandable category card with a chevron and an optional info icon. The click handlers
 * set up once in init read the item and the two callback fields that bind refreshes. Tapping the
 * card body or the chevron reports the category through TimelineItemCallback. The info icon builds
 * a CategoryInfoBundle for CategoryInfoCallback. A single callback object may implement both
 * interfaces, or just one of them.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.TrimmedCardBinding
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import app.common.util.onClickAction
import app.common.util.rotateAnimated
import app.common.util.rotateInstantly
import app.common.util.rotationAngle
import app.stake.items.CategoryItem
import com.welteza.app.model.CategoryInfoBundle
import java.util.HashMap
import app.timeline2.CategoryInfoCallback
import app.timeline2.TimelineItemCallback

class StakesCategoryViewHolder(
    binding: TrimmedCardBinding
) : ItemViewHolder<CategoryItem, TrimmedCardBinding>(binding) {

    private var item: CategoryItem? = null
    private var listener: TimelineItemCallback? = null
    private var infoListener: CategoryInfoCallback? = null

    init {
        binding.contentLayout.onClickAction {
            val item = this.item ?: return@onClickAction
            val listener = this.listener ?: return@onClickAction
            listener.onTimelineItem(item.category)
        }
        binding.leftIcon.onClickAction {
            val item = this.item ?: return@onClickAction
            val listener = this.listener ?: return@onClickAction
            listener.onTimelineItem(item.category)
        }
        binding.rightIcon.onClickAction {
            val item = this.item ?: return@onClickAction
            val infoListener = this.infoListener ?: return@onClickAction
            // Without a category name the info tap is dropped; bind also hides this icon in that
            // case.
            val categoryName = item.categoryName ?: return@onClickAction
            infoListener.onCategoryInfo(CategoryInfoBundle(item.category.name, categoryName))
        }
    }

    override fun bind(item: CategoryItem, callback: Any?, payloadMap: HashMap<Any, Any>) {
        val itemState = payloadMap[ItemKeys.payloadKey(item)] as? CategoryItem ?: item as CategoryItem
        // This flag is read from the payload map, so only updates that put it there animate; a
        // full rebind snaps the chevron to its angle.
        val effect = payloadMap["StakesCategoryItem_effect"] as? Boolean ?: false

        this.item = itemState
        listener = callback as? TimelineItemCallback
        // Each listener is null unless the callback implements that interface, which disables only
        // the matching taps.
        infoListener = callback as? CategoryInfoCallback

        binding.valueText.bindText(itemState.category.name)

        binding.rightIcon.bindVisibility(itemState.categoryName.isNullOrEmpty().not())

        val selected = itemState.selected

        val rotationAngle = selected.rotationAngle

        // The divider shows only while the category is collapsed.
        binding.dividerView.bindVisibility(!selected)

        if (effect) {
            binding.leftIcon.rotateAnimated(rotationAngle)
        } else {
            binding.leftIcon.rotateInstantly(rotationAngle)
        }
    }

}
