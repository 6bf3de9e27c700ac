/*
 * Holds the url input's state and turns its text into a proxy url. During construction, the
 * trimmed initial url is written into the url input, so the dialog opens prefilled.
 */
package com.welteza.app.ui.proxyFlow

import com.welteza.app.deepLink.impl.AndroidAlgorithms
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.getUrl
import com.welteza.app.util.ptl

class ProxyUrlCreateViewStateImpl(
    override val inputUIViewStates: List<InputUIViewState>,
    initialUrl: String
): ProxyUrlCreateViewState {

    /**
     * Tries the text as a url first. If that gives null, it decrypts the text with RC4 and tries
     * the result. It returns null when both attempts fail, and each stage is logged through ptl.
     */
    fun getUrl(): String? {
        val text = getText(ProxyUrlCreateIds.URL_INPUT_ID)

        return text.getUrl()?.also {
            ptl("ProxyUrlCreateViewStateImpl.getUrl(), clean url = $it")
        } ?: AndroidAlgorithms.decryptRC4(text, "RC4_KEY_PLACEHOLDER").also {
            ptl("ProxyUrlCreateViewStateImpl.getUrl(), decrypted value = $it")
        }.getUrl()?.also {
            ptl("ProxyUrlCreateViewStateImpl.getUrl(), decrypted clean url = $it")
        }
    }

    init {
        // If no view state carries the url id, the initial url is silently dropped.
        inputUIViewStates.find { it.id == ProxyUrlCreateIds.URL_INPUT_ID }?.newText(
            value = initialUrl.trim()
        )
    }

}
