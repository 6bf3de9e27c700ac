/*
 * Holds the navigation pipeline and the optional new-password bundle that SetPasswordDialog reads
 * on click.
 */
package app.setpassword

import app.actions.NavCmdPipeline
import app.ui.base3.BaseViewModel
import com.welteza.app.model.NewPasswordBundle

class SetPasswordViewModel(
    val navCmdPipeline: NavCmdPipeline,
    val newPasswordBundle: NewPasswordBundle?
) : BaseViewModel()
