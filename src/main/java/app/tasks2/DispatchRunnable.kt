package app.tasks2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dispatches on kind. The app posts only kind 5: give the bottom sheet a peek height equal to its
 * measured view. The other kinds were library callbacks merged into this class by the shrinker;
 * the app never posts them.
 */
class DispatchRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                val dialog = argument as View
                // measuredHeight is 0 if the view has not been measured yet.
                val height = dialog.measuredHeight
                sheetBehavior.peekHeight = height
            }
        }
    }
}
