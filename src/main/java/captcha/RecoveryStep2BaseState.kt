/*
 * Contract for the step-two recovery state: validated inputs plus captcha status, a busy flag and
 * the submit button model.
 */
package captcha

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.player.LoadingButtonModel

abstract class RecoveryStep2BaseState(inputModels: List<ValidatedInput>) :
    ValidatedInputs(inputModels) {

    abstract val captchaState: CaptchaState

    abstract fun getButtonState(): LoadingButtonModel

    abstract val isBusy: Boolean
}
