/*
 * One-off flow events; the only one requests a captcha for a code-send source.
 */
package app.signin

import com.welteza.app.model.SendCodeSource

sealed interface MessageSignInFlowEvent {

    data class OnCaptchaRequest(val sendCodeSource: SendCodeSource) : MessageSignInFlowEvent
}
