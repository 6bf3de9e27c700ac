package app.common.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarStateListener(
    private val listener: (SwitchAction) -> Unit,
): AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        val verticalOffsetAbs = abs(verticalOffset)

        // Zero offset means fully expanded, an offset equal to the total scroll range means collapsed,
        // and anything between is intermediate.
        if (verticalOffsetAbs == 0) {
            listener(SwitchAction.EXPANDED)
        } else if (verticalOffsetAbs == totalScrollRange) {
            listener(SwitchAction.COLLAPSED)
        } else {
            listener(SwitchAction.INTERMEDIATE)
        }
    }
}
