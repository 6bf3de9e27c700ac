/*
 * Builds the chat-list row for an image attachment. It inflates the image layout and requires each
 * child view, including one that is checked but not kept. It passes six views positionally into
 * LoadingScreenBinding, which the image view holder then receives. Rows match on attachment
 * equality and count as unchanged when names match.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.LoadingScreenBinding
import app.livechat.adapter.ChatAttachmentImageViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCAttachment
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class AttachmentImageItem(val attachment: LCAttachment) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AttachmentImageItem) return false

        // Sameness depends on LCAttachment's equals.
        return otherItem.attachment == attachment
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AttachmentImageItem) return false

        // Only the name is compared as content, so changes to other fields do not mark the row as
        // changed.
        return otherItem.attachment.name == attachment.name
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val itemView = inflater.inflate(R.layout.item_lc_attachment_image, parent, false)

        // A missing view throws a NullPointerException carrying the resource name, so a layout
        // mismatch surfaces at inflation.
        val sourceView = itemView.findViewById<AppCompatImageView>(R.id.delete_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.delete_image_view))

        val overlyingView = itemView.findViewById<AppCompatImageView>(R.id.error_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.error_image_view))

        // only checked for presence, not part of the binding
        itemView.findViewById<View>(R.id.image_border_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.image_border_view))

        val messageTextView = itemView.findViewById<AppCompatImageView>(R.id.image_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.image_view))

        val progressView = itemView.findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.progress_bar))

        // Requires a ConstraintLayout root; any other root type throws here.
        val rootLayout = itemView as ConstraintLayout

        val shadowView = itemView.findViewById<View>(R.id.shadow_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.shadow_view))

        // Arguments are matched by position, so reordering them reassigns views to different
        // binding slots.
        return LoadingScreenBinding(
            rootLayout,
            sourceView,
            overlyingView,
            messageTextView,
            progressView,
            shadowView
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ChatAttachmentImageViewHolder(binding = binding as LoadingScreenBinding)
    }
}
