/*
 * Lists the ways a user can log in, each paired with the string recorded for it in analytics.
 */
package com.welteza.app.model

/**
 * Значения в аналитику записывать в нижнем регистре
 */
enum class LoginBy(val analyticsValue: String) {
    SESSION("session"),
    PIN_CODE("pin_code"),
    BIOMETRICS("biometrics"),
    PHONE_AND_SMS("phone_sms"),
    PHONE_AND_PUSH("phone_push"),
    PHONE_AND_PASSWORD("phone_password"),
    LOGIN_AND_PASSWORD("login_password"),
    EMAIL_AND_PASSWORD("email_password"),
    ;
}
