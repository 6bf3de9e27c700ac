/*
 * Supplies the list row for a document message on the agent side. It keeps one LCMessage, compares
 * itself with other rows through that message, builds a TextCardsBinding from
 * item_lc_message_document_agent and wraps it in a ChatDocumentViewHolder. createViewHolder needs
 * the binding that inflateBinding returns, because it casts straight to TextCardsBinding and any
 * other ViewBinding throws ClassCastException. Required child views are looked up one after
 * another, and the first absent one ends the chain with a NullPointerException that names it.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.TextCardsBinding
import app.livechat.adapter.ChatDocumentViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.uiCore.ViewLookup
import app.view.ViewInflater
import android.view.View
import androidx.viewbinding.ViewBindings
class DocumentAgentItem(val message: LCMessage) : SimpleBaseItem() {

    /**
     * True only for another DocumentAgentItem whose message has the same localId, so a row of a
     * different item class never matches, even with an equal localId.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is DocumentAgentItem && otherItem.message.localId == message.localId
    }

    /**
     * Content is compared through equality of the whole LCMessage, so any difference that equality
     * sees counts as changed content.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is DocumentAgentItem && otherItem.message == message
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_lc_message_document_agent, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.agent_name_text_view
        val agentNameTextView = ViewBindings.findChildViewById<View>(view, R.id.agent_name_text_view) as AppCompatTextView?
        if (agentNameTextView != null) {
            // Each step sets missingId before its lookup, so on failure missingId names the absent
            // view; if agent_name_text_view is found but document_image_view is not, the exception
            // names document_image_view.
            missingId = R.id.document_image_view
            // The document image view is checked for presence but not kept, since TextCardsBinding
            // takes no image argument.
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
                            // The root is cast to ConstraintLayout only after five children were
                            // found; a root of another type throws ClassCastException here instead
                            // of the missing-view exception.
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.time_text_view
                            val timeTextView = ViewBindings.findChildViewById<View>(view, R.id.time_text_view) as AppCompatTextView?
                            if (timeTextView != null) {
                                val binding = TextCardsBinding(rootLayout, agentNameTextView, messageContent, mimeTypeTextView, nameTextView, timeTextView)

                                return binding
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        val vh = ChatDocumentViewHolder(binding as TextCardsBinding)

        return vh
    }
}
