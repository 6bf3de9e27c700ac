/*
 * Validated inputs that also supply the apply button's state and whether applying is enabled.
 */
package app.promotions

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class PromotionsApplyInput(inputModels: List<ValidatedInput>) :
    ValidatedInputs(inputModels) {

    abstract fun getApplyButtonState(): LoadingButtonModel

    abstract fun isApplyEnabled(): Boolean
}
