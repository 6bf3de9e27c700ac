package swipe

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.jvm.internal.Ref

/**
 * Pull-to-refresh starts only at the very top: while the app bar is scrolled away (the flag its
 * offset listener keeps) or the list itself can scroll up, the gesture scrolls instead.
 */
class SwipeChildScrollUpCallback(
    private val appBarCanScrollUp: Ref.BooleanRef
) : SwipeRefreshLayout.OnChildScrollUpCallback {

    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean =
        appBarCanScrollUp.element || child?.canScrollVertically(-1) == true
}
