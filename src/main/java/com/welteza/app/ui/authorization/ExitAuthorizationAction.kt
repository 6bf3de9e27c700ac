/*
 * Finishes authorization. For a non-null login whose hint storage reports it as saved, it sends a
 * new-password dialog command and saves the hint. It always posts AuthFinishNavCmd.
 */
package com.welteza.app.ui.authorization

import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.SetNewPasswordDialogNavCmd

class ExitAuthorizationAction(private val viewModel: AuthorizationViewModel) : (String?, NewPasswordBundle?) -> Unit {

    override fun invoke(login: String?, newPasswordBundle: NewPasswordBundle?) {
        // A null login skips both the dialog and the hint update.
        if (login != null && (viewModel.loginHintStorage.isLoginHintSaved(login))) {
            SetNewPasswordDialogNavCmd(newPasswordBundle)
                .also(viewModel.dialogNavCmd::send)
            viewModel.loginHintStorage.saveLoginHint(login)
        }

        viewModel.navCommands.commands.postValue(AuthFinishNavCmd)
    }
}
