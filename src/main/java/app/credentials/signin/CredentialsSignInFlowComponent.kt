/*
 * Declares what a credentials sign-in screen offers: a state stream, handlers for field edits and
 * for mode and visibility toggles, the optional phone sheet, and the sign-in and navigation
 * actions.
 */
package app.credentials.signin

import app.phonedialog.RealPhoneDialogComponent
import app.ui.base2.RootComponentView
import app.ui.base2.StateHolder

interface CredentialsSignInFlowComponent : RootComponentView, StateHolder<CredentialsSignInState> {
    fun updateLogin(login: String)

    fun updatePassword(password: String)

    fun updatePhone(phone: String)

    fun togglePasswordVisibility()

    fun toggleLoginMethod()

    fun getPhoneSheetComponent(): RealPhoneDialogComponent?

    fun onSignIn()

    fun onRegister()

    fun onForgotPassword()

    fun onSwitchToPhone()

    fun togglePhoneSheet()
}
