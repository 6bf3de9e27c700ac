/*
 * Models the bonus info screen's three states: loading, an error carrying an ErrorView state, or
 * loaded BonusInfo.
 */
package com.welteza.app.ui.bonusInfoFlow

import com.welteza.app.model.forScreens.bonusInfoFlow.BonusInfo
import com.welteza.app.uiCore.widget.ErrorView

sealed class BonusInfoViewState {

    object Loading : BonusInfoViewState()
    data class Error(val errorState: ErrorView.State) : BonusInfoViewState()
    data class Success(val bonusInfo: BonusInfo) : BonusInfoViewState()
}
