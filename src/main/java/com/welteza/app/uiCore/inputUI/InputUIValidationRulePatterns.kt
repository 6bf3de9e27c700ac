/*
 * Builds validation rules as extensions on a nullable Context, each pairing a text predicate with
 * an error string read through getStringSafety. InputUIViewState.validate checks its rules in list
 * order and keeps the error text of the first rule that fails.
 */
package com.welteza.app.uiCore.inputUI

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.util.ONLY_DIGITS_REGEX
import com.welteza.app.util.PASSWORD_REGEX
import com.welteza.app.util.emailIsValid
import com.welteza.app.util.getStringSafety

fun Context?.validationPhoneEmpty() = InputUIValidationRule(
    predicate = { it.isNotBlank() },
    errorText = getStringSafety(R.string.validation_phone_is_empty)
)

/**
 * Strips one leading plus, then requires a match of ONLY_DIGITS_REGEX and at least 8 characters,
 * so "+1234567" becomes "1234567" and fails on length; the error text has [PLACEHOLDER] replaced
 * with uiPhoneRules.hint.
 */
fun Context?.validationPhoneNotCorrect(uiPhoneRules: UIPhoneRules) = InputUIValidationRule(
    predicate = {
        val value = if (it.startsWith("+")) {
            // Only the first plus is removed, so a second one stays in the value that is checked.
            it.replaceFirst("+", "")
        } else {
            it
        }

        if (!ONLY_DIGITS_REGEX.matches(value)) {
            return@InputUIValidationRule false
        }

        value.length >= 8
    },
    errorText = getStringSafety(R.string.validation_phone_is_not_correct)
        .replace("[PLACEHOLDER]", uiPhoneRules.hint)
)

fun Context?.validationEmailEmpty() = InputUIValidationRule(
    predicate = { it.isNotBlank() },
    errorText = getStringSafety(R.string.validation_email_is_empty)
)

fun Context?.validationEmailNotCorrect() = InputUIValidationRule(
    predicate = {
        if (it.isBlank()) {
            // Blank text fails before emailIsValid runs, so this rule also rejects empty input on
            // its own.
            return@InputUIValidationRule false
        }

        emailIsValid(it)
    },
    errorText = getStringSafety(R.string.validation_email_is_not_correct)
)

fun Context?.validationPasswordVeryEasy() = InputUIValidationRule(
    predicate = { it matches PASSWORD_REGEX },
    errorText = getStringSafety(R.string.validation_password_very_easy)
)

/**
 * Uses isNotEmpty rather than isNotBlank, so a code made only of whitespace passes this rule.
 */
fun Context?.validationSmsCodeEmpty() = InputUIValidationRule(
    predicate = { it.isNotEmpty() },
    errorText = getStringSafety(R.string.validation_sms_code_is_empty)
)
