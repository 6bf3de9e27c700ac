/*
 * A singleton loading row that inflates item_timeline_top_load, confirms that its center view and
 * Lottie animation view exist, and wraps only the ConstraintLayout root in a
 * PlaceholderLayoutBinding for a SkeletonViewHolder. Like the no-events row, it leaves comparison
 * to SimpleBaseItem.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import app.binding.PlaceholderLayoutBinding
import app.stake.holder.SkeletonViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
object TimelineTopLoadItem: SimpleBaseItem() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_timeline_top_load, parent, false)
        val centerView: View? = rootView.findViewById(R.id.center_view)
        val lottieAnimationView: LottieAnimationView? = rootView.findViewById(R.id.lottie_animation_view)
        // The first required child that is missing fails the inflation
        val missingId = when {
            // With both children missing, center_view is reported, because it is checked first.
            centerView == null -> R.id.center_view
            lottieAnimationView == null -> R.id.lottie_animation_view
            else -> return PlaceholderLayoutBinding(rootView as ConstraintLayout)
        }
        // Reached only when a child was missing; getResourceName gives the full resource name of
        // that id for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SkeletonViewHolder(binding as PlaceholderLayoutBinding)
    }
}
