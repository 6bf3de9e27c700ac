/*
 * A layout-change listener that raises the second list's bottom padding to the watched view's
 * height above its minimum height, keeping the largest value reached in a shared IntRef.
 */
package app.cyvoza.tab

import android.view.View
import androidx.core.view.updatePadding
import app.binding.DualRecyclerBinding2
import kotlin.jvm.internal.Ref

class PaddingListener(
    val padding: Ref.IntRef,
    val binding: DualRecyclerBinding2
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val p = padding
        val b = binding

        // Example: height 200 with minimum 120 gives 80. If the stored value is already 100,
        // nothing changes, because the padding never shrinks.
        val newPadding = v.height - v.minimumHeight

        if (newPadding > p.element) {
            // The stored value is updated even when secondList is null.
            p.element = newPadding

            val secondList = b.secondList

            if (secondList != null && secondList.paddingBottom != newPadding) {
                secondList.updatePadding(bottom = newPadding)
            }
        }
    }
}
