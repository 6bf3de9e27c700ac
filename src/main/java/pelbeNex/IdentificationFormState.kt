package pelbeNex

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel
import java.io.File

/**
 * This is a read-only view of the form. DefaultIdentificationFormState makes these properties
 * writable.
 */
abstract class IdentificationFormState(
    inputModels: List<ValidatedInput>
) : ValidatedInputs(inputModels) {

    abstract val isSending: Boolean
    abstract val sendButtonText: LoadingButtonModel
    abstract val isAgreed: Boolean
    abstract val frontSideFile: File?
    abstract val backSideFile: File?
    abstract val hint: String
    abstract val isHintVisible: Boolean

}
