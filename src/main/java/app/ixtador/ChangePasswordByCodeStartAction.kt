package app.ixtador

import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Starting runs the same resendCodeIfNeeded call as ChangePasswordByCodeRetryAction.
 */
class ChangePasswordByCodeStartAction(private val fragment: IxtaDorFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
