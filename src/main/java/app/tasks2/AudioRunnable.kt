package app.tasks2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dispatches on kind. Kinds 0 and 1 were audio/DRM library callbacks merged into this class by the
 * shrinker and are never posted by the app; any other kind gives the bottom sheet a peek height
 * equal to its measured view.
 */
class AudioRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> Unit

            else -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                val dialog = argument as View
                // measuredHeight is 0 if the view has not been measured yet.
                val height = dialog.measuredHeight
                sheetBehavior.peekHeight = height
            }
        }
    }
}
