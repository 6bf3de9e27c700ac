/*
 * Validates the dialog's password field and, on success, records the check and moves on to the
 * target screen. The view state wraps the fragment's input models, and init publishes it and then
 * focuses the password field.
 */
package app.ui.checkPassword

import android.app.Application
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.checkPasswordTo.CheckPasswordTo
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import app.ui.input2.ValidatedInput
import app.actions.NavCmdPipeline
import app.contracts.PasswordCheckStore

/**
 * check password before navigation to the someway screen
 */
class CheckPasswordViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val navCmdPipeline: NavCmdPipeline,
    private val checkPasswordTo: CheckPasswordTo,
    private val checkPasswordStorage: PasswordCheckStore
) : FocusViewModel<CheckPasswordViewState>(application) {

    private val viewState: CheckPasswordViewState = DefaultCheckPasswordViewState(inputModels)

    override fun getValidatedInputs(): CheckPasswordViewState = viewState

    init {
        notifyStateChanged()
        focusWithDelay(R.id.password_edit_text)
    }

    fun onPasswordChecked() {
        // When focusAndScrollDefault returns false, nothing is stored and no navigation happens.
        if (!focusAndScrollDefault()) return
        // The check is stored first, then the dialog is dismissed, and then the target's own nav
        // command goes through the pipeline.
        checkPasswordStorage.setPasswordCheck(checkPasswordTo)
        navigate(DismissDialogNavCmd())
        navCmdPipeline.sendNavCmd(checkPasswordTo.createNavCmd())
    }

}
