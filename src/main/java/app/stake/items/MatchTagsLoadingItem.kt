package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.MatchTagsLoadShimmerBinding
import app.stake.holder.SpacerViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import androidx.viewbinding.ViewBinding
/**
 * Stateless placeholder, so a single shared instance serves every loading row.
 */
object MatchTagsLoadingItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_match_tags_load, parent, false)
        // The layout root must be a ShimmerFrameLayout; any other root fails this cast.
        val shimmer = view as ShimmerFrameLayout

        // Both placeholder views must be present in the layout.
        view.findViewByIdWithCheck<View>(R.id.view_2)
        view.findViewByIdWithCheck<View>(R.id.view_3)

        return MatchTagsLoadShimmerBinding(shimmer)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = SpacerViewHolder(binding as MatchTagsLoadShimmerBinding)
}

// Looks up a view of the layout and fails with the missing view's resource name.
private fun <T : View> View.findViewByIdWithCheck(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
