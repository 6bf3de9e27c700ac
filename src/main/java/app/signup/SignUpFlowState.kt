/*
 * Holds the send-code response, phone numbers, the resend countdown text and flag, and any pending
 * captcha.
 */
package app.signup

import com.welteza.app.model.Captcha
import com.welteza.app.model.SendCodeResponse

data class SignUpFlowState(
    val sendCodeResponse: SendCodeResponse?,
    val formattedPhoneNumber: String,
    val sendCodeFirstTime: Boolean,
    val sendCodeTimeOut: String,
    val canSendCode: Boolean,
    val targetPhone: String,
    val captcha: Captcha?,
)
