package app.common.util

import android.view.View

/**
 * Places the view at (left, top) inside its parent through its start and top margins, e.g. over
 * the spot a view of another screen was measured at.
 */
fun View?.setRoundedSize(left: Int, top: Int): Boolean =
    ViewUtils.setMargins(this, paddingStart = left, paddingTop = top)
