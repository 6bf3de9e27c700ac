/*
 * Builds the chat-list row for a document attachment. createBinding inflates the layout, looks up
 * each required child and hands them to ProgressBinding. createViewHolder then wraps that binding
 * in the file view holder. Identity uses whole-attachment equality, but content comparison looks
 * only at the name.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ProgressBinding
import app.livechat.adapter.ChatAttachmentFileViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCAttachment
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class AttachmentDocumentItem(val attachment: LCAttachment) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AttachmentDocumentItem) return false

        // Relies on LCAttachment's own equals to decide whether two rows are the same entry.
        return otherItem.attachment == attachment
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AttachmentDocumentItem) return false

        // Only the name is compared, so two equal items whose other attachment fields differ still
        // count as unchanged.
        return otherItem.attachment.name == attachment.name
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val itemView = inflater.inflate(R.layout.item_lc_attachment_document, parent, false)

        // Each lookup fails fast with a NullPointerException naming the missing resource. A layout
        // that lacks any of these views breaks at inflation rather than later in the holder.
        val sourceView = itemView.findViewById<AppCompatImageView>(R.id.delete_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.delete_image_view))

        // only checked for presence, not part of the binding
        itemView.findViewById<AppCompatImageView>(R.id.document_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.document_image_view))

        val errorView = itemView.findViewById<View>(R.id.document_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.document_view))

        val messageTextView = itemView.findViewById<AppCompatImageView>(R.id.error_image_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.error_image_view))

        val timeTextView = itemView.findViewById<AppCompatTextView>(R.id.mime_type_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.mime_type_text_view))

        val progressBar = itemView.findViewById<AppCompatTextView>(R.id.name_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.name_text_view))

        val progressView = itemView.findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.progress_bar))

        // The layout root must be a ConstraintLayout. This cast runs after the lookups, so a
        // missing child is reported before a wrong root type.
        val rootLayout = itemView as ConstraintLayout

        val shadowView = itemView.findViewById<View>(R.id.shadow_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.shadow_view))

        // ProgressBinding takes its views by position, so the order of these arguments alone
        // decides which view fills which binding slot.
        return ProgressBinding(
            rootLayout,
            sourceView,
            errorView,
            messageTextView,
            timeTextView,
            progressBar,
            progressView,
            shadowView
        )
    }

    /**
     * Expects the binding produced by createBinding; any other binding type fails the cast.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ChatAttachmentFileViewHolder(binding = binding as ProgressBinding)
    }
}
