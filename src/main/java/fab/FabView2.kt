package fab

import android.view.View

/**
 * A content view together with a way to set its expanded state.
 */
interface FabView2 {
    val view: View

    fun setExpanded(expanded: Boolean)
}
