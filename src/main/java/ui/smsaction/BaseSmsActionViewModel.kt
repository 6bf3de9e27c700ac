/*
 * Abstract base for the state of SMS-code screens. On top of the validated inputs handed to
 * ValidatedInputs, subclasses supply the continue and resend button models, a loading flag and a
 * code input of type T.
 */
package ui.smsaction

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class BaseSmsActionViewModel<T>(
    inputModels: List<ValidatedInput>
) : ValidatedInputs(inputModels) {

    abstract fun getContinueButtonState(): LoadingButtonModel

    abstract fun getResendButtonState(): LoadingButtonModel

    abstract fun isLoading(): Boolean

    abstract fun getCodeInput(): T
}
