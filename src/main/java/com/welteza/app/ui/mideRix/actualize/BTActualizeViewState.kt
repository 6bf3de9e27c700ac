/*
 * The three screen states, one for each view that the actualize fragment can show.
 */
package com.welteza.app.ui.mideRix.actualize

import actions.ErrorDialogParams

sealed class BTActualizeViewState {
    data class Error(val viewState: ErrorDialogParams) : BTActualizeViewState()
    object Loading : BTActualizeViewState()
    object Unauthorized : BTActualizeViewState()
}
