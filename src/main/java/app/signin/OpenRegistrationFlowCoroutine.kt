/*
 * Builds a registration bundle from the code and the send-code request and response, then
 * navigates to sign-up. The resend flag is set to true before the build and back to false on
 * success and on each reported failure. Any reported failure is logged and emitted as a mapped
 * error.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import app.logging.LogHub
import app.navigation.NavigationEvent
import app.ui.base2.ErrorEvent
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.SendCodeResponse
import java.util.concurrent.CancellationException

suspend fun openRegistrationFlowCoroutine(
    component: RealMessageSignInFlowComponent,
    phone: String,
    response: SendCodeResponse
) {
    runCatching {
        component.verificationChild?.enterCodeComponent?.setResendAvailable(true)
        // The phone and uiPhone come from the original send request, messageId comes from the
        // response, and the promo code starts empty.
        RegistrationBundle(
            code = phone,
            phone = response.request.phone,
            uiPhone = response.request.uiPhone,
            messageId = response.messageId,
            initialPromoCode = "",
        )
    }.onSuccess { bundle ->
        component.verificationChild?.enterCodeComponent?.setResendAvailable(false)
        component.sendNavCommand(NavigationEvent.OpenSignUp(bundle))
    }.onFailure {
        // A CancellationException is reported only through its cause. Without a cause, nothing is
        // logged or emitted, and the resend flag stays true.
        when (it) {
            is CancellationException -> it.cause?.let { throwable ->
                LogHub.broadcaster.logThrowable(throwable)
                component.verificationChild?.enterCodeComponent?.setResendAvailable(false)
                component.emitError(
                    ErrorEvent.HandledError(
                        component.errorMessageHandler.map(
                            throwable
                        )
                    )
                )
            }

            else -> {
                LogHub.broadcaster.logThrowable(it)
                component.verificationChild?.enterCodeComponent?.setResendAvailable(false)
                component.emitError(ErrorEvent.HandledError(component.errorMessageHandler.map(it)))
            }
        }
    }
}
