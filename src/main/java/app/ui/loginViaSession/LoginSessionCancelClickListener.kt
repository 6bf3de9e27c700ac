/*
 * No-argument callback that casts the fragment's view model and calls wannaLogin, just as the
 * button listener does.
 */
package app.ui.loginViaSession

import com.welteza.app.ui.loginViaSession.LoginViaSessionFragment

class LoginSessionCancelClickListener(private val fragment: LoginViaSessionFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as LoginViaSessionViewModel).wannaLogin()
    }
}
