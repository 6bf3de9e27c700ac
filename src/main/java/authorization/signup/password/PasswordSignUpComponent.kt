/*
 * Declares the password sign-up step's actions and exposes its observable state.
 */
package authorization.signup.password

import app.ui.base2.StateHolder

interface PasswordSignUpComponent : StateHolder<PasswordSignUpComponentState> {
    fun applyPassword()
    fun updatePassword(password: String)
    fun togglePasswordVisibility()
}
