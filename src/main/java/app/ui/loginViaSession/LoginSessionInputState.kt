/*
 * Base for the session screen's validated inputs, adding a loading flag and a builder for the
 * loading-button model.
 */
package app.ui.loginViaSession

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class LoginSessionInputState(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract val isLoading: Boolean

    abstract fun buildState(): LoadingButtonModel
}
