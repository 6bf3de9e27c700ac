/*
 * Abstract form state for registration step one: the validated inputs plus the button model and
 * the loading, promo-code and agreement flags that a subclass supplies.
 */
package registrationstep1

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class RegistrationStep1Base(inputModels: List<ValidatedInput>) : ValidatedInputs(inputModels) {

    abstract val button: LoadingButtonModel

    abstract val loading: Boolean

    abstract val promoCodeEnabled: Boolean

    abstract val agreed: Boolean
}
