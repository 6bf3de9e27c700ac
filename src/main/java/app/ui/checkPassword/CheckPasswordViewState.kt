/*
 * Abstract state type that groups the password dialog's validated inputs.
 */
package app.ui.checkPassword

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

abstract class CheckPasswordViewState(
    inputModels: List<ValidatedInput>
) : ValidatedInputs(inputModels)
