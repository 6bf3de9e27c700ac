package app.ixtador

import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Does the same as IxtaDorStartAction: both call resendCodeIfNeeded.
 */
class IxtaDorRetryAction(private val fragment: IxtaDorFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
