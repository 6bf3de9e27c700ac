/*
 * Supplies the rules screen's web view with what to show. On creation it fetches the rules URL
 * from the repository in a coroutine and posts it as a URL state. A Bundle handed to attachState
 * is held until checkAttachedState posts it as a bundle state, so attachState must come first.
 */
package com.welteza.app.ui.rulesFlow

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.WebViewState
import com.welteza.app.repository.RulesRepository
import com.welteza.app.uiCore.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RulesViewModel(
        private val repository: RulesRepository
) : BaseViewModel() {

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> get() = _url

    private val _webViewState = MutableLiveData<WebViewState>()
    val webViewState: LiveData<WebViewState> get() = _webViewState

    private var currentRequest: Job? = null

    private var attachedState: Bundle? = null

    init {
        loadUrl()
    }


    // public

    fun loadUrl() {
        // Cancelling the previous job means that on repeated calls only the newest fetch can still
        // post, unless an older one already finished.
        currentRequest?.cancel()

        currentRequest = null

        currentRequest = launch {
            // runCatching swallows any failure from getRulesUrl, so a failed fetch posts nothing
            // and the last state stays.
            runCatching {
                val url = repository.getRulesUrl()
                _webViewState.postValue(WebViewState.StateUrl(url))
            }
        }
    }

    fun attachState(state: Bundle) {
        // A second attach before checkAttachedState replaces the first bundle.
        attachedState = state
    }

    fun checkAttachedState() {
        val state = attachedState

        if (state != null) {
            _webViewState.postValue(WebViewState.StateBundle(state))
            // Cleared after posting, so each attached bundle is replayed once; calling again
            // without a new attach does nothing.
            attachedState = null
        }
    }
}
