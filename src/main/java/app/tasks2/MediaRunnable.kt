/*
 * Runs one of seven jobs picked by kind, casting target and argument as each branch expects. They
 * include forwarding audio sink data, calling E on a drm object, posting a PlaybackRunnable of
 * kind 4 through a media session, and setting a bottom sheet's peek height through I. Any kind
 * above 5 calls d on a Sentry object with the options' flush timeout.
 */
package app.tasks2

import android.view.View
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.b_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import database.QueryLoggingDatabase
import io.sentry.SentryOptions
import playback.PlaybackRunnable
import video.VideoSink

class MediaRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as androidx.media3.exoplayer.audio.c_2.a_2).b.d(argument as AudioSink.a_2?)
            1 -> (argument as b_2).E(
                (target as androidx.media3.exoplayer.drm.b_2.a_2).a,
                target.b
            )

            2 -> {
                target as VideoSink.Listener
                // Always throws.
                throw NullPointerException()
            }

            3 -> {
                val session = target as androidx.media3.session.n_2
                // The controller may be null and is passed unchanged into the PlaybackRunnable
                // together with the same session.
                val controller = argument as androidx.media3.session.l_2?
                session.m(PlaybackRunnable(session, 4, controller), androidx.media3.session.m_2(session))
            }

            4 -> {
                target as QueryLoggingDatabase
                argument as String
                // Always throws.
                throw NullPointerException()
            }

            5 -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                val dialog = argument as View
                val height = dialog.measuredHeight
                // measuredHeight stays 0 until the view is measured.
                sheetBehavior.I(height)
            }

            else -> (target as io.sentry.e0_2).d((argument as SentryOptions).flushTimeoutMillis)
        }
    }
}
