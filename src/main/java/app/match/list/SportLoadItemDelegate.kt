/*
 * Supplies a fixed shimmering loading row for sports: createBinding inflates item_sport_load,
 * requires its root to be a ShimmerFrameLayout and each listed placeholder view to exist, then
 * wraps only the root in a SportLoadShimmerBinding for PlainHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.SportLoadShimmerBinding
import app.match.adapter.PlainHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import app.view.ViewInflater
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.kz.R

object SportLoadItemDelegate : BaseItem<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_sport_load, parent, false
        )
        // The cast comes before the ID checks, so a wrong root type fails with ClassCastException
        // before any missing view is reported.
        val layout = view as ShimmerFrameLayout
        // every placeholder row of the shimmer has to be present in the layout
        val requiredIds = intArrayOf(
            R.id.view_2,
            R.id.view_2_additional,
            R.id.view_3,
            R.id.view_3_additional,
            R.id.view_4,
            R.id.view_4_additional,
            R.id.view_5,
            R.id.view_5_additional,
            R.id.view_6,
            R.id.view_6_additional,
            R.id.view_7,
            R.id.view_7_additional,
            R.id.view_8,
            R.id.view_8_additional,
        )
        // Checks run in array order and stop at the first absent ID, so if view_3 and view_5 are
        // both missing only view_3 is named in the NullPointerException.
        for (id in requiredIds) {
            if (ViewBindings.findChildViewById<View>(view, id) == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        return SportLoadShimmerBinding(layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return PlainHolder(binding as SportLoadShimmerBinding)
    }
}
