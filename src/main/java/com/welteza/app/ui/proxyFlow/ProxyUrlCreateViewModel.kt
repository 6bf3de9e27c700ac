/*
 * Validates the proxy address form and writes an accepted address into user settings. The dialog
 * forwards typing through newText and OK taps through doAction. Results go back as viewState,
 * focusToIdEvent and dismissEvent, each sent with postValue, so they are delivered asynchronously
 * on the main thread. viewStateImpl is the only mutable form state, and every published viewState
 * is that same object.
 */
package com.welteza.app.ui.proxyFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Event
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.inputUI.InputUIViewModelSide
import com.welteza.app.uiCore.inputUI.InputUIViewState

class ProxyUrlCreateViewModel(
    inputUIViewStates: List<InputUIViewState>,
    initialUrl: String,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner
): BaseViewModel(), InputUIViewModelSide {

    private val _focusToIdEvent = LiveEvent<Int>()
    val focusToIdEvent: LiveData<Int> = _focusToIdEvent

    private val _dismissEvent = LiveEvent<Event>()
    val dismissEvent: LiveData<Event> = _dismissEvent

    private val viewStateImpl = ProxyUrlCreateViewStateImpl(
        inputUIViewStates,
        initialUrl
    )
    private val _viewState = MutableLiveData<ProxyUrlCreateViewState>()
    val viewState: LiveData<ProxyUrlCreateViewState> = _viewState

    init {
        notifyViewState()

        // focus to first input on start
        _focusToIdEvent.postValue(ProxyUrlCreateIds.URL_INPUT_ID)
    }

    fun doAction() {
        // notifyViewState republishes the state so that whatever validate recorded reaches the
        // bound inputs before focus moves.
        if (!viewStateImpl.validate()) {
            notifyViewState()

            // focus to first invalid input
            val firstInvalidId = viewStateImpl.firstInvalidId()
            _focusToIdEvent.postValue(firstInvalidId)
            return
        }

        // Settings change only when a url is obtained and it differs from the stored one.
        // Resubmitting the current address simply closes the dialog.
        val newUrl = viewStateImpl.getUrl()
        val oldUrl = olimpAppEnvironment.userSettings().getProxySettings().url

        if (newUrl != null && newUrl != oldUrl) {
            val proxySettings = olimpAppEnvironment.userSettings().getProxySettings()
            proxySettings.url = newUrl
            // Saving an address also switches the proxy on. The network cleaner and the
            // environment are then notified, in that order.
            proxySettings.enabled = true

            networkScopeV1Cleaner.tryCleanInstance()
            olimpAppEnvironment.notifyAboutChanges()
        }

        // The dialog closes after every valid submission, whether or not the settings changed.
        _dismissEvent.postValue(Event)
    }

    override fun newText(id: Int, value: String) {
        val changed = viewStateImpl.newText(id, value)
        // The view is rebound only when the state reports an actual change.
        if (changed) {
            notifyViewState()
        }
    }

    private fun notifyViewState() {
        // The same instance is posted every time, so observers always see its current contents.
        _viewState.postValue(viewStateImpl)
    }

}
