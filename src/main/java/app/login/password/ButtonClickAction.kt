/*
 * Click handler that ignores the clicked view and asks the fragment's view model to attempt login.
 */
package app.login.password

import android.view.View
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class ButtonClickAction(private val fragment: LoginViaPasswordFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.wannaLogin()
    }
}
