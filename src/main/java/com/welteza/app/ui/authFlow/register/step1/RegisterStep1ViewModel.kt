/*
 * Runs the first registration step: it seeds a view state with the phone and promo code, focuses
 * the first field still to fill, and handles currency choice, the agreement toggle and the
 * register action. The ViewModel owns a RegisterStep1ViewStateImpl and changes it directly, so
 * every change must be followed by notifyViewState before the screen sees it. Registering checks
 * the inputs and the agreement, then the email through RegisterStep1EmailChecker, then calls
 * registerRepository.register. Success navigates to step 2 with the response, and a failure
 * becomes field errors or a message.
 */
package com.welteza.app.ui.authFlow.register.step1

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.REGISTER_EMAIL
import com.welteza.app.model.RegisterEmail
import com.welteza.app.model.forScreens.authFlow.RegisterStep2NavCmd
import com.welteza.app.model.forScreens.dialogsFlow.ChooseCurrencyNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.repository.CheckEmailRepository
import com.welteza.app.repository.RegisterRepository
import com.welteza.app.storage.AppsFlyerParametersStorage
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.util.removeFromBeginIfCan
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class RegisterStep1ViewModel(
    phone: String?,
    promoCode: String?,
    application: Application,
    inputModels: List<InputModel>,
    olimpAppEnvironment: OlimpAppEnvironment,
    checkEmailRepository: CheckEmailRepository,
    appsFlyerParametersStorage: AppsFlyerParametersStorage,
    private val registerRepository: RegisterRepository,
    private val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModelNew<RegisterStep1ViewState>(application) {

    /**
     * Exposes the mutable implementation only under its abstract type, so the UI reads getters
     * while this class alone calls the mutators.
     */
    override val currentViewState: RegisterStep1ViewState get() = viewStateImpl

    private val registerStep1EmailChecker = RegisterStep1EmailChecker(checkEmailRepository)
    private val viewStateImpl = RegisterStep1ViewStateImpl(
        phone,
        promoCode,
        inputModels,
        olimpAppEnvironment,
        appsFlyerParametersStorage,
        application
    )

    init {
        // Publishes the initial state, which already holds the prefilled phone and promo code.
        notifyViewState()

        // Focus the first field that still has to be filled in
        val focusOnEdtResId = when {
            // A null or blank phone sends focus to the phone field whatever REGISTER_EMAIL is; the
            // email field is only considered once a phone exists.
            phone.isNullOrBlank() -> R.id.phone_edit_text
            else -> when (REGISTER_EMAIL) {
                // Both hidden and optional email leave nothing focused, so no coroutine is
                // launched.
                RegisterEmail.NOT_VISIBLE -> null
                RegisterEmail.VISIBLE_OPTIONAL -> null
                RegisterEmail.VISIBLE_NOT_OPTIONAL -> com.welteza.app.kz.R.id.email_edit_text
            }
        }
        if (focusOnEdtResId != null) {
            launch {
                // runCatching swallows any failure, including cancellation during the 200 ms
                // delay, so focusing is best-effort and never reports an error.
                runCatching {
                    delay(200L)
                    sendInputEvent(focusOnEdtResId, FocusStrategy.FOCUS)
                }
            }
        }
    }

    fun wannaChooseCurrency() {
        // Passes the id of the currently selected currency.
        sendNavCmd(ChooseCurrencyNavCmd(viewStateImpl.currency.id))
    }

    fun newCurrency(currency: BetCurrency) {
        // Compares by id, so selecting the current currency again does not publish a new state.
        if (viewStateImpl.currency.id == currency.id) return

        viewStateImpl.newCurrency(currency)

        notifyViewState()
    }

    fun newAgreementAccepted(isAgreementAccepted: Boolean) {
        if (viewStateImpl.isAgreementAccepted() == isAgreementAccepted) return

        viewStateImpl.newAgreementAccepted(isAgreementAccepted)

        notifyViewState()
    }

    fun wannaRegister() {
        // Guard order matters: invalid input stops first, then a running request drops repeated
        // taps, and only then is the agreement dialog shown.
        if (!validate()) return
        if (viewStateImpl.isLoading()) return
        if (!viewStateImpl.isAgreementAccepted()) {
            val msg = DialogUIMessage.Builder()
                .withTitle(R.string.registration)
                .withMessage(R.string.err_need_confirm)
                .withPositiveActionText(R.string.ok)
                .create()
            sendMessage(msg)
            return
        }

        launch {
            runCatching {
                viewStateImpl.makeLoading()
                notifyViewState()

                val email = viewStateImpl.getEmail()
                // runCatching is inline, so return@launch leaves the whole coroutine and neither
                // onSuccess nor onFailure runs; that is why loading is cleared here by hand.
                if (!registerStep1EmailChecker.checkRegistrationEmail(email)) {
                    viewStateImpl.stopLoading()
                    errorThanFocusAsync(R.string.validation_email_is_invalid, com.welteza.app.kz.R.id.email_edit_text)
                    return@launch
                }

                // The currency id sent is whatever newCurrency last stored, or the environment
                // default.
                registerRepository.register(
                    phone = viewStateImpl.getPhone().removeFromBeginIfCan("+"),
                    email = email,
                    promoCode = viewStateImpl.getPromoCode(),
                    currencyId = viewStateImpl.currency.id,
                )
            }.onSuccess { registerResponseModel ->
                viewStateImpl.stopLoading()
                notifyViewState()

                sendNavCmd(
                    RegisterStep2NavCmd(
                        registerModel = registerResponseModel
                    )
                )
            }.onFailure { throwable ->
                if (throwable is CancellationException) return@onFailure

                viewStateImpl.stopLoading()
                notifyViewState()

                // A 403 with a blank email flags only the phone field; with an email it flags both
                // fields and moves focus to the phone.
                if (throwable is OlimpNetworkException && throwable.code == 403) {
                    if (viewStateImpl.getEmail().isBlank()) {
                        errorThanFocusAsync(R.string.register_step_1_error_403, R.id.phone_edit_text)
                    } else {
                        val edtResIds = listOf(R.id.phone_edit_text, com.welteza.app.kz.R.id.email_edit_text)
                        errorsThanFocusAsync(
                            R.string.register_step_1_error_403_with_email,
                            edtResIds,
                            R.id.phone_edit_text
                        )
                    }
                } else if (throwable is HttpException && throwable.code() == 500) {
                    // A 500 shows the HTTP status message carried by the retrofit exception.
                    sendDefaultUIMessage(text = throwable.message())
                } else {
                    // Any other error is passed to errorMessageHandler.handleAndReport, and its
                    // result becomes the message text.
                    sendDefaultUIMessage(throwable.run(errorMessageHandler::handleAndReport))
                }
            }
        }
    }
}
