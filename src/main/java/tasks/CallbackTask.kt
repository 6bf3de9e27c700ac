/*
 * Adapts one object to five callback interfaces. Each interface method casts obj to the type it
 * needs and calls into it, so the method being invoked picks the callback, and what matters only
 * in onRefresh. If obj does not match the interface being called, the cast throws
 * ClassCastException.
 */
package tasks

import android.view.Display
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.session.i0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.balance.ui.BalanceFragment
import com.welteza.app.ui.talleNixFlow.TalleNixFragment
import dispatch.Listeners
import dispatch.Logger
import io.sentry.s0_2
import io.sentry.t0_2
import store.Store
import sync.Guard

/**
 * Runs one of several callbacks on [obj], chosen by [what] where needed.
 */
class CallbackTask(
    private val what: Int,
    private val obj: Any,
) : Guard.Block,
    Listeners.Event,
    BaseNavViewModel.DisplayHelper.Listener,
    s0_2.b_2,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // A what of 5 forces a balance refresh; any other value runs loader.load() synchronously
        // on the calling thread and posts its result to refreshingLiveData.
        when (what) {
            5 -> with(obj as BalanceFragment) { viewModel.refresh(forced = true) }
            else -> with((obj as TalleNixFragment).viewModel) { refreshingLiveData.postValue(loader.load()) }
        }
    }

    override fun invoke(listener: Any) {
        val player = obj as i0_2
        (listener as Player.Listener).onPlaybackStateChanged(player.y)
    }

    override fun c(): Any? {
        return (obj as t0_2).T()
    }

    override fun onDisplayChanged(display: Display?) {
        val vrfh = obj as BaseNavViewModel
        if (display != null) {
            // The frame length in nanoseconds comes from the refresh rate, and the timeout is 80%
            // of it: at 60 Hz the length is 16,666,666 ns and the timeout 13,333,332 ns.
            val defaultDisplayRefreshRateInNs: Long = (1000000000.0 / display.refreshRate).toLong()
            vrfh.frameDuration = defaultDisplayRefreshRateInNs
            vrfh.frameTimeout = defaultDisplayRefreshRateInNs * 80L / 100L
        } else {
            Logger.log("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            vrfh.frameDuration = C.TIME_UNSET
            vrfh.frameTimeout = C.TIME_UNSET
        }
    }

    override fun execute(): Any? {
        return (obj as Store).load()
    }
}
