/*
 * What a web view shows: an address, raw HTML or a saved Bundle.
 */
package com.welteza.app.model

import android.os.Bundle

sealed class WebViewState {
    data class StateUrl(val url: String) : WebViewState()

    data class StateHtml(val html: String) : WebViewState()

    data class StateBundle(val state: Bundle) : WebViewState()
}
