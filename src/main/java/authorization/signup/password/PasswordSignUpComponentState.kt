/*
 * Holds the typed password, visibility flag, error resource id and loading flag.
 */
package authorization.signup.password

data class PasswordSignUpComponentState(
    val password: String,
    val isPasswordVisible : Boolean,
    val passwordError: Int?,
    val isLoading : Boolean
)
