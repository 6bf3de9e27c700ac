/*
 * Drives the error dialog's auto-dismiss. A countdown of 5, started at creation, writes each tick
 * into one shared ErrorViewStateImpl and posts it. At zero it sends a command that dismisses the
 * stake flow, and a user touch cancels it.
 */
package com.welteza.app.ui.stakeFlow.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.CountDowner
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.ui.stakeFlow.model.DismissStakeFlowCommand

class ErrorViewModel(
    remoteSettingsGetter: RemoteSettingsGetter
) : StakeViewModel(remoteSettingsGetter) {

    /**
     * The same instance is changed and posted again on every change, so observers read its latest
     * countdown.
     */
    private val viewStateImpl = ErrorViewStateImpl()
    private val _viewState = MutableLiveData<ErrorViewState>()
    val viewState: LiveData<ErrorViewState> = _viewState

    private val countDowner = CountDowner(this)

    init {
        startCountdown()
    }

    fun dropCountdown() {
        // After cancellation, repeated touches return here without stopping or posting again.
        if (viewStateImpl.countdown() == -1) return
        countDowner.stopCountdown()
        viewStateImpl.newCountdown(-1)
        notifyViewState()
    }

    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }

    override fun changeCountdownAndNotify(count: Int) {
        // noop
    }

    private fun startCountdown() {
        countDowner.startCountDown(5) {
            viewStateImpl.newCountdown(it.toInt())

            notifyViewState()

            if (it == 0L) {
                sendStakeFlowCommand(DismissStakeFlowCommand())
            }
        }
    }
}
