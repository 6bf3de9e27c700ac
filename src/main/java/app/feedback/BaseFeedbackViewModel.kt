/*
 * Extends ValidatedInputs with what a feedback form must supply: a button model and its sending
 * status.
 */
package app.feedback

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class BaseFeedbackViewModel(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {
    abstract fun createState(): LoadingButtonModel
    abstract fun isSending(): Boolean
}
