/*
 * Base view model for stake dialogs that adds a one-shot stream of StakeFlowCommand values.
 * StakeDialog observes and executes these commands, and sendStakeFlowCommand posts each one to the
 * stream.
 */
package com.welteza.app.ui.stakeFlow.common

import androidx.lifecycle.LiveData

import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.viewModel.PlaceBetViewModel
import com.welteza.app.ui.stakeFlow.model.StakeFlowCommand
import com.welteza.app.uiCore.LiveEvent

abstract class StakeViewModel(remoteSettingsGetter: RemoteSettingsGetter) :
    PlaceBetViewModel(remoteSettingsGetter) {

    private val _stakeFlowCommand = LiveEvent<StakeFlowCommand>()
    val stakeFlowCommand: LiveData<StakeFlowCommand> = _stakeFlowCommand

    fun sendStakeFlowCommand(command: StakeFlowCommand) {
        _stakeFlowCommand.postValue(command)
    }
}
