/*
 * Shows the agent name above a message group, taken from the newest AgentNameItem found in
 * payloads.
 */
package app.livechat.adapter

import app.binding.AgentNameTextPairBinding
import app.common.util.setTextRes
import app.common.util.setTextValue
import app.livechat.adapter2.AgentNameItem
import com.welteza.app.kz.R
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class ChatSenderNameViewHolder(binding: AgentNameTextPairBinding) :
    ItemViewHolder<AgentNameItem, AgentNameTextPairBinding>(binding) {

    override fun bind(item: ListItem, host: Any?, payloads: HashMap<Any, Any>) {
        val receiveMessage = item as AgentNameItem
        val anotherPayloadMsg = payloads[ItemKeys.keyOf(receiveMessage)] as? AgentNameItem
        val agent = anotherPayloadMsg ?: receiveMessage
        val agentName = agent.agentName
        // Null, empty or whitespace-only names fall back to the customer_support string resource.
        if (agentName.isNullOrBlank()) {
            binding.secondText.setTextRes(R.string.customer_support)
        } else {
            binding.secondText.setTextValue(agentName)
        }
    }
}
