package app.common.util

import android.view.View

/**
 * Shows a hidden view or hides a shown one, then calls onChanged (when given) with nothing else
 * changed.
 */
fun cycleVisibility(view: View?, onChanged: (() -> Unit)?) {
    view ?: return
    view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    onChanged?.invoke()
}
