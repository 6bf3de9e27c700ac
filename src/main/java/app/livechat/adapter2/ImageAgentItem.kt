/*
 * Supplies the list row for an image message on the agent side. It keeps one LCMessage, matches
 * other rows by it, and builds a ProfileCardBinding from item_lc_message_image_agent for an
 * ImageMessageHolder. The binding is built only when the agent name, image, message content and
 * time views all exist under a ConstraintLayout root; otherwise a NullPointerException names the
 * first absent view. createViewHolder casts back to ProfileCardBinding, so it must receive the
 * binding that inflateBinding made.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ProfileCardBinding
import app.livechat.adapter.ImageMessageHolder
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.uiCore.ViewLookup
import app.view.ViewInflater
import android.view.View
import androidx.viewbinding.ViewBindings
class ImageAgentItem(val message: LCMessage) : SimpleBaseItem() {

    /**
     * Same item only for another ImageAgentItem whose message has the same localId.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ImageAgentItem && otherItem.message.localId == message.localId
    }

    /**
     * Content equality rests on LCMessage equality as a whole.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ImageAgentItem && otherItem.message == message
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_lc_message_image_agent, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.agent_name_text_view
        // Lookup order decides the failure name: with agent_name_text_view and image_view present
        // but message_content absent, the exception names message_content.
        val agentNameTextView = ViewBindings.findChildViewById<View>(view, R.id.agent_name_text_view) as AppCompatTextView?
        if (agentNameTextView != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.image_view) as AppCompatImageView?
            if (imageView != null) {
                missingId = R.id.message_content
                val messageContent = ViewBindings.findChildViewById<View>(view, R.id.message_content) as ConstraintLayout?
                if (messageContent != null) {
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.time_text_view
                    val timeTextView = ViewBindings.findChildViewById<View>(view, R.id.time_text_view) as AppCompatTextView?
                    if (timeTextView != null) {
                        // ProfileCardBinding takes its views in a different order from the
                        // lookups: image first, then name, time, root and content.
                        val binding = ProfileCardBinding(imageView, agentNameTextView, timeTextView, rootLayout, messageContent)

                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        val vh = ImageMessageHolder(binding as ProfileCardBinding)

        return vh
    }
}
