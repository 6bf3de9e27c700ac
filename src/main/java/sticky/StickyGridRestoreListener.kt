/*
 * A one-shot global layout listener: after the next layout pass it applies the scroll position and
 * offset held on the StickyGridLayoutManager, then clears them.
 */
package sticky

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.uiCore.listCore.sticky.StickyGridLayoutManager

class StickyGridRestoreListener(
    private val observer: ViewTreeObserver,
    private val layoutManager: StickyGridLayoutManager<RecyclerView.Adapter<*>>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing itself first makes the callback run a single time.
        observer.removeOnGlobalLayoutListener(this)

        // apply the pending scroll once the layout is done
        layoutManager.apply {
            val pendingPosition = this.pendingPosition
            // NO_POSITION means no scroll is pending, and then nothing changes.
            if (pendingPosition != RecyclerView.NO_POSITION) {
                // For example, position 12 with offset 40 scrolls item 12 into place 40 pixels
                // from the start.
                scrollToPositionWithOffset(
                    pendingPosition, pendingOffset
                )

                // reset pending scroll
                this.pendingPosition = RecyclerView.NO_POSITION
                this.pendingOffset = Int.MIN_VALUE
            }
        }
    }
}
