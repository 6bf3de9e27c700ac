package app.ui.loginViaSession

/**
 * Runs the same login attempt as LoginSessionButtonClickListener.
 */
class LoginSessionCancelClickListener(private val fragment: LoginViaSessionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.wannaLogin()
    }
}
