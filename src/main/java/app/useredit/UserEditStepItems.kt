/*
 * A base for step inputs that must also provide a processing flag and the matching button state.
 */
package app.useredit

import app.ui.player.LoadingButtonModel
import app.ui.input2.ValidatedInputs
import app.ui.input2.ValidatedInput

abstract class UserEditStepItems(
    inputModels: List<ValidatedInput>,
) : ValidatedInputs(inputModels) {
    abstract fun getButtonState(): LoadingButtonModel

    abstract fun isProcessing(): Boolean
}
