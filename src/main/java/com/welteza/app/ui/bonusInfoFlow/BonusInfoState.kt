/*
 * Three screen states: loading, loaded bonus info, or error dialog parameters.
 */
package com.welteza.app.ui.bonusInfoFlow

import app.drive.BonusInfo
import actions.ErrorDialogParams
sealed class BonusInfoState {
    object LoadingState : BonusInfoState()
    data class Success(val info: BonusInfo) : BonusInfoState()
    data class Error(val state: ErrorDialogParams) : BonusInfoState()
}
