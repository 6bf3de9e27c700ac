/*
 * Describes a list row for one ApiUrl plus a customEnabled flag. inflate confirms that four
 * required children exist in item_secret_cell_api_url and builds a ConstraintTextPairBinding,
 * which createHolder wraps in a CustomApiUrlViewHolder. Rows match by ApiUrl id, and they stay
 * unchanged only while the whole ApiUrl and the flag are equal.
 */
package velrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintTextPairBinding
import app.result.holders.CustomApiUrlViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.ApiUrl
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class SecretApiUrlItem(val apiUrl: ApiUrl,
                       val customEnabled: Boolean) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretApiUrlItem) return false

        // Only the id is compared, so an ApiUrl whose other fields change keeps its row identity,
        // and the change is caught by the content check instead.
        return otherItem.apiUrl.id == apiUrl.id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretApiUrlItem) return false

        // This uses ApiUrl's own equals, and toggling customEnabled alone also marks the row as
        // changed.
        return otherItem.apiUrl == apiUrl && otherItem.customEnabled == customEnabled
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        return CustomApiUrlViewHolder(binding as ConstraintTextPairBinding)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_secret_cell_api_url, parent, false)
        // Id of the child being looked up; reported when that child is missing
        var id = R.id.custom_enabled_label_text_view
        // The lookup order is custom-enabled label, image, label, then value, and the first one
        // that is null decides the name in the error message.
        val customEnabledTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.custom_enabled_label_text_view)
        if (customEnabledTextView != null) {
            id = R.id.image_view
            // The image view must exist, but it is not passed to the binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view) != null) {
                id = R.id.label_text_view
                val labelTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view)
                if (labelTextView != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException, and the
                    // same object fills both layout arguments of the binding.
                    val layout = view as ConstraintLayout
                    id = R.id.value_text_view
                    val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                    if (valueTextView != null) {
                        return ConstraintTextPairBinding(customEnabledTextView, labelTextView, valueTextView, layout, layout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
