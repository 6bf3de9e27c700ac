/*
 * Drives registration step one. It chooses the initial promo code, checks the form, and submits an
 * order built from the bundle passed in and the form fields. Submitting first runs focus
 * validation and the agreement check. It then runs a coroutine that shows loading, sends
 * analytics, and calls the registration service. On success it navigates to step two with the
 * result. On failure it reports and shows the error. Each change to the shared registrationState
 * is followed by notifyStateChanged before observers see it.
 */
package registrationstep1

import android.app.Application
import app.analytics.events.RegistrationErrorEvent
import app.analytics.events.RegistrationSuccessEvent
import app.analytics.events.RegistrationStartEvent
import app.callbacks3.UserEventListener
import app.common.util.emptyToNull
import app.contracts.SessionStorage
import app.contracts.StringSetStore
import app.domain.auth.KeyValueWriter
import app.domain.auth.RegistrationService
import app.error.ErrorMessageMapper
import app.error2.DelegatingErrorMapper
import app.report.AppReportComposite
import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.RegistrationRepositoryImpl
import app.storage.ClientInfoStorage
import app.storage.RegistrationErrorStorageImpl
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationOrder
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.navCmd.RegistrationStep2NavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.api.exception.IncorrectPromoCodeException
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class RegistrationStep1ViewModel internal constructor(
        application: Application,
        inputModels: List<@JvmSuppressWildcards ValidatedInput>,
        appReport: AppReportComposite,
        commonStorage: ClientInfoStorage,
        private val registrationBundle: RegistrationBundle,
        errorMessageHandler: DelegatingErrorMapper,
        registrationStorage: RegistrationErrorStorageImpl,
        faPromoCodeRepository: FAPromoCodeRepositoryImpl,
        registrationRepository: RegistrationRepositoryImpl,
) : FocusViewModel<RegistrationStep1State>(application) {

    /**
     * The constructor takes concrete implementations, but the class holds each one only through a
     * narrower interface type.
     */
    private val appReport: UserEventListener = appReport
    private val commonStorage: SessionStorage = commonStorage
    private val errorMessageHandler: ErrorMessageMapper = errorMessageHandler
    private val registrationStorage: StringSetStore = registrationStorage
    private val faPromoCodeRepository: KeyValueWriter = faPromoCodeRepository
    private val registrationRepository: RegistrationService = registrationRepository

    val registrationState: RegistrationStep1State

    private val formState: RegistrationStep1State

    init {
        val presetPromoCode = registrationBundle.initialPromoCode
        val sessionId = commonStorage.getSessionId()
        val storedPromoCode = faPromoCodeRepository.getStoredPromoCode()

        // The order of preference is the bundle's preset code, then the session id, then the
        // stored promo code. For example, with no preset and a session id present, the session id
        // is used.
        val promoCode = presetPromoCode ?: sessionId ?: storedPromoCode
        // The field is disabled only when the stored code is the sole source. With the preset and
        // session id null and a stored code present, enabled is false. With all three null, it is
        // true.
        val enabled = presetPromoCode != null || sessionId != null || storedPromoCode == null

        registrationState = RegistrationStep1State(inputModels, PromoCodeBundle(promoCode, enabled))
        // This is the same object, exposed to focus handling through getValidatedInputs.
        formState = registrationState
        notifyStateChanged()
    }

    override fun getValidatedInputs(): RegistrationStep1State {
        return formState
    }

    fun wannaRegister() {
        // A false result ends the attempt before the agreement check and before any request.
        if (!focusAndScrollDefault()) {
            return
        }
        // Without agreement, a dialog is shown and nothing is sent.
        if (!registrationState.agreed) {
            postUiMessage(
                DialogUIMessage.Builder()
                    .withTitle(R.string.registration)
                    .withMessage(R.string.err_need_confirm)
                    .withPositiveActionText(R.string.ok)
                    .create(),
            )

            return
        }
        launch {
            // The email is read once, before the request, so the order and the error event use the
            // same value. Blank text becomes null.
            val email = registrationState.getTextById(R.id.email_edit_text)
                .takeIf { !it.isBlank() }
            kotlin.runCatching {
                // Loading is set first, so the button model is not clickable while the request
                // runs.
                registrationState.loading = true
                notifyStateChanged()

                delay(300)

                // Start and success events are sent only when a promo code is filled in.
                // getPromoCode reads the field again each time it is called.
                if (registrationState.getPromoCode() != null)
                    appReport.onEvent(RegistrationStartEvent(RegistrationStartEvent.Type.Registration))


                registrationRepository.register(
                    RegistrationOrder(
                        registrationBundle.code,
                        email,
                        registrationBundle.phone,
                        registrationBundle.messageId,
                        registrationState.getPromoCode(),
                    ),
                )
            }.onSuccess {
                registrationState.loading = false
                notifyStateChanged()

                if (registrationState.getPromoCode() != null)
                    appReport.onEvent(RegistrationSuccessEvent(RegistrationSuccessEvent.Type.Registration))

                navigate(RegistrationStep2NavCmd(it as RegistrationResult))
            }.onFailure { throwable ->
                val realThrowable = if (throwable is CancellationException) {
                    throwable.cause
                } else {
                    throwable
                }
                if (realThrowable != null) {
                    val eventError: RegistrationErrorEvent.Type
                    val message: String?
                    when (realThrowable) {
                        is BaseNetworkException -> {
                            eventError = RegistrationErrorEvent.Type.API
                            message = realThrowable.msg.emptyToNull()
                        }

                        is HttpException -> {
                            eventError = RegistrationErrorEvent.Type.API
                            message = realThrowable.message().emptyToNull()
                        }

                        else -> {
                            eventError = RegistrationErrorEvent.Type.OTHER
                            message = realThrowable.javaClass.simpleName
                        }
                    }
                    appReport.onEvent(
                        RegistrationErrorEvent(
                            registrationBundle.phone,
                            email,
                            eventError,
                            message,
                        ),
                    )

                    // The phone's entry is removed from registrationStorage on every failure that
                    // is reported.
                    registrationStorage.removeValue(registrationBundle.phone)
                    when (realThrowable) {
                        is IncorrectPromoCodeException -> {
                            // An invalid promo code re-enables the promo field so it can be
                            // corrected, and the error is shown on that field instead of going
                            // through the general error mapper.
                            registrationState.promoCodeEnabled = true

                            showErrorMessage(R.string.error_message_invalid_promo_code, R.id.promo_code_edit_text)
                        }

                        else -> postError(errorMessageHandler.map(realThrowable))
                    }

                    // Loading is cleared last, so the re-enabled field and the restored button go
                    // out in one notification.
                    registrationState.loading = false
                    notifyStateChanged()
                }
            }
        }
    }
}
