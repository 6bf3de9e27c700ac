package newpassword

import app.ui.base2.RootComponentView
import app.ui.base2.StateHolder

/**
 * The screen sends input changes, visibility toggles and submission through these callbacks.
 */
interface NewPasswordComponent : RootComponentView, StateHolder<NewPasswordComponentState> {
    fun updatePassword(password: String)
    fun updateRepeatedPassword(repeatedPassword: String)
    fun togglePasswordVisibility()
    fun toggleRepeatedPasswordVisibility()
    fun submit()
}
