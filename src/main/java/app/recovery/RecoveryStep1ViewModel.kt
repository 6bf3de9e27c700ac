/*
 * Drives the first recovery step: it holds the phone form, focuses the phone field when no phone
 * was supplied, and on submit navigates to step two with the entered phone only when validation
 * passes.
 */
package app.recovery

import android.app.Application
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.RecoveryStep2NavCmd

class RecoveryStep1ViewModel(
    phone: String,
    application: Application,
    inputModels: List<ValidatedInput>
) : FocusViewModel<PhoneFormState>(application) {

    private val formState = PhoneFormState(phone, inputModels)

    /**
     * Same instance as formState, so getValidatedInputs sees the live inputs.
     */
    val state = formState

    init {
        notifyStateChanged()
        if (phone.isBlank()) {
            postFocus(R.id.phone_edit_text, FocusStrategy.FOCUS)
        }
    }

    fun submit() {
        // A false result means the inputs failed validation, so submission stops here without
        // navigating.
        if (!focusIfInvalid(FocusStrategy.FOCUS)) return

        val phone = formState.getTextById(R.id.phone_edit_text)

        navigate(RecoveryStep2NavCmd(phone))
    }

    override fun getValidatedInputs() = formState
}
