/*
 * There are two things the web fragment renders: a URL to load, or a saved WebView state.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

sealed class IdentificationWebViewState {

    data class Url(val url: String) : IdentificationWebViewState()
    data class Bundle(val state: android.os.Bundle) : IdentificationWebViewState()

}
