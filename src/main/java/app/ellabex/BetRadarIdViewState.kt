package app.ellabex

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs

/**
 * Abstract so view models and fragments type against it.
 */
abstract class BetRadarIdViewState(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels)
