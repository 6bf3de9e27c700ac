package app.tasks2

import android.hardware.SensorEvent
import android.view.View
import async.TaskUtil
import com.appsflyer.internal.AFg1lSDK
import com.google.android.material.bottomsheet.BottomSheetBehavior
import executors.ExecutorPool
import remote.ChannelInitializer
import remote.ChannelProvider
import rpc.RpcChannel
import scheduling.StopScheduler
import tokens.WorkToken
import video.VideoEventListener

/**
 * Dispatches on kind; any kind not listed, including negatives and 6 or more, goes to the else
 * branch.
 */
class DispatchRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as androidx.media3.exoplayer.audio.c_2.a_2).b.r(argument as Exception?)
            1 -> (target as VideoEventListener.EventDispatcher).listener.onDecoderReleased(argument as String?)
            2 -> (target as StopScheduler).launcher.stopWork(argument as WorkToken, 3)
            3 -> AFg1lSDK.a(target as AFg1lSDK, argument as SensorEvent?)
            4 -> {
                val provider = target as ChannelProvider
                val channel = argument as RpcChannel
                // The old channel is shut down before a replacement is started, so the two are
                // never both handed out.
                channel.shutdownNow()
                // channelTask now holds the pending initialisation, run on the background
                // executor.
                provider.channelTask = TaskUtil.callAsync(ExecutorPool.BACKGROUND_EXECUTOR, ChannelInitializer(provider))
            }

            5 -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                val dialog = argument as View
                // measuredHeight is 0 if the view has not been measured yet.
                val height = dialog.measuredHeight
                sheetBehavior.I(height)
            }

            else -> (target as io.sentry.cache.e_2).i(argument as Map<*, *>?, "tags.json")
        }
    }
}
