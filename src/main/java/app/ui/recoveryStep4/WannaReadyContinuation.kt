/*
 * Resets the password with the phone and SMS code from the bundle, then logs in with the new
 * password. The progress flag is set and published first. Both network calls run inside
 * runCatching, so a failure in either one takes the same path. On success the progress flag is
 * cleared and navigation goes to the auth-finish command. On failure the error is mapped to a
 * message and posted after the progress flag is cleared.
 */
package app.ui.recoveryStep4

import app.common.util.removePlusPrefix
import com.welteza.app.model.AuthCredential
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import java.util.concurrent.CancellationException

internal suspend fun wannaReady(viewModel: RecoveryStep4ViewModel, password: String) {
    // Recovery gets the phone without its plus prefix, while the login credential is built from
    // the unmodified bundle phone.
    val phone = viewModel.bundle.phone.removePlusPrefix()
    // runCatching also catches coroutine cancellation, which is why the failure branch checks for
    // CancellationException.
    val result = runCatching {
        viewModel.currentInputs.inProgress = true
        viewModel.notifyStateChanged()
        val smsCode = viewModel.bundle.smsCode
        // the screen has one password field, so it is also sent as the repeat
        viewModel.recoveryRepository.recovery(phone, smsCode, password, password)
        val phoneAuth = AuthCredential.PHONE(PhoneModelCreator.createByAnyPhone(viewModel.bundle.phone))
        val postLoginParams = PostLoginParams(LoginBy.PHONE_AND_PASSWORD, false, false)
        viewModel.loginRepository.loginByPassword(password, phoneAuth, postLoginParams)
    }
    // The error is collected here, outside the callbacks, so the reset and the post happen in one
    // place. It stays null on success and for a cancellation with no cause.
    var forPostError: Throwable? = null
    result
        .onSuccess { user ->
            viewModel.currentInputs.inProgress = false
            viewModel.notifyStateChanged()
            viewModel.navigate(AuthFinishNavCmd)
        }
        .onFailure { throwable ->
            // A cancellation is only reported through its cause, if it has one.
            if (throwable is CancellationException) {
                throwable.cause?.let { reason ->
                    forPostError = reason
                }
            } else {
                forPostError = throwable
            }
        }
    forPostError?.let {
        viewModel.currentInputs.inProgress = false
        viewModel.notifyStateChanged()
        viewModel.postError(viewModel.errorMessageHandler.map(it))
    }
}
