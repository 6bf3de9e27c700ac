/*
 * Supplies one shared row, declared as an object, that inflates item_lc_empty_chat, checks that
 * its description, animation and title views exist, and wraps the root in a MinimalLayoutBinding
 * for a ChatUnsupportedViewHolder. It holds no message and overrides no comparison methods, so
 * those come from SimpleBaseItem.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.MinimalLayoutBinding
import app.livechat.adapter.ChatUnsupportedViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import com.welteza.app.uiCore.ViewLookup
import app.view.ViewInflater
import android.view.View
import androidx.viewbinding.ViewBindings
object EmptyChatItem : SimpleBaseItem() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(inflater, "inflater", parent, "parent", R.layout.item_lc_empty_chat, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.description_text_view
        // The children are only checked for presence and none is kept, since the binding receives
        // only the root.
        if (ViewBindings.findChildViewById<View>(view, R.id.description_text_view) as AppCompatTextView? != null) {
            missingId = R.id.lottie_animation_view
            if (ViewBindings.findChildViewById<View>(view, R.id.lottie_animation_view) as LottieAnimationView? != null) {
                val rootLayout = view as ConstraintLayout
                // Here missingId is updated after the title check rather than before it, yet it
                // still names title_text_view when the throw is reached from this branch; a
                // missing description or animation view leaves missingId at the value set before
                // that lookup.
                if (ViewBindings.findChildViewById<View>(view, R.id.title_text_view) as AppCompatTextView? != null) {
                    val binding = MinimalLayoutBinding(rootLayout)

                    return binding
                }
                missingId = R.id.title_text_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        val vh = ChatUnsupportedViewHolder(binding as MinimalLayoutBinding)

        return vh
    }
}
