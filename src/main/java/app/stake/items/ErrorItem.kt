/*
 * List item that shows an error on the timeline. It inflates the error layout, requires the
 * message, image and refresh views, and wraps them in an ImageTextPairBinding shown by a
 * QrCodeViewHolder. Its contents count as changed only when the ErrorDialogParams differ.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ImageTextPairBinding
import app.stake.holder.QrCodeViewHolder
import com.welteza.app.kz.R
import actions.ErrorDialogParams
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class ErrorItem(val errorViewState: ErrorDialogParams) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val v = inflater.inflate(R.layout.item_timeline_error, parent, false)

        // Looks up a required child view, failing with its resource name when absent.
        fun <T : View> requireChild(id: Int): T = v.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val textView = requireChild<AppCompatTextView>(R.id.message_text_view)
        val imageView = requireChild<AppCompatImageView>(R.id.qr_code_image_view)
        val actionButton = requireChild<AppCompatTextView>(R.id.refresh_button)

        // The argument order is image, text, button and then the root, which differs from the
        // order of the lookups.
        return ImageTextPairBinding(
            imageView,
            textView,
            actionButton,
            v as ConstraintLayout
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on the binding having come from this item's createBinding.
        return QrCodeViewHolder(binding as ImageTextPairBinding)
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ErrorItem) return false

        return otherItem.errorViewState == errorViewState
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ErrorItem) return false

        // Any two ErrorItems count as the same entry; only areContentsTheSame tells one error from
        // another.
        return true
    }

}
