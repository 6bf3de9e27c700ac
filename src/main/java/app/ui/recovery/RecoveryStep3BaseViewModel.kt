/*
 * Extends ValidatedInputs with the next and resend button models and a busy check.
 * RecoveryStep3ViewModel uses this type to parameterize FocusViewModel.
 */
package app.ui.recovery

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class RecoveryStep3BaseViewModel(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract fun getNextButton(): LoadingButtonModel

    abstract fun getResendButton(): LoadingButtonModel

    abstract fun isBusy(): Boolean

}
