package app.ellabex

import app.ui.input2.ValidatedInput

/**
 * Adds nothing beyond the inputs it is given.
 */
class DefaultEllaBexViewState(inputModels: List<ValidatedInput>) : EllaBexViewState(inputModels)
