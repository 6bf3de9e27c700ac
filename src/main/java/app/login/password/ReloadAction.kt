/*
 * Retry callback with no arguments that repeats the login attempt through the fragment's view
 * model.
 */
package app.login.password

import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class ReloadAction(private val fragment: LoginViaPasswordFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.wannaLogin()
    }
}
