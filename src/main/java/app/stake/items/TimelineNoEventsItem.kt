/*
 * A singleton row that inflates item_timeline_no_events, confirms that its image and message
 * children exist, and wraps the ConstraintLayout root in a SimpleLayoutBinding for a
 * ShimmerViewHolder. It overrides no diff callbacks, so how it is compared is left to
 * SimpleBaseItem.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.SimpleLayoutBinding
import app.stake.holder.ShimmerViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
/**
 * As an object, it is one shared instance wherever it appears in a list.
 */
object TimelineNoEventsItem: SimpleBaseItem() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_timeline_no_events, parent, false)
        val imageView: AppCompatImageView? = rootView.findViewById(R.id.image_view)
        val messageTextView: AppCompatTextView? = rootView.findViewById(R.id.message_text_view)
        // The first required child that is missing fails the inflation
        val missingId = when {
            // With both children missing, image_view is reported, because it is checked first.
            imageView == null -> R.id.image_view
            messageTextView == null -> R.id.message_text_view
            else -> return SimpleLayoutBinding(rootView as ConstraintLayout)
        }
        // Reached only when a child was missing; the checked children are not kept in the binding.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ShimmerViewHolder(
            binding as SimpleLayoutBinding
        )
    }
}
