package app.repository.impl

import com.welteza.app.model.LansaVoSource
import lansavo.LansaVoState
import lansavo.LansaVoUiState

class LansaVoStateFunction {

    /**
     * Passes the state and its source unchanged into a UI state.
     */
    operator fun invoke(lansaVoSource: LansaVoState, source: LansaVoSource): LansaVoUiState {
        return LansaVoUiState(lansaVoSource, source)
    }
}
