/*
 * Declares what a promo code form exposes on top of its validated inputs: loading, button model,
 * apply permission.
 */
package app.promocode

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class PromoCodeBaseState(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract val isLoading: Boolean

    abstract val buttonState: LoadingButtonModel

    abstract val isApplyEnabled: Boolean
}
