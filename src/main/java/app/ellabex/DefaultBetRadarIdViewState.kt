package app.ellabex

import app.ui.input2.ValidatedInput

/**
 * Adds nothing beyond the inputs it is given.
 */
class DefaultBetRadarIdViewState(inputModels: List<ValidatedInput>) : BetRadarIdViewState(inputModels)
