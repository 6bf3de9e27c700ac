/*
 * Describes a two-text list row built from a label TextWrapper and a value TextWrapper. inflate
 * checks item_secret_cell for both text views and returns a ConstraintTwoTextBinding, which
 * createHolder hands to a CopyTextViewHolder. Rows are matched by label alone and count as
 * unchanged only when both label and value match.
 */
package velrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintTwoTextBinding
import app.result.holders.CopyTextViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class SecretCellItem(
    val labelTW: TextWrapper,
    val valueTW: TextWrapper,
) : SimpleBaseItem() {
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretCellItem) return false

        // The label serves as the row key, so two cells with equal labels count as the same row
        // even if their values differ.
        return otherItem.labelTW == labelTW
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretCellItem) return false

        return otherItem.labelTW == labelTW
            && otherItem.valueTW == valueTW
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        return CopyTextViewHolder(binding as ConstraintTwoTextBinding)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_secret_cell, parent, false)
        // Id of the child being looked up; reported when that child is missing
        var id = R.id.label_text_view
        val labelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view)
        if (labelTextView != null) {
            // The cast happens before the value lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException even when both text views exist.
            val layout = view as ConstraintLayout
            val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
            if (valueTextView != null) {
                return ConstraintTwoTextBinding(labelTextView, valueTextView, layout, layout)
            }
            // This is reached only when the value view is missing; if the label was missing, id
            // still names label_text_view.
            id = R.id.value_text_view
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
