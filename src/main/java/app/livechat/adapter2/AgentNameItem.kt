/*
 * Builds the chat-list row that shows an agent's name. It inflates a single text-view layout and
 * wraps it in a binding whose root and name view are the same view. The view-holder factory casts
 * that binding back to its concrete type.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.AgentNameTextPairBinding
import app.livechat.adapter.ChatSenderNameViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class AgentNameItem(val agentName: String?) : SimpleBaseItem() {

    /**
     * Identity and content use the same test. A changed name therefore counts as a different item,
     * never as a content change.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AgentNameItem) return false

        return otherItem.agentName == agentName
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AgentNameItem) return false

        return otherItem.agentName == agentName
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The layout's root must itself be an AppCompatTextView, or this cast throws.
        val itemView = inflater.inflate(R.layout.item_lc_agent_name, parent, false) as AppCompatTextView

        return AgentNameTextPairBinding(
            itemView,
            itemView
        )
    }

    /**
     * Only bindings made by createBinding above pass this cast.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ChatSenderNameViewHolder(binding = binding as AgentNameTextPairBinding)
    }
}
