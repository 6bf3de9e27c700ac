/*
 * Lists the lock options: PIN with biometrics, PIN alone, or nothing.
 */
package com.welteza.app.model

enum class PinCodeState {
    PIN_CODE_AND_BIOMETRIC,
    PIN_CODE,
    NOTHING
}
