package fab

import android.view.View

/**
 * A content view together with a way to set its expanded state.
 */
interface FabContentView {
    val view: View

    fun setExpanded(expanded: Boolean)
}
