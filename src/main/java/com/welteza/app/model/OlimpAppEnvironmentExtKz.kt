/*
 * Supplies phone input rules and the default registration currency, the same values whatever the
 * language.
 */
package com.welteza.app.model

import android.text.InputFilter

fun OlimpAppEnvironment.getUIPhoneRules(): UIPhoneRules = getLanguage().getUIPhoneRules()

fun Language.getUIPhoneRules(): UIPhoneRules {
    // Input is capped at 17 characters.
    return UIPhoneRules(
        code = "7",
        example = "7710009998",
        lengthFilter = InputFilter.LengthFilter(17)
    )
}

fun OlimpAppEnvironment.getRegisterDefaultBetCurrency(): BetCurrency {
    getLanguage()
    return currencyById(1)
}
