package com.welteza.app.ui.identificationFlow.failed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusViewModel

class IdentificationFailedViewModel(
    application: Application,
    olimpAppEnvironment: OlimpAppEnvironment,
) : IdentificationStatusViewModel() {

    private val viewStateImpl = IdentificationFailedViewStateImpl(
        application = application,
        olimpAppEnvironment = olimpAppEnvironment,
    )

    private val _viewState = MutableLiveData<IdentificationFailedViewState>()
    val viewState: LiveData<IdentificationFailedViewState> = _viewState

    /**
     * State is built and posted once, so the message stays fixed for the lifetime of this view
     * model.
     */
    init {
        notifyViewState()
    }

    private fun notifyViewState() {
        // postValue may be called from any thread, and observers get the value later on the main
        // thread.
        _viewState.postValue(viewStateImpl)
    }

}
