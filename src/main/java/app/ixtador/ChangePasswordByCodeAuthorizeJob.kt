package app.ixtador

import com.welteza.app.model.AuthCredential
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.PasswordSetPopupNavCmd
import com.welteza.app.model.navCmd.SecurityInfoNavCmd
import app.common.util.errorMessageToDialog
import java.util.concurrent.CancellationException

class ChangePasswordByCodeAuthorizeJob(
    private val response: SendCodeResponse,
    private val viewModel: ChangePasswordByCodeViewModel,
    private val code: String,
) {

    /**
     * The code is sent as loginCode, with the phone rebuilt from the original send-code request.
     */
    suspend operator fun invoke() {
        runCatching {
            viewModel.loginRepository.login(
                password = code,
                authCredential = AuthCredential.PHONE(
                    phoneModel = PhoneModelCreator.createByAnyPhone(value = response.request.phone)
                ),
                postLoginParams = PostLoginParams(null, false, false),
            )
        }.onSuccess {
            // Cleared before refreshState so the refreshed state reflects finished authorization.
            viewModel.viewStateImpl.isLoading = false
            viewModel.notifyStateChanged()
            // The popup is dispatched with a 300 ms delay, while the navigation below runs right
            // away.
            viewModel.navCmdPipeline.sendNavCmdDelayed(
                PasswordSetPopupNavCmd(PasswordSetPopupNavCmd.Type.CHANGED, null),
                300L,
                null,
            )
            viewModel.navigate(
                SecurityInfoNavCmd(fromBackStack = true),
            )
        }.onFailure {
            // A cancellation is unwrapped to its cause; one with no cause shows no dialog and does
            // not navigate.
            when (it) {
                is CancellationException -> it.cause
                else -> it
            }?.let {
                viewModel.navCmdPipeline.sendNavCmdDelayed(
                    ErrorDialogNavCmd(errorMessageToDialog(viewModel.errorMessageHandler.map(it))),
                    300L,
                    null,
                )
                viewModel.navigate(
                    SecurityInfoNavCmd(fromBackStack = true),
                )
            }
        }
    }
}
