/*
 * Events the flow emits; the only one requests a captcha for a send-code source.
 */
package app.signup

import com.welteza.app.model.SendCodeSource

sealed interface SignUpFlowEvent {
    data class OnCaptchaRequest(val sendCodeSource: SendCodeSource) : SignUpFlowEvent
}
