/*
 * Describes a list row with a navigation command, label and value texts, an icon and a rotation,
 * defaulting to an empty value, the chevron icon and -90 degrees. inflate checks
 * item_secret_cell_navigatable for an image view and two text views and builds a
 * ConstraintPairBinding, which createHolder passes to a NavCmdViewHolder. Rows are matched by
 * label and count as changed when any of the five stored values differs.
 */
package velrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintPairBinding
import app.result.holders.NavCmdViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class SecretNavigatableItem(navCmd: AbstractNavCmd,
                            val labelTW: TextWrapper,
                            val valueTW: TextWrapper = EmptyTextWrapper,
                            val iconResId: Int = R.drawable.ic_chevron,
                            val rotation: Float = -90f) : SimpleBaseItem() {
    /**
     * The constructor takes an AbstractNavCmd but stores it under the wider NavCmd type.
     */
    val navCmd: NavCmd = navCmd

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretNavigatableItem) return false

        // Only the label is compared, so a change of command, icon or rotation keeps the same row
        // and is picked up by areContentsTheSame.
        return otherItem.labelTW == labelTW
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretNavigatableItem) return false

        return otherItem.navCmd == navCmd
                && otherItem.labelTW == labelTW
                && otherItem.valueTW == valueTW
                && otherItem.rotation == rotation
                && otherItem.iconResId == iconResId
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        return NavCmdViewHolder(binding as ConstraintPairBinding)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_secret_cell_navigatable, parent, false)
        // Id of the child being looked up; reported when that child is missing
        var id = R.id.image_view
        // The lookup order is image, label, then value, and id is set before each lookup, so the
        // error names the first missing child; for example, it names value_text_view when only
        // that view is absent.
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view)
        if (imageView != null) {
            id = R.id.label_text_view
            val labelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view)
            if (labelTextView != null) {
                // The root must be a ConstraintLayout, and it fills both layout arguments of the
                // binding.
                val layout = view as ConstraintLayout
                id = R.id.value_text_view
                val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                if (valueTextView != null) {
                    return ConstraintPairBinding(imageView, labelTextView, valueTextView, layout, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
