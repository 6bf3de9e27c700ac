/*
 * Holds the password step's inputs and a mutable progress flag. The flag drives the submit button:
 * while it is true, the button shows loading and cannot be clicked.
 */
package app.ui.recoveryStep4

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RecoveryStep4Model(inputModels: List<ValidatedInput>) : RecoveryStep4BaseModel(inputModels) {

    /**
     * wannaReady sets this flag and clears it, and PasswordFocusHandler reads it to block repeat
     * submits.
     */
    var inProgress: Boolean = false

    override fun isInProgress(): Boolean = inProgress

    override fun buildState(): LoadingButtonModel {
        val textWrapper = R.string.done.toTextWrapper()
        return LoadingButtonModel(
                textWrapper = textWrapper,
                isLoading = inProgress,
                viewClickable = !inProgress,
        )
    }
}
