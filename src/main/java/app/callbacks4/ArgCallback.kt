package app.callbacks4

import android.location.Location
import androidx.media3.common.Metadata
import androidx.media3.exoplayer.audio.AudioSink
import app.holders.ValueHolder
import app.listeners.ListenerSet
import app.media.MediaData
import app.metrics.LogEventDropped
import state.ObservableState
import app.sync.SyncGuard
import app.upload.Uploader
import com.huawei.hmf.tasks.OnSuccessListener
import com.onesignal.location.internal.controller.impl.`c_2$c`

class ArgCallback(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : ListenerSet.Event,
    SyncGuard.Section,
    OnSuccessListener<Location> {

    /**
     * location may be null and is passed through unchanged.
     */
    override fun onSuccess(location: Location?) {
        `c_2$c`.p(target as ValueHolder, argument as ValueHolder, location)
    }

    /**
     * kind selects which listener callback receives target and argument; any value other than 0 or
     * 1 is treated as an audio sink event.
     */
    override fun invoke(property: Any?) {
        when (kind) {
            0 -> (property as PlaybackEventListener).onMediaData(
                target as PlaybackEventListener.EventTime,
                argument as MediaData
            )
            1 -> (property as PlaybackEventListener).onMetadata(
                target as PlaybackEventListener.EventTime,
                argument as Metadata
            )
            else -> (property as PlaybackEventListener).onAudioSinkEvent(
                target as PlaybackEventListener.EventTime,
                argument as AudioSink.a_2
            )
        }
    }

    // Removes the captured observer from the state.
    fun registerObserver() {
        (target as ObservableState).removeObserver(argument as Function1<Any, Unit>)
    }

    /**
     * Each map key is recorded with its count as dropped with reason INVALID_PAYLOD; an empty map
     * records nothing. Always returns null.
     */
    override fun execute(): Any? {
        val uploader = target as Uploader
        for ((key, value) in argument as Map<String, Int>) {
            uploader.metricsCounter.recordDropped(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
        }
        return null
    }
}
