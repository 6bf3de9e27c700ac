package app.customapi

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

/**
 * Shared state type for the dialog and view model; it adds nothing to ValidatedInputs.
 */
abstract class CustomApiUrlFormState(
    inputModels: List<ValidatedInput>,
) : ValidatedInputs(inputModels)
