/*
 * Builds the unknown-status view state once, from the application and the remote settings, and
 * publishes it through viewState.
 */
package com.welteza.app.ui.identificationFlow.unknown

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusViewModel

class IdentificationUnknownViewModel(
    application: Application,
    remoteSettingsGetter: RemoteSettingsGetter,
) : IdentificationStatusViewModel() {

    private val viewStateImpl = IdentificationUnknownViewStateImpl(application, remoteSettingsGetter)

    private val _viewState = MutableLiveData<IdentificationUnknownViewState>()
    val viewState = _viewState as LiveData<IdentificationUnknownViewState>

    init {
        notifyViewState()
    }

    private fun notifyViewState() {
        // postValue delivers the value later on the main thread, so it can't be read right after
        // construction. Observers receive it once it is posted.
        _viewState.postValue(viewStateImpl)
    }

}
