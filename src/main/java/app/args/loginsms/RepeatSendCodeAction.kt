/*
 * Parameterless action that calls resendCodeIfNeeded on the fragment's view model.
 */
package app.args.loginsms

import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment

class RepeatSendCodeAction(private val fragment: LoginViaSmsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
