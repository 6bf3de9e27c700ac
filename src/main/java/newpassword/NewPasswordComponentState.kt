/*
 * Immutable snapshot of both password inputs, their visibility flags, their nullable error values
 * and the loading flag.
 */
package newpassword

data class NewPasswordComponentState(
    val password: String,
    val isPasswordVisible: Boolean,
    val passwordError: Int?,
    val repeatedPassword: String,
    val isRepeatedPasswordVisible: Boolean,
    val repeatedPasswordError: Int?,
    val isLoading: Boolean,
)
