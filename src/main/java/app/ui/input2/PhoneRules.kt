/*
 * Builds a phone validation rule whose message has [PLACEHOLDER] replaced by the phone hint.
 */
package app.ui.input2

import app.ui.base3.BaseFragment
import app.common.util.StringUtils
import app.common.util.getStringOrEmpty
import com.welteza.app.kz.R
import com.welteza.app.model.UIPhoneRules

/**
 * Phone rule: digits only (a leading "+" is ignored), at least 11 of them.
 */
fun BaseFragment<*>.createPhoneRule(phoneRules: UIPhoneRules): ValidationRule {
    return ValidationRule(context.getStringOrEmpty(R.string.validation_phone_is_not_correct).replace("[PLACEHOLDER]", phoneRules.hint)) {
        var textForCheck = it

        if (textForCheck.startsWith("+")) {
            // replace removes every "+", but only when the text starts with one; for example,
            // "+1234567890" leaves 10 digits and fails the length check.
            textForCheck = textForCheck.replace("+", "")
        }

        when {
            !textForCheck.matches(StringUtils.digitRegex) -> false
            textForCheck.length < 11 -> false
            else -> true
        }
    }
}
