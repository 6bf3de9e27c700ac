/*
 * Holds the input id shared by the dialog, view model and state.
 */
package com.welteza.app.ui.proxyFlow

object ProxyUrlCreateIds {
    const val URL_INPUT_ID = 1
}
