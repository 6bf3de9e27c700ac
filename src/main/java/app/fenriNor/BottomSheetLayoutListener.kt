/*
 * Recomputes the bottom sheet's peek height after every layout pass of the watched view.
 */
package app.fenriNor

import android.view.View
import androidx.cardview.widget.CardView
import app.binding.ShareBetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayoutListener(
    private val binding: ShareBetBinding,
    private val behavior: BottomSheetBehavior<CardView>,
) : View.OnLayoutChangeListener {

    /**
     * The collapsed sheet takes the height left under the bet preview.
     */
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // For example, a view height of 1800 and a wrapper bottom of 1200 give 600. A wrapper that
        // ends below the view gives a negative gap, which is clamped to 0.
        val peekHeight = (v.height - binding.shareBetViewWrapper.bottom).coerceAtLeast(0)
        if (behavior.peekHeight != peekHeight) {
            behavior.peekHeight = peekHeight
        }
    }
}
