/*
 * An immutable snapshot of the sign-up form that FormSignUpUi renders.
 */
package app.signup2

data class FormSignUpState(
    val email: String,
    val emailError: Int?,
    val promoCode: String,
    val promoError: Int?,
    val isPromoActivated: Boolean,
    val isTCAccepted: Boolean,
    val isLoading: Boolean
)
