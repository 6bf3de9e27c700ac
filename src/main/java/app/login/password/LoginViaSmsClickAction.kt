/*
 * Navigates from password login to SMS login, forwarding the typed phone only on the first click
 * made while the phone field has text.
 */
package app.login.password

import android.view.View
import app.common.util.emptyToNull
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.LoginViaSmsNavCmd
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class LoginViaSmsClickAction(private val fragment: LoginViaPasswordFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        val viewModel = fragment.viewModel
        // The entered phone is handed over only once.
        val forwardPhone: Boolean
        // When emptyToNull turns the phone text into null, the flag stays unset and forwarding
        // remains available for a later click.
        if (viewModel.formState.getTextById(R.id.phone_edit_text).emptyToNull() != null && !viewModel.phoneForwarded) {
            viewModel.phoneForwarded = true
            forwardPhone = true
        } else {
            forwardPhone = false
        }
        viewModel.navigate(LoginViaSmsNavCmd(false, null, null, forwardPhone, true))
    }
}
