/*
 * Click handler that asks the fragment's view model to repeat sending the code, passing null.
 */
package app.args.loginsms

import android.view.View
import com.welteza.app.ui.loginViaSms.LoginViaSmsFragment

class ClearCodeClickAction(private val fragment: LoginViaSmsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.repeatSendCode(null)
    }
}
