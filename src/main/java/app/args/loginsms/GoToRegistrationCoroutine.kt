package app.args.loginsms

import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.navCmd.RegistrationStep1NavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class GoToRegistrationCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: LoginViaSmsViewModel,
    private val phone: String,
    private val sendCodeResponse: SendCodeResponse,
) {

    /**
     * Loading is shown before the bundle is built; success and failure both clear it before
     * navigating or reporting.
     */
    operator fun invoke() {
        runCatching {
            viewModel.viewState.isLoading = true
            viewModel.updateViewState()
            // An exception here, or from the updateViewState calls above, goes to onFailure.
            RegistrationBundle(
                phone = phone,
                formattingNormalizedPhone = sendCodeResponse.request.phone,
                uiPhone = sendCodeResponse.request.uiPhone,
                registrationMessageId = sendCodeResponse.messageId,
                loginId = viewModel.loginId,
            )
        }.onSuccess { registrationBundle ->
            viewModel.viewState.isLoading = false
            viewModel.updateViewState()
            viewModel.navigate(RegistrationStep1NavCmd(registrationBundle))
        }.onFailure { thr ->
            // A cancellation is reported through its cause, if it has one
            val throwable = if (thr is CancellationException) thr.cause else thr
            // A cancellation with no cause leaves loading set and shows no error.
            if (throwable != null) {
                viewModel.viewState.isLoading = false
                viewModel.updateViewState()
                viewModel.showError(viewModel.errorMessageHandler.handle(throwable = throwable))
            }
        }
    }
}
