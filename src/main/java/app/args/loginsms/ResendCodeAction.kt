/*
 * No-argument callback that delegates to the view model's resendCodeIfNeeded.
 */
package app.args.loginsms

import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment

class ResendCodeAction(private val fragment: LoginViaSmsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
