/*
 * Click handler for the session button: it casts the fragment's view model and starts a login
 * attempt.
 */
package app.ui.loginViaSession

import android.view.View
import com.welteza.app.ui.loginViaSession.LoginViaSessionFragment

class LoginSessionButtonClickListener(private val fragment: LoginViaSessionFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        (fragment.viewModel as LoginViaSessionViewModel).wannaLogin()
    }
}
