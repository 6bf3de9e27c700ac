/*
 * On click, opens the first recovery step and passes along whatever text the form state holds for
 * the phone field.
 */
package app.login.password

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.RecoveryStep1NavCmd
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class RecoveryStepClickAction(private val fragment: LoginViaPasswordFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        val viewModel = fragment.viewModel
        viewModel.navigate(RecoveryStep1NavCmd(viewModel.formState.getTextById(R.id.phone_edit_text)))
    }
}
