/*
 * Runs a live-bet countdown for subclasses, which show each value through changeCountdownAndNotify
 * and finally get -1 to end it.
 */
package com.welteza.app.ui.common.viewModel

import com.welteza.app.model.CountDowner
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.BaseViewModelNew
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class PlaceBetViewModel(
    private val remoteSettingsGetter: RemoteSettingsGetter
) : BaseViewModelNew() {

    private val countDowner by lazy { CountDowner(this) }

    protected fun startCountdown(hasLive: Boolean) {
        // For example, a liveCountdown of 5 gives 4. Without live events the value is -2, which
        // fails the next check, so no countdown starts.
        val countdown = if (hasLive) (remoteSettingsGetter.betSettings.liveCountdown - 1) else -2
        if (countdown <= 0) return

        countDowner.startCountDown(countdown.toLong()) {
            changeCountdownAndNotify(it.toInt())

            // One second after the value 0 arrives, -1 is sent.
            if (it == 0L) launch {
                runCatching {
                    delay(1000)

                    changeCountdownAndNotify(-1)
                }
            }
        }
    }

    protected fun stopCountdown() {
        countDowner.stopCountdown()
    }

    override fun onCleared() {
        super.onCleared()
        countDowner.stopCountdown()
    }

    protected abstract fun changeCountdownAndNotify(count: Int)
}
