/*
 * Holds the web identification screen's state across view recreation. On creation it posts the
 * identification URL for the WebView, or below Lollipop it emits an open-in-browser event instead.
 * The fragment stores a WebView state Bundle here with attachState, and checkAttachedState posts
 * it once as a restore state and then forgets it. When the view model is cleared, it asks for the
 * user info to be refreshed several times.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.UserRefresher
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent

class IdentificationWebViewModel(
    val olimpAppEnvironment: OlimpAppEnvironment,
    val userRefresher: UserRefresher
) : BaseViewModel() {

    private val infoSettings = olimpAppEnvironment.remoteSettings().infoSettings

    private var attachedState: Bundle? = null

    private val _openInBrowserEvent = LiveEvent<String>()
    val openInBrowserEvent: LiveData<String> = _openInBrowserEvent
    fun openInBrowser() {
        // The URL is rebuilt from remote settings on every call, so it reflects the environment at
        // the time of the tap.
        _openInBrowserEvent.postValue(infoSettings.createIdentificationUrl(olimpAppEnvironment))
    }

    fun attachState(state: Bundle) {
        attachedState = state
    }

    fun checkAttachedState() {
        attachedState?.let {
            // This is posted once and then dropped, so a later prepareView without a fresh save
            // falls back to the current view state.
            _viewState.postValue(IdentificationWebViewState.Bundle(it))
            attachedState = null
        }
    }

    private val _viewState = MutableLiveData<IdentificationWebViewState>()
    val viewState: LiveData<IdentificationWebViewState> = _viewState

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _viewState.postValue(IdentificationWebViewState.Url(infoSettings.createIdentificationUrl(olimpAppEnvironment)))
        } else {
            openInBrowser()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // The refresh runs immediately and is then scheduled again with delays of 10000, 20000 and
        // 30000.
        userRefresher.refreshUserInfoAsync()
        userRefresher.refreshUserInfoAsyncAfter(10000)
        userRefresher.refreshUserInfoAsyncAfter(20000)
        userRefresher.refreshUserInfoAsyncAfter(30000)
    }

}
