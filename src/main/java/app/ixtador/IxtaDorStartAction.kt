package app.ixtador

import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Starting runs the same resendCodeIfNeeded call as IxtaDorRetryAction.
 */
class IxtaDorStartAction(private val fragment: IxtaDorFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
