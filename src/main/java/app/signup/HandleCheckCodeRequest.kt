/*
 * Verifies an SMS code through the auth repository while the code-entry screen shows loading, then
 * routes on the result. Success exits authorization with the user's login and a bundle holding the
 * code for a new password. An unknown user replaces the stack with the registration form, and a
 * wrong code clears the entry error. Any other failure is either dropped when the checker is
 * enabled for this SMS attempt or emitted as a mapped error. The child references are cleared once
 * the flow leaves those screens.
 */
package app.signup

import app.logging.LogHub
import app.navigation.NavigationEvent
import app.ui.base2.ErrorEvent
import com.arkivanov.decompose.router.stack.replaceAll
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.LoginBy
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.SendCodeResponse
import com.work.api.model.IncorrectCodeException
import com.work.api.model.UserNotFoundException
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal suspend fun RealSignUpFlowComponent.handleCheckCodeRequest(
    code: String, sendCodeResponse: SendCodeResponse
) {
    val loginBy = LoginBy.PHONE_AND_SMS

    // runCatching also catches cancellation, which is why onFailure unwraps CancellationException
    // before handling it.
    runCatching {
        enterCodeChild?.component?.setLoading(true)

        delay(300)

        // The returned user supplies the login that is passed on when authorization exits.
        authRepository.checkCode(
            code, PostLoginParams(
                sendLoginEvent = loginBy, deleteQuickLogin = true, sendAdditionalSecurityEvent = true
            ), sendCodeResponse
        )
    }.onSuccess { user ->

        enterCodeChild?.component?.setLoading(false)

        sendNavCommand(
            NavigationEvent.ExitAuthorization(
                withUserLogin = user.info.login, withNewPasswordBundle = NewPasswordBundle(
                    code = code, sendCodeResponse = sendCodeResponse
                )
            )
        )

        // Clearing both child references after navigating means later calls through enterCodeChild
        // or phoneChild do nothing.
        enterCodeChild = null
        phoneChild = null

    }.onFailure { exception ->

        // A cancellation only wraps the real error one level deep
        fun internalExceptionOrNull(throwable: Throwable?): Throwable? =
            when (throwable) {
                is CancellationException -> throwable.cause
                else -> throwable
            }

        // A CancellationException without a cause yields null here, so the whole failure block,
        // including logging and hiding the loading state, is skipped.
        internalExceptionOrNull(exception)?.let { throwable ->

            LogHub.broadcaster.logThrowable(throwable)

            enterCodeChild?.component?.setLoading(false)

            throwable.let {
                when (it) {
                    is UserNotFoundException -> {
                        // replaceAll drops the phone and code-entry screens from the stack. The
                        // bundle reuses the checked code, message id and phone from the send
                        // response, and keeps any earlier promo code or falls back to an empty
                        // string.
                        navigation.replaceAll(
                            RealSignUpFlowComponent.ChildConfig.FormConfig(
                                RegistrationBundle(
                                    code = code,
                                    messageId = sendCodeResponse.messageId,
                                    phone = sendCodeResponse.request.phone,
                                    uiPhone = state.value.formattedPhoneNumber,
                                    initialPromoCode = registrationBundle?.initialPromoCode ?: "",
                                )
                            )
                        )
                        enterCodeChild = null
                        phoneChild = null
                    }

                    is IncorrectCodeException -> {
                        enterCodeChild?.component?.clearError()
                    }

                    else -> {
                        // When the checker is enabled for this SMS attempt, return leaves
                        // handleCheckCodeRequest without emitting an error; a null checker always
                        // leads to the error.
                        if (enabledChecker != null && enabledChecker!!.isEnabled(
                                AuthAttempt.Sms(
                                    loginBy = loginBy, uiPhone = sendCodeResponse.request.uiPhone
                                )
                            )
                        ) {
                            return
                        } else {
                            emitError(
                                ErrorEvent.HandledError(
                                    errorMessageHandler.map(
                                        it
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
