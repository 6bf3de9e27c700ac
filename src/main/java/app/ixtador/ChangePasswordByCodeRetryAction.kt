package app.ixtador

import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Does the same as ChangePasswordByCodeStartAction: both call resendCodeIfNeeded.
 */
class ChangePasswordByCodeRetryAction(private val fragment: IxtaDorFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
