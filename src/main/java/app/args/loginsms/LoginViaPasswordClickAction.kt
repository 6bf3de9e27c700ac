/*
 * Click handler that sends the fragment's view model to the password login screen, with the
 * arguments false and null.
 */
package app.args.loginsms

import android.view.View
import com.welteza.app.model.navCmd.LoginViaPasswordNavCmd
import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment

class LoginViaPasswordClickAction(private val fragment: LoginViaSmsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.navigate(LoginViaPasswordNavCmd(false, null))
    }
}
