/*
 * Supplies the list row for a queue message. It keeps one LCMessage, matches other rows by it, and
 * builds an ItemLcMessageQueueBinding from item_lc_message_queue for a QueueMessageHolder. The
 * animation and title views must exist, but only the message text view and the ConstraintLayout
 * root are kept in the binding.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ItemLcMessageQueueBinding
import app.livechat.adapter.QueueMessageHolder
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.uiCore.ViewLookup
import app.view.ViewInflater
import android.view.View
import androidx.viewbinding.ViewBindings
class QueueItem(val message: LCMessage) : SimpleBaseItem() {

    /**
     * Same item only for another QueueItem whose message shares its localId.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is QueueItem && otherItem.message.localId == message.localId
    }

    /**
     * Uses LCMessage equality, so any change that equality detects counts as new content.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is QueueItem && otherItem.message == message
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_lc_message_queue, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.lottie_animation_view
        // If lottie_animation_view is absent, missingId still holds that view's own id, so the
        // exception names it.
        if (ViewBindings.findChildViewById<View>(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
            missingId = R.id.message_text_view
            val messageTextView = ViewBindings.findChildViewById<View>(view, R.id.message_text_view) as AppCompatTextView?
            if (messageTextView != null) {
                val rootLayout = view as ConstraintLayout
                // missingId is set to title_text_view only after this check fails, which still
                // lets the exception name the title view when it is the one absent.
                if (ViewBindings.findChildViewById<View>(view, R.id.title_text_view) as AppCompatTextView? != null) {
                    val binding = ItemLcMessageQueueBinding(messageTextView, rootLayout)

                    return binding
                }
                missingId = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        val vh = QueueMessageHolder(binding as ItemLcMessageQueueBinding)

        return vh
    }
}
