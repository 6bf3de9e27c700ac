/*
 * A list row for one Category, with a selection flag and an optional display name. The diff
 * callbacks identify rows by category id and compare category, selection and name for content.
 * When content changes, they hand back a payload that records whether the selection flipped.
 * inflateBinding inflates item_category by hand, checks its four required children and builds the
 * TrimmedCardBinding that createViewHolder then casts for StakesCategoryViewHolder, so the binding
 * passed in must come from this class's inflateBinding.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.TrimmedCardBinding
import app.drive.Category
import app.stake.holder.StakesCategoryViewHolder
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.TrimmedTextView
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class CategoryItem(
    val category: Category,
    val selected: Boolean,
    val categoryName: String?,
) : SimpleBaseItem() {

    /**
     * Returns null for any other item type. Otherwise the single entry is true only when the
     * selected flag differs: false against true gives true, while a change of name alone gives
     * false.
     */
    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        if (otherItem !is CategoryItem) {
            return null
        }
        val map = hashMapOf<Any, Any>()
        map["StakesCategoryItem_effect"] = otherItem.selected != selected
        return map
    }

    /**
     * Any of category equality, selection or name differing marks the row as changed, which is
     * when the payload above is asked for.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return when(otherItem) {
            is CategoryItem -> otherItem.category == category && otherItem.selected == selected && otherItem.categoryName == categoryName
            else -> false
        }
    }

    /**
     * Identity rests on category.id alone, so a row whose selection or name changes stays the same
     * entry and is updated in place.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        return when(otherItem) {
            is CategoryItem -> otherItem.category.id == category.id
            else -> false
        }
    }
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_category, parent, false)
        val bottomDividerView: View? = rootView.findViewById(R.id.bottom_divider_view)
        val expandedImageView: AppCompatImageView? = rootView.findViewById(R.id.expanded_image_view)
        val infoImageView: AppCompatImageView? = rootView.findViewById(R.id.info_image_view)
        val nameTextView: TrimmedTextView? = rootView.findViewById(R.id.name_text_view)
        // The first required child that is missing fails the inflation
        val missingId = when {
            bottomDividerView == null -> R.id.bottom_divider_view
            expandedImageView == null -> R.id.expanded_image_view
            infoImageView == null -> R.id.info_image_view
            nameTextView == null -> R.id.name_text_view
            else -> {
                // The root is cast to ConstraintLayout, which throws ClassCastException if the
                // layout root is any other type; the same layout fills both the first and last
                // constructor arguments.
                val layout = rootView as ConstraintLayout
                val binding = TrimmedCardBinding(
                    layout,
                    bottomDividerView,
                    expandedImageView,
                    infoImageView,
                    nameTextView,
                    layout,
                )
                return binding
            }
        }
        // Reached only when a child was missing; getResourceName turns that id into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds only for bindings made by this class's inflateBinding; any other binding
        // throws ClassCastException.
        return StakesCategoryViewHolder(binding as TrimmedCardBinding)
    }
}
