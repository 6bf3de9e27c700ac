package app.ui.emailflow

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

/**
 * A form whose validity depends on its current step: validateAll checks only what isInputValid
 * names for that step.
 */
abstract class BaseFormState(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract fun isInputValid(): Boolean

    abstract fun getButtonState(): LoadingButtonModel

    abstract val isProgressVisible: Boolean
    abstract val isEmailSubmittable: Boolean
    abstract val isCodeSubmittable: Boolean
    abstract val isEmailStep: Boolean
    abstract val isCodeStep: Boolean

    abstract fun getSubtitle(): String

    override fun validateAll(): Boolean = isInputValid()

    /** Validates every field except the given ids. */
    fun isValidInput(exceptIds: List<Int>): Boolean = validateExcept(exceptIds)
}
