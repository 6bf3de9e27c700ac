/*
 * Adds two things to the validated inputs: a progress query and a builder for the loading button's
 * state.
 */
package app.ui.recoveryStep4

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class RecoveryStep4BaseModel(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract fun isInProgress(): Boolean
    abstract fun buildState(): LoadingButtonModel
}
