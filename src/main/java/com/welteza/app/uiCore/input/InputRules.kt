/*
 * Builds InputRule values for form fields, each as an extension on BaseFragment so the error text
 * can be read through getStringSafety. Every rule pairs a predicate over the field text with one
 * string resource. Most rules only require non-blank text. The birthday, password and email rules
 * add format checks through dateIsValid, PASSWORD_REGEX and emailIsValid. Each call builds a new
 * rule and reads its message at that moment.
 */
package com.welteza.app.uiCore.input

import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragment
import com.welteza.app.util.PASSWORD_REGEX
import com.welteza.app.util.dateIsValid
import com.welteza.app.util.emailIsValid
import java.text.DateFormat

/**
 * The predicate is true for any text with a non-whitespace character, so empty and spaces-only
 * input fail; the other IsEmpty rules here use the same check.
 */
fun BaseFragment.validationLastNameIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_last_name_empty)
    )
}

fun BaseFragment.validationFirstNameIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_first_name_empty)
    )
}

fun BaseFragment.validationBirthdayIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_birthday_empty)
    )
}

/**
 * Trimming happens before the length check. With dateLength 10, an input of 10 characters plus
 * surrounding spaces still reaches dateIsValid, while an 8-character input fails without being
 * parsed.
 */
fun BaseFragment.validationBirthdayIsNotCorrect(dateLength: Int, dateFormat: DateFormat): InputRule {
    return InputRule(
        {
            val trimmedInput = it.trim()

            // The blank test only matters when dateLength is 0: then empty input still fails
            // instead of reaching dateIsValid.
            if (trimmedInput.isBlank().not() && trimmedInput.length == dateLength) {
                dateIsValid(trimmedInput, dateFormat)
            } else false
        },
        getStringSafety(R.string.validation_birthday_is_not_correct)
    )
}

fun BaseFragment.validationPhoneIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_phone_is_empty)
    )
}

fun BaseFragment.validationCaptchaIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_captcha_empty)
    )
}

fun BaseFragment.validationSmsCodeIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_sms_code_is_empty)
    )
}

fun BaseFragment.validationCredentialIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_credential_is_empty)
    )
}

fun BaseFragment.validationPasswordIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_password_is_empty)
    )
}

fun BaseFragment.validationPasswordVeryEasy(): InputRule {
    return InputRule(
        {
            // Surrounding spaces are dropped before matching, and matches needs the whole trimmed
            // text to fit PASSWORD_REGEX, not just a part of it.
            it.trim()
                .matches(PASSWORD_REGEX)
        },
        getStringSafety(R.string.validation_password_very_easy)
    )
}

fun BaseFragment.validationRePasswordIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_re_password_is_empty)
    )
}

fun BaseFragment.validationSessionIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_session_empty)
    )
}

fun BaseFragment.validationEmailIsEmpty(): InputRule {
    return InputRule(
        { it.isNotBlank() },
        getStringSafety(R.string.validation_email_is_empty)
    )
}

fun BaseFragment.validationEmailIsNotCorrect(): InputRule {
    return InputRule(
        { emailIsValid(it.trim()) },
        getStringSafety(R.string.validation_email_is_not_correct)
    )
}

fun BaseFragment.validationEmailIsNotCorrectOptional(): InputRule {
    return InputRule(
        {
            // Blank input passes, so the field may be left empty; any other text goes to
            // emailIsValid untrimmed.
            if (it.isBlank()) {
                true
            } else {
                emailIsValid(it)
            }
        },
        getStringSafety(R.string.validation_email_is_not_correct)
    )
}
