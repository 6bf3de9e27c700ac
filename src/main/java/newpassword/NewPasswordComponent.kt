/*
 * Defines what the new-password screen can ask of its logic: read state, get the top bar, send
 * input edits, visibility toggles, back presses and submit.
 */
package newpassword

import app.ui.base2.StateHolder
import topbar.RealTopBarComponent

interface NewPasswordComponent : StateHolder<NewPasswordComponentState> {
    fun topBar(): RealTopBarComponent
    fun onBackClicked()
    fun updatePassword(password: String)
    fun updateRepeatedPassword(repeatedPassword: String)
    fun togglePasswordVisibility()
    fun toggleRepeatedPasswordVisibility()
    fun submit()
}
