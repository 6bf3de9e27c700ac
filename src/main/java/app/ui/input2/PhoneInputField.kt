/*
 * Phone variant of InputFieldModel: it sets phoneMode to true and exposes, through savedModel, a
 * PhoneValidatedInput built from the same id and rules in place of the base model.
 */
package app.ui.input2

import com.welteza.app.model.UIPhoneRules

class PhoneInputField(
    rules: List<ValidationRule>,
    inputWidget: PhoneInputWidget,
    uiPhoneRules: UIPhoneRules
) : InputFieldModel<PhoneInputWidget>(rules, inputWidget, true) {

    private val phoneModel = PhoneValidatedInput(inputWidgetId, rules, uiPhoneRules)

    override val savedModel: ValidatedInput
        get() = phoneModel
}
