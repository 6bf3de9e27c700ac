/*
 * Holds the texts and visibility flags of the live chat screen, and LivechatFragment applies every
 * field to at least one view on each emission.
 */
package com.welteza.app.ui.livechatFlow

interface LivechatViewState {
    val state: Bundle

    data class Bundle(
        val subtitle: String,
        val typedText: String,
        val rateContentVisible: Boolean,
        val isSendButtonVisible: Boolean,
        val isVisibleAttachments: Boolean,
        val isCloseButtonVisible: Boolean,
        val rateIndicatorVisible: Boolean
    )
}
