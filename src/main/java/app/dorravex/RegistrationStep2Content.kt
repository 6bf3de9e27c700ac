/*
 * Holds the step-2 inputs and one submitEnabled flag, and rebuilds the submit button model from
 * that flag on every read. True means the button shows loading and is not clickable.
 */
package app.dorravex

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RegistrationStep2Content(
    inputModels: List<ValidatedInput>
) : RegistrationStep2ContentBase(inputModels) {

    var submitEnabled = false

    override val submitButton: LoadingButtonModel
        get() {
            return LoadingButtonModel(
                isLoading = submitEnabled,
                textWrapper = R.string.set_password.toTextWrapper(),
                viewClickable = !submitEnabled,
            )
        }

    /**
     * Because it mirrors the flag, this is true while a submission is running.
     */
    override val isSubmitEnabled: Boolean
        get() = submitEnabled
}
