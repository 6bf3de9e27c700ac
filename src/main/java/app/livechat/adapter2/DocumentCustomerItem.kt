/*
 * Supplies the list row for a document message on the customer side. It keeps one LCMessage,
 * matches other rows by that message, builds an ItemLcMessageDocumentCustomerBinding from
 * item_lc_message_document_customer and hands it to a DocumentMessageHolder. Unlike the agent
 * document row, it looks up no agent name, expects a FrameLayout root and also requires
 * state_image_view. createViewHolder accepts only the binding type that this inflateBinding
 * returns, and any other type fails its cast.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ItemLcMessageDocumentCustomerBinding
import app.livechat.adapter.DocumentMessageHolder
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.uiCore.ViewLookup
import app.view.ViewInflater
import android.view.View
import androidx.viewbinding.ViewBindings
class DocumentCustomerItem(val message: LCMessage) : SimpleBaseItem() {

    /**
     * True only for another DocumentCustomerItem with the same message localId; agent rows holding
     * the same message never match.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is DocumentCustomerItem && otherItem.message.localId == message.localId
    }

    /**
     * Any difference that LCMessage equality detects marks the content as changed.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is DocumentCustomerItem && otherItem.message == message
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_lc_message_document_customer, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.document_image_view
        // Lookups run in a fixed order and set missingId first, so the exception names the first
        // absent view; if every view up to name_text_view exists but state_image_view is missing,
        // the message names state_image_view.
        if (ViewBindings.findChildViewById<View>(view, R.id.document_image_view) as AppCompatImageView? != null) {
            missingId = R.id.message_content
            val messageContent = ViewBindings.findChildViewById<View>(view, R.id.message_content) as ConstraintLayout?
            if (messageContent != null) {
                missingId = R.id.mime_type_text_view
                val mimeTypeTextView = ViewBindings.findChildViewById<View>(view, R.id.mime_type_text_view) as AppCompatTextView?
                if (mimeTypeTextView != null) {
                    missingId = R.id.name_text_view
                    val nameTextView = ViewBindings.findChildViewById<View>(view, R.id.name_text_view) as AppCompatTextView?
                    if (nameTextView != null) {
                        // The FrameLayout cast sits between the lookups, so a root of another type
                        // throws ClassCastException before state_image_view is checked.
                        val rootLayout = view as FrameLayout
                        missingId = R.id.state_image_view
                        val stateImageView = ViewBindings.findChildViewById<View>(view, R.id.state_image_view) as AppCompatImageView?
                        if (stateImageView != null) {
                            missingId = R.id.time_text_view
                            val timeTextView = ViewBindings.findChildViewById<View>(view, R.id.time_text_view) as AppCompatTextView?
                            if (timeTextView != null) {
                                // The root FrameLayout fills two argument positions, so both of
                                // those binding fields refer to the same view object.
                                val binding = ItemLcMessageDocumentCustomerBinding(rootLayout, messageContent, mimeTypeTextView, nameTextView, rootLayout, stateImageView, timeTextView)

                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        val vh = DocumentMessageHolder(binding as ItemLcMessageDocumentCustomerBinding)

        return vh
    }
}
