/*
 * Builds InputRule validators for fragments: one for a phone number and one for a login
 * credential. Each rule pairs a predicate over the entered text with an error message read from
 * string resources.
 */
package com.welteza.app.uiCore.input

import com.welteza.app.R
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.BaseFragment
import com.welteza.app.util.ONLY_DIGITS_REGEX
import com.welteza.app.util.getStringSafety

fun BaseFragment.validationPhoneIsNotCorrect(uiPhoneRules: UIPhoneRules): InputRule =
    InputRule({ text ->
        val clearText = if (text.startsWith("+")) text.replaceFirst("+", "") else text

        clearText.matches(ONLY_DIGITS_REGEX) && clearText.length >= 8
    }, context.getStringSafety(R.string.validation_phone_is_not_correct).replace("[PLACEHOLDER]", uiPhoneRules.hint))

fun BaseFragment.validationsCredentialIsNotCorrect(): List<InputRule> {
    return listOf(
        InputRule({
            val text = it.trim()

            when {
                text.isBlank() -> false
                // Blank text fails. Text matching ONLY_DIGITS_REGEX passes only with 6 to 8
                // characters. Any other text passes, so "12345" fails, "1234567" passes and "abc"
                // passes.
                text.matches(ONLY_DIGITS_REGEX) -> text.length in 6..8
                else -> true
            }
        }, getStringSafety(R.string.validation_login_is_not_correct))
    )
}
