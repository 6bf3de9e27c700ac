package app.ixtador

import android.view.View
import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Click form of resendCodeIfNeeded; the clicked view itself is ignored.
 */
class ChangePasswordByCodeViewClickAction(private val fragment: IxtaDorFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.resendCodeIfNeeded()
    }
}
