/*
 * Immutable snapshot of the flow's UI state: the last send-code response, the target and formatted
 * phone strings, the resend timeout text and flag, and any captcha.
 */
package app.signin

import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeResponse

data class MessageSignInFlowState(
    val sendCodeResponse: SendCodeResponse?,
    val formattedPhoneNumber: String,
    val sendCodeFirstTime: Boolean,
    val sendCodeTimeout: String,
    val canSendCode: Boolean,
    val targetPhone: String,
    val captcha: Captcha?,
)
