/*
 * Logs in with a session code. On creation it publishes the input state and focuses the session
 * field. wannaLogin checks the input, blocks overlapping attempts and calls the repository. On
 * success it navigates to AuthFinishNavCmd; on failure it either flags the field or posts a mapped
 * error.
 */
package app.ui.loginViaSession

import android.app.Application
import app.actions.EnabledChecker
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.error2.HttpStatusErrorMapper
import com.welteza.app.kz.R
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import app.repository.impl.LoginRepositoryImpl
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class LoginViaSessionViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val enabledChecker: EnabledChecker?,
    loginRepository: LoginRepositoryImpl,
    errorMessageHandler: HttpStatusErrorMapper,
) : FocusViewModel<LoginSessionInputState>(application) {

    private val loginRepository: LoginRepository = loginRepository

    private val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    private val inputState = LoginSessionInputStateImpl(inputModels)

    override fun getValidatedInputs(): LoginSessionInputState = viewState

    /**
     * This is the same object as inputState, so loading changes made through inputState appear in
     * the state returned by getValidatedInputs.
     */
    private val viewState = inputState

    init {
        // Runs after the fields above are set, in declaration order, so the first published state
        // already holds the inputs.
        notifyStateChanged()

        postFocus(id = R.id.session_edit_text, focusStrategy = FocusStrategy.FOCUS)
    }

    fun wannaLogin() {
        // The attempt goes ahead only if focusAndScrollDefault returns true; while a request is
        // running, further taps are dropped.
        if (!focusAndScrollDefault()) return
        if (inputState.isLoading) return

        launch {
            val result: Result<User> = runCatching {
                inputState.isLoading = true
                notifyStateChanged()

                val patternValue = inputState.getTextById(R.id.session_edit_text)
                val postLoginParams = PostLoginParams(LoginBy.SESSION, true, true)
                loginRepository.loginByCode(code = patternValue, params = postLoginParams)
            }

            result.onSuccess {
                inputState.isLoading = false
                notifyStateChanged()

                navigate(AuthFinishNavCmd)
            }
            // A null exception means the attempt succeeded, so the work ends here. A
            // CancellationException is replaced by its cause, and one with no cause ends silently.
            val throwable: Throwable = result.exceptionOrNull()?.let {
                if (it is CancellationException) {
                    it.cause ?: return@launch
                } else it
            } ?: return@launch

            inputState.isLoading = false
            notifyStateChanged()

            when {
                // in case of not correct login
                throwable is BaseNetworkException && throwable.code == 401 -> {
                    showErrorMessage(R.string.validation_session_not_correct, R.id.session_edit_text)
                }
                // If a checker is present and enabled, any remaining errors are dropped; with a
                // null checker they are mapped and posted.
                enabledChecker?.isEnabled() == true -> return@launch
                else -> {
                    val errorModel = errorMessageHandler.map(throwable)
                    postError(errorModel)
                }
            }
        }
    }
}
