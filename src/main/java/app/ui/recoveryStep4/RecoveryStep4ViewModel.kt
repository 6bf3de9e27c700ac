/*
 * Holds the state for the step that sets a new password. This includes the bundle carrying the
 * phone and SMS code, the login and recovery repositories, the error mapper and a
 * RecoveryStep4Model over the given inputs. On creation it publishes the initial state and asks
 * for focus on the password field. The repositories, bundle and mapper are public so that
 * wannaReady can use them from outside the class.
 */
package app.ui.recoveryStep4

import android.app.Application
import app.actions.NavCmdPipeline
import com.welteza.app.repository.RecoveryRepository
import app.domain.auth.LoginRepository
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import com.welteza.app.kz.R
import com.welteza.app.model.RecoveryStep4Bundle

class RecoveryStep4ViewModel(application: Application,
                             inputModels: List<ValidatedInput>,
                             val bundle: RecoveryStep4Bundle,
                             val navCmdPipeline: NavCmdPipeline,
                             loginRepository: LoginRepository,
                             recoveryRepository: RecoveryRepository,
                             errorMessageHandler: ErrorMessageMapper
) : FocusViewModel<ValidatedInputs>(application) {

    val loginRepository: LoginRepository = loginRepository

    val recoveryRepository: RecoveryRepository = recoveryRepository

    val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    /**
     * This is the single model that getValidatedInputs, PasswordFocusHandler and wannaReady all
     * read and change.
     */
    val currentInputs = RecoveryStep4Model(inputModels)

    /**
     * The initial state goes out before focus is requested, so the view already has the inputs
     * when it focuses the password field.
     */
    init {
        notifyStateChanged()
        postFocus(R.id.password_edit_text, FocusStrategy.FOCUS)
    }

    override fun getValidatedInputs(): ValidatedInputs = currentInputs
}
