package app.welnorix

import app.common.util.SwitchAction
import com.welteza.app.ui.welnoRix.MatchFragment

class StatusChangeHandler(
    private val fragment: MatchFragment,
) : Function1<SwitchAction, Unit> {

    override fun invoke(switchAction: SwitchAction) {
        // Only OPEN_LIVE sets the header tab flag to true; closing live and opening prematch both
        // clear it.
        when (switchAction) {
            SwitchAction.CLOSE_LIVE -> fragment.viewModel.setHeaderTabSelectedFlag(false)
            SwitchAction.OPEN_LIVE -> fragment.viewModel.setHeaderTabSelectedFlag(true)
            SwitchAction.OPEN_PREMATCH -> fragment.viewModel.setHeaderTabSelectedFlag(false)
        }
    }
}
