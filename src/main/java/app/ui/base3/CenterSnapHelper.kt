package app.ui.base3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import androidx.recyclerview.widget.y_2
import kotlin.math.abs

class CenterSnapHelper : y_2() {
    private var orientationHelper: c0_2? = null

    override fun d(layoutManager: RecyclerView.m_2): View? {
        val helper = orientationHelper ?: c0_2(layoutManager)
            .also { orientationHelper = it }

        val count: Int = layoutManager.K()
        // With no views there is nothing to snap to, so null.
        if (count == 0) return null

        val center = helper.k()

        // The smallest distance from helper.k() wins; minByOrNull keeps the earliest index on a
        // tie.
        return (0 until count)
            .map { i ->
                val view = layoutManager.J(i)
                view to abs(helper.e(view) - center)
            }
            .minByOrNull { it.second }
            ?.first
    }

}
