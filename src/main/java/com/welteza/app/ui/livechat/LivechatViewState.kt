/*
 * Read-only contract exposing send-button, subtitle and typed-text values.
 */
package com.welteza.app.ui.livechat

interface LivechatViewState {

    val bundle: Bundle

    data class Bundle(
        val enabledSendImageView: Boolean,
        val subtitleText: String,
        val typedText: String
    )
}
