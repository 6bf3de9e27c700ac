/*
 * Drives the success dialog's auto-close countdown. Counting starts from 5 as soon as the view
 * model is created. Each tick is written into a SuccessViewStateImpl, and that same object is
 * posted as the view state. When the count reaches zero a DismissStakeFlowCommand is sent, and
 * dropCountdown stops counting and clears the number shown.
 */
package com.welteza.app.ui.stakeFlow.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.CountDowner
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.ui.stakeFlow.model.DismissStakeFlowCommand

class SuccessViewModel(
    placeBetResult: PlaceBetResult,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
) : StakeViewModel(remoteSettingsGetter) {

    private val viewStateImpl = SuccessViewStateImpl(placeBetResult, olimpAppEnvironment, remoteSettingsGetter)

    private val _viewState = MutableLiveData<SuccessViewState>()
    val viewState: LiveData<SuccessViewState> = _viewState

    private val countDowner = CountDowner(this)

    init {
        startCountdown()
    }

    fun dropCountdown() {
        // A value of -1 means the countdown is already cleared, so repeated touches do nothing.
        if (viewStateImpl.countdown() == -1) return
        countDowner.stopCountdown()
        viewStateImpl.newCountdown(-1)
        notifyViewState()
    }

    private fun notifyViewState() {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // runs, only the latest is delivered.
        _viewState.postValue(viewStateImpl)
    }

    override fun changeCountdownAndNotify(count: Int) {}

    private fun startCountdown() {
        countDowner.startCountDown(5) {
            viewStateImpl.newCountdown(it.toInt())
            notifyViewState()
            if (it == 0L) sendStakeFlowCommand(DismissStakeFlowCommand())
        }
    }
}
