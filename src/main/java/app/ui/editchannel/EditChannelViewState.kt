/*
 * Declares the loading flag and the OK button model that the dialog reads from the validated
 * inputs.
 */
package app.ui.editchannel

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class EditChannelViewState(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {
    abstract val isLoading: Boolean
    abstract val buttonState: LoadingButtonModel
}
