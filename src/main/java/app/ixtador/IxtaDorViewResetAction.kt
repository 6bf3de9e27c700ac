package app.ixtador

import android.view.View
import com.welteza.app.ui.ixtaDorFlow.IxtaDorFragment

/**
 * Resets with null; the view argument is ignored here.
 */
class IxtaDorViewResetAction(private val fragment: IxtaDorFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.reset(null)
    }
}
