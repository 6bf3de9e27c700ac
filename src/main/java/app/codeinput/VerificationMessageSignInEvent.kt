/*
 * One-off events from the code screen; CodeEntered follows an input that passed validation in
 * submitCode.
 */
package app.codeinput

sealed interface VerificationMessageSignInEvent {
    data object CodeEntered : VerificationMessageSignInEvent
}
