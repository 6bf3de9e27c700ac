/*
 * Builds a selectable text row with a label, an optional check icon and a payload of any type.
 * isSameItem keys rows on the label alone while areContentsEqual compares all six constructor
 * values, so toggling isChecked on a row labelled "A" keeps it the same item and reports only a
 * content change. createBinding checks for the check image and label text view before building an
 * IconLabelBinding for ClickableTextHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.IconLabelBinding
import app.match.adapter.ClickableTextHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.view.ViewInflater
import com.welteza.app.kz.R

class ListSimpleItemDelegate(
    val payload: Any?,
    val label: String,
    val isChecked: Boolean = false,
    val iconResId: Int = 0,
    val isEnabled: Boolean = true,
    val isSelectable: Boolean = true,
) : BaseItem<ViewBinding>() {

    /**
     * payload is compared with ==, so the equals of the payload's type decides whether a payload
     * change counts as new content.
     */
    override fun areContentsEqual(otherItem: ListItem) =
        otherItem is ListSimpleItemDelegate &&
                otherItem.payload == payload &&
                otherItem.label == label &&
                otherItem.isChecked == isChecked &&
                otherItem.iconResId == iconResId &&
                otherItem.isEnabled == isEnabled &&
                otherItem.isSelectable == isSelectable

    /**
     * Rows with equal labels match even when payloads differ, so duplicate labels in one list
     * share one identity.
     */
    override fun isSameItem(otherItem: ListItem) =
        otherItem is ListSimpleItemDelegate &&
                otherItem.label == label

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_list_simple, parent, false
        )
        // IDs are checked in order, the check image first, so a layout lacking both views reports
        // checked_image_view; a view of the wrong type fails the cast with ClassCastException.
        val checkedImageView = ViewBindings.findChildViewById<View>(view, R.id.checked_image_view) as AppCompatImageView?
        if (checkedImageView == null) {
            val resourceName = view.resources.getResourceName(R.id.checked_image_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val labelTextView = ViewBindings.findChildViewById<View>(view, R.id.label_text_view) as AppCompatTextView?
        if (labelTextView == null) {
            val resourceName = view.resources.getResourceName(R.id.label_text_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The ConstraintLayout root fills both of the last two binding positions.
        val layout = view as ConstraintLayout
        return IconLabelBinding(checkedImageView, labelTextView, layout, layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ClickableTextHolder(binding as IconLabelBinding)
    }
}
