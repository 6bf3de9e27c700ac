package app.ixtador

import android.view.View
import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Repeats the code request with no message id; the view argument is ignored here.
 */
class ChangePasswordByCodeViewResetAction(private val fragment: IxtaDorFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.repeatSendCode(null)
    }
}
