/*
 * Builds the chat-list row announcing a chat transfer. It inflates the layout, requires the
 * agent-name and title views, and binds only the agent name and the root. Identity uses LCMessage
 * equality, while content sameness compares localId alone.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ChatTransferredBinding
import app.livechat.adapter.ChatTransferredMessageViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class ChatTransferredItem(val message: LCMessage) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ChatTransferredItem) return false

        // Uses LCMessage's equals for identity.
        return otherItem.message == message
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ChatTransferredItem) return false

        // Content is judged by localId only. Any other message change between equal items does not
        // register as a content change.
        return otherItem.message.localId == message.localId
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val itemView = inflater.inflate(R.layout.item_lc_chat_transferred, parent, false)

        val agentNameView = itemView.findViewById<AppCompatTextView>(R.id.agent_name_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.agent_name_text_view))

        // only checked for presence, not part of the binding
        itemView.findViewById<AppCompatTextView>(R.id.message_title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.message_title_text_view))

        // The root of item_lc_chat_transferred must be a ConstraintLayout, or this cast throws.
        val rootLayout = itemView as ConstraintLayout

        return ChatTransferredBinding(
            agentNameView,
            rootLayout
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ChatTransferredMessageViewHolder(binding = binding as ChatTransferredBinding)
    }
}
