/*
 * Input set for the phone form that seeds the phone field with the given value when constructed.
 */
package app.recovery

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import com.welteza.app.kz.R

class PhoneFormState(
    phone: String,
    inputModels: List<ValidatedInput>,
) : ValidatedInputs(inputModels) {
    init {
        setValueById(R.id.phone_edit_text, phone)
    }
}
