/*
 * Declares what the step-2 view model exposes: the validated inputs, the submit button model and
 * its enabled flag.
 */
package app.dorravex

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class RegistrationStep2ContentBase(
    inputModels: List<ValidatedInput>,
) : ValidatedInputs(inputModels) {

    abstract val submitButton: LoadingButtonModel

    abstract val isSubmitEnabled: Boolean
}
