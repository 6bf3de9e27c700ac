/*
 * Adds to ValidatedInputs a progress check and a loading button model that each concrete step-one
 * state must supply.
 */
package app.ui.useredit

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class UserEditStep1BaseState(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract fun isInProgress(): Boolean

    abstract fun buildState(): LoadingButtonModel
}
