package app.tasks2

import android.view.View
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.b_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Dispatches on kind; any kind other than 0 or 1 takes the else branch.
 */
class AudioRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as androidx.media3.exoplayer.audio.c_2.a_2).b.b(argument as AudioSink.a_2?)
            // argument is the receiver; target is cast once and supplies both a and b.
            1 -> (argument as b_2).B(
                (target as androidx.media3.exoplayer.drm.b_2.a_2).a,
                target.b
            )

            else -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                val dialog = argument as View
                // measuredHeight is 0 if the view has not been measured yet.
                val height = dialog.measuredHeight
                sheetBehavior.I(height)
            }
        }
    }
}
