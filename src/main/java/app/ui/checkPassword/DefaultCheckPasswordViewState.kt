/*
 * Concrete state that the view model builds from the fragment's inputs.
 */
package app.ui.checkPassword

import app.ui.input2.ValidatedInput

class DefaultCheckPasswordViewState(
    inputModels: List<ValidatedInput>
) : CheckPasswordViewState(inputModels)
