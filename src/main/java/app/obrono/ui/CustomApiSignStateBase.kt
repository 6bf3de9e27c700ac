package app.obrono.ui

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

abstract class CustomApiSignStateBase(
    inputModels: List<ValidatedInput>
) : ValidatedInputs(inputModels) {

    /**
     * Whether the custom sign is enabled, as held by the concrete state.
     */
    abstract fun isSignEnabled(): Boolean

}
