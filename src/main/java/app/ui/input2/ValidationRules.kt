/*
 * Fragment extensions that build ValidationRules with messages from string resources: required
 * text, an email check that can allow blank input, and a password regex check. Each also has a
 * plain-function form that takes the fragment.
 */
package app.ui.input2

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.common.util.EmailValidation
import app.common.util.StringUtils
import app.common.util.getStringOrEmpty
import com.welteza.app.kz.R

fun Fragment.createRequiredRule(@StringRes stringRes: Int): ValidationRule {
    return ValidationRule(context.getStringOrEmpty(stringRes)) { text ->
        text.isNotBlank()
    }
}

fun createRequiredRule(@StringRes stringRes: Int, fragment: Fragment): ValidationRule = fragment.createRequiredRule(stringRes)

fun Fragment.createEmailRule(allowEmpty: Boolean): ValidationRule {
    return ValidationRule(context.getStringOrEmpty(R.string.validation_email_is_not_correct)) { text ->
        val trimedText = text.trim()

        when {
            trimedText.isBlank() -> allowEmpty
            else -> trimedText.matches(EmailValidation.emailRegex)
        }
    }
}

/**
 * Without its own JVM name, this function would have the same JVM signature as the extension
 * above, createEmailRule(Fragment, boolean).
 */
@JvmName("createEmailRuleFor")
fun createEmailRule(fragment: Fragment, allowEmpty: Boolean): ValidationRule = fragment.createEmailRule(allowEmpty)

fun Fragment.createWeakPasswordRule(): ValidationRule {
    // Blank text is judged by the regex alone; there is no separate empty case.
    return ValidationRule(context.getStringOrEmpty(R.string.validation_password_is_very_easy)) { text ->
        text.trim().matches(StringUtils.passwordRegex)
    }
}
