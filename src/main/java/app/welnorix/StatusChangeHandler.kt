package app.welnorix

import app.common.util.SwitchAction
import com.welteza.app.ui.welnoRix.MatchFragment

class StatusChangeHandler(
    private val fragment: MatchFragment,
) : Function1<SwitchAction, Unit> {

    override fun invoke(switchAction: SwitchAction) {
        // The app bar's state (AppBarStateListener): only a fully expanded app bar sets the header
        // tab flag to true; a collapsed or half-open one clears it.
        when (switchAction) {
            SwitchAction.COLLAPSED -> fragment.viewModel.setHeaderTabSelectedFlag(false)
            SwitchAction.EXPANDED -> fragment.viewModel.setHeaderTabSelectedFlag(true)
            SwitchAction.INTERMEDIATE -> fragment.viewModel.setHeaderTabSelectedFlag(false)
        }
    }
}
