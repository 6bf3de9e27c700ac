package app.repository.impl

import com.welteza.app.model.FastBetSource
import lansavo.FastBetState
import lansavo.FastBetUiState

class FastBetStateFunction {

    /**
     * Passes the state and its source unchanged into a UI state.
     */
    operator fun invoke(fastBetSource: FastBetState, source: FastBetSource): FastBetUiState {
        return FastBetUiState(fastBetSource, source)
    }
}
