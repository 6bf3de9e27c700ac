/*
 * Defines one-off verification events. CodeEntered is emitted just before a code is submitted.
 */
package app.signup.verification

sealed interface VerificationSignUpEvent {
    data object CodeEntered : VerificationSignUpEvent
}
