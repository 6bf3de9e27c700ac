/*
 * Builds a RegistrationBundle from the send-code response and the view model's loginId, then
 * navigates to the first registration step. The loading flag is set around this work. All of it
 * runs synchronously inside invoke. Success and failure each clear isLoading before navigating or
 * posting the mapped error.
 */
package app.args.loginsms

import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.navCmd.RegistrationStep1NavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class GoToRegistrationCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: SmsLoginViewModel,
    private val phone: String,
    private val sendCodeResponse: SendCodeResponse,
) {

    operator fun invoke() {
        runCatching {
            // Loading is raised and published before the bundle is built, so observers see it even
            // if building it throws.
            viewModel.viewState.isLoading = true
            viewModel.notifyStateChanged()
            RegistrationBundle(
                code = phone,
                phone = sendCodeResponse.request.phone,
                uiPhone = sendCodeResponse.request.uiPhone,
                messageId = sendCodeResponse.messageId,
                initialPromoCode = viewModel.loginId,
            )
        }.onSuccess { registrationBundle ->
            viewModel.viewState.isLoading = false
            viewModel.notifyStateChanged()
            viewModel.navigate(RegistrationStep1NavCmd(registrationBundle))
        }.onFailure { thr ->
            // A cancellation is reported through its cause, if it has one
            val throwable = if (thr is CancellationException) thr.cause else thr
            // A cancellation with no cause is dropped here, leaving isLoading as it was and
            // posting no error.
            if (throwable != null) {
                viewModel.viewState.isLoading = false
                viewModel.notifyStateChanged()
                viewModel.postError(viewModel.errorMessageHandler.map(throwable))
            }
        }
    }
}
