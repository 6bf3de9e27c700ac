/*
 * Runs the email step of a phone-based sign-up: it keeps the form in a StateFlow, validates it on
 * submit, sends a registration order and reports the outcome. The first state is built from
 * promo-code sources and the last saved login. The field callbacks only change the state.
 * onRegisterClick reads a snapshot of that state and checks the email, then the terms flag, before
 * calling the repository. Success goes to openPassword; failure becomes either an inline promo
 * error or an error event, after an analytics report and clearing the stored entry for the phone.
 */
package app.signup2

import app.analytics.events.RegistrationErrorEvent
import app.analytics.events.RegistrationStartEvent
import app.analytics.events.RegistrationSuccessEvent
import app.callbacks3.UserEventListener
import app.common.util.EmailValidation
import app.common.util.emptyToNull
import app.contracts.LoginStorage
import app.error2.DelegatingErrorMapper
import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.storage.RegistrationErrorStorageImpl
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationOrder
import com.welteza.app.model.RegistrationResult
import com.work.api.exception.IncorrectPromoCodeException
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.arkivanov.decompose.ComponentContext
import retrofit2.HttpException

internal class RealFormSignUpComponent(
    componentContext: ComponentContext,
    override val registrationBundle: RegistrationBundle,
    private val errorMessageHandler: DelegatingErrorMapper,
    private val registrationStorage: RegistrationErrorStorageImpl,
    private val faPromoCodeRepository: FAPromoCodeRepositoryImpl,
    private val registrationRepository: RegistrationRepositoryImpl,
    private val openPassword: (RegistrationResult) -> Unit,
) : BaseComponent(componentContext), RegistrationView {

    private val appReport: UserEventListener = KoinHelper.appReport
    private val loginStorage: LoginStorage = KoinHelper.loginStorage
    private val commonStorage = KoinHelper.commonStorage

    /**
     * Picks the promo code in the order initial, then session, then stored. Example: initial and
     * session are null and stored is "ABC", so the code is "ABC" and isEnabled is false, which
     * makes isPromoActivated true. If all three are null, the code is empty and isPromoActivated
     * is false.
     */
    private val mutableState: MutableStateFlow<FormSignUpState> = MutableStateFlow(
        value = commonStorage
            .run {
                val initialCode = registrationBundle.initialPromoCode
                val storedPromo = faPromoCodeRepository.getStoredPromoCode()
                val upstreamPromo = getSessionId()

                val promoCode = initialCode
                    ?: upstreamPromo
                    ?: storedPromo

                // The field stays editable when the code came from the bundle or the session, or
                // when nothing is stored; only a code taken from storage alone locks it.
                val isEnabled = initialCode != null || upstreamPromo != null || storedPromo == null

                PromoCodeBundle(promoCode, isEnabled)
            }
            .let { bundle ->
                FormSignUpState(
                    email = loginStorage.getLastLogin()?.login
                        ?.takeIf { it.contains('@') }
                        .orEmpty(),
                    emailError = null,
                    promoCode = bundle.promoCode.orEmpty(),
                    promoError = null,
                    isPromoActivated = !bundle.isPromoCodeEnabled,
                    isTCAccepted = false,
                    isLoading = false,
                )
            }
    )

    override val state: StateFlow<FormSignUpState> = mutableState

    override fun onEmailUpdate(email: String) {
        mutableState.update { it.copy(email = email) }
    }

    override fun onPromoChange(promo: String) {
        mutableState.update { it.copy(promoCode = promo) }
    }

    override fun onTCCheckedStateChange(isChecked: Boolean) {
        mutableState.update { it.copy(isTCAccepted = isChecked) }
    }

    override fun onRegisterClick() {
        scope.launch {
            // Every later step uses this snapshot, so edits made while the request runs do not
            // change the order or the analytics fields.
            val state = state.value
            // Skips the click while a request already in progress has set isLoading.
            if (state.isLoading) {
                return@launch
            }
            // An empty email gets field_required; only a non-empty one is matched against the
            // regex.
            val emailError =
                if (state.email.isEmpty()) R.string.field_required
                else if (!state.email.matches(EmailValidation.emailRegex)) R.string.validation_email_is_invalid
                else null
            // Writing null here also clears an email error left from an earlier attempt.
            mutableState.update { it.copy(emailError = emailError) }
            if (emailError != null) {
                return@launch
            }
            // The terms check runs only after the email passes, and it shows a dialog-style error
            // instead of a field error.
            if (!state.isTCAccepted) {
                emitError(
                    ErrorEvent.CommonError(
                        errorTitle = R.string.registration,
                        errorMessage = R.string.err_need_confirm,
                    )
                )
                return@launch
            }
            runCatching {
                // isLoading is set inside runCatching, before the delay, so both result handlers
                // reset it.
                mutableState.update { it.copy(isLoading = true) }
                delay(timeMillis = 300)
                // Both the start and success events are reported only when a promo code was
                // entered.
                if (state.promoCode.isNotBlank()) {
                    appReport.onEvent(RegistrationStartEvent(RegistrationStartEvent.Type.Registration))
                }
                val order = RegistrationOrder(
                    code = registrationBundle.code,
                    email = state.email,
                    phone = registrationBundle.phone,
                    messageId = registrationBundle.messageId,
                    promoCode = state.promoCode,
                )

                // If the result is not a RegistrationResult, the cast throws inside runCatching
                // and is reported as an OTHER error with the class name.
                registrationRepository.register(order = order) as RegistrationResult
            }
                .onFailure { th ->
                    if (th is CancellationException) {
                        // a cancelled call is handled through its underlying cause, if there is one
                        val cause = th.cause ?: return@onFailure
                        // A cancelled call is classified by its cause. For example, an
                        // HttpException with an empty message becomes API with a null message, and
                        // any unknown type becomes OTHER with its simple class name.
                        val (errorType, errorMessage) = when (cause) {
                            is BaseNetworkException -> {
                                RegistrationErrorEvent.Type.API to cause.msg.emptyToNull()
                            }

                            is HttpException -> {
                                RegistrationErrorEvent.Type.API to cause.message().emptyToNull()
                            }

                            else -> {
                                RegistrationErrorEvent.Type.OTHER to cause.javaClass.simpleName
                            }
                        }
                        appReport.onEvent(
                            RegistrationErrorEvent(
                                phone = registrationBundle.phone,
                                login = state.email,
                                type = errorType,
                                message = errorMessage,
                            )
                        )
                        // On every reported failure, the stored registration error entry for this
                        // phone is removed.
                        registrationStorage.removeValue(registrationBundle.phone)
                        // A rejected promo code is shown under the promo field rather than as a
                        // general error.
                        if (cause is IncorrectPromoCodeException) {
                            mutableState.update { it.copy(promoError = R.string.error_message_invalid_promo_code) }
                        } else {
                            // Other causes go through the error mapper, and the resulting message
                            // is emitted as a handled error.
                            emitError(
                                ErrorEvent.HandledError(
                                    errorMessage = errorMessageHandler.map(cause),
                                )
                            )
                        }
                    } else {
                        // Applies the same classification and handling as the cancellation branch,
                        // but to the thrown error itself.
                        val (errorType, errorMessage) = when (th) {
                            is BaseNetworkException -> {
                                RegistrationErrorEvent.Type.API to th.msg.emptyToNull()
                            }

                            is HttpException -> {
                                RegistrationErrorEvent.Type.API to th.message().emptyToNull()
                            }

                            else -> {
                                RegistrationErrorEvent.Type.OTHER to th.javaClass.simpleName
                            }
                        }
                        appReport.onEvent(
                            RegistrationErrorEvent(
                                phone = registrationBundle.phone,
                                login = state.email,
                                type = errorType,
                                message = errorMessage,
                            )
                        )
                        registrationStorage.removeValue(registrationBundle.phone)
                        if (th is IncorrectPromoCodeException) {
                            mutableState.update { it.copy(promoError = R.string.error_message_invalid_promo_code) }
                        } else {
                            emitError(
                                ErrorEvent.HandledError(
                                    errorMessage = errorMessageHandler.map(th),
                                )
                            )
                        }
                    }
                    // Clears the loading flag after either failure branch, so the button can be
                    // used again.
                    mutableState.update { it.copy(isLoading = false) }
                }
                .onSuccess {
                    // Loading is cleared before navigation, so the form is not left in its loading
                    // state.
                    mutableState.update { it.copy(isLoading = false) }
                    if (state.promoCode.isNotBlank()) {
                        appReport.onEvent(RegistrationSuccessEvent(RegistrationSuccessEvent.Type.Registration))
                    }
                    // Hands the registration result to the caller's callback, which leads to the
                    // password step.
                    openPassword(it)
                }
        }
    }
}
