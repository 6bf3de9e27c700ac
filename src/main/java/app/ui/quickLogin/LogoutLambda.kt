/*
 * Callable that asks the quick login view model to show its logout dialog.
 */
package app.ui.quickLogin

import com.welteza.app.ui.qlQuickLogin.QuickLoginFragment

class LogoutLambda(
    val fragment: QuickLoginFragment
) : () -> Unit {

    override fun invoke() {
        fragment.quickLoginViewModel.showLogoutDialog()
    }
}
