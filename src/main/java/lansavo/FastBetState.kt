package lansavo

import analytics.lansavo.FailedBetCause
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * Where a fast bet stands: nothing to show, counting down before the bet (percent of the
 * countdown), being placed, placed, or stopped by a problem the popup shows with its command.
 */
sealed class FastBetState {
    data object Idle : FastBetState()
    data class Amount(val text: String, val percent: Int) : FastBetState()
    data class Loading(val text: String) : FastBetState()
    data class Success(val text: String) : FastBetState()
    data class WithError(
        val navCmd: NavCmd?,
        val errorMessage: TextWrapper?,
        val problemCause: FailedBetCause,
    ) : FastBetState()
    data object Closed : FastBetState()
}
