/*
 * Gives the web view its content through webViewState. A given URL is posted when the model is
 * created and on each refresh. A Bundle stored by attachState is posted once by checkAttachedState
 * and then dropped, so later checks post nothing until a new Bundle is attached.
 */
package com.welteza.app.ui.webFlow

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.WebViewState
import com.welteza.app.uiCore.BaseViewModelNew

open class WebViewViewModel(
    private val url: String?
) : BaseViewModelNew() {

    private var attachedState: Bundle? = null

    private val _webViewState = MutableLiveData<WebViewState>()
    val webViewState: LiveData<WebViewState> = _webViewState

    init {
        refresh()
    }

    fun refresh() {
        // With no URL, refresh posts nothing.
        if (url == null) {
            return
        }
        _webViewState.postValue(WebViewState.StateUrl(url))
    }

    fun attachState(state: Bundle) {
        attachedState = state
    }

    fun checkAttachedState() {
        attachedState?.let {
            _webViewState.postValue(WebViewState.StateBundle(it))
            attachedState = null
        }
    }
}
