/*
 * Click handler that asks the fragment's view model to resend the code if needed.
 */
package app.args.loginsms

import android.view.View
import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment

class RepeatCodeClickAction(private val fragment: LoginViaSmsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
