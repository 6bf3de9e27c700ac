/*
 * Picks the RecyclerView child whose centre lies nearest the middle of the padded area, so
 * scrolling settles with that item centred.
 */
package app.ui.base3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import kotlin.math.abs

class CenterSnapHelper : LinearSnapHelper() {
    /**
     * Built on the first findSnapView call and then reused, so it stays bound to the first layout
     * manager and orientation seen.
     */
    private var orientationHelper: OrientationHelper? = null

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = orientationHelper ?: (if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager) else OrientationHelper.createVerticalHelper(layoutManager))
            .also { orientationHelper = it }

        val count: Int = layoutManager.childCount
        if (count == 0) return null

        // Midpoint of the area inside the padding; for example, a start padding of 16 and a total
        // space of 300 give 166.
        val center = helper.startAfterPadding + helper.totalSpace / 2

        // The smallest distance from the centre wins; minByOrNull keeps the earliest index on a
        // tie.
        return (0 until count)
            .map { i ->
                val view = layoutManager.getChildAt(i)!!
                // Distance of the child's centre from that midpoint; for example, start 100 and
                // width 120 give a centre of 160, which is 6 away.
                view to abs(helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2 - center)
            }
            .minByOrNull { it.second }
            ?.first
    }

}
