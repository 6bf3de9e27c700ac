/*
 * InputUIModel variant whose model is an InputModelPhone, built from the same id and rules plus
 * the phone rules.
 */
package com.welteza.app.uiCore.input

import com.welteza.app.model.UIPhoneRules

class InputUIModelPhone(
    rules: List<InputRule>,
    keyboard: Boolean = true,
    inputWidget: InputWidget,
    uiPhoneRules: UIPhoneRules
) : InputUIModel(rules, keyboard, inputWidget) {

    override val model: InputModel = InputModelPhone(
        editTextId, rules, uiPhoneRules
    )
}
