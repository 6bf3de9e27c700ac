/*
 * Holds an immutable snapshot of the single-bet sheet, as built by OrdinarViewModel.toViewState.
 * Nested groups split it into coefficient data, the three action buttons, the coefficient-changed
 * panel, match and stake names, the possible win and the bonus widgets. Because these are data
 * classes, two snapshots built from the same state compare equal.
 */
package app.coupon3

import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.AmountView
import app.ui.player.BonusBalanceButtonViewState
import app.ui.player.BonusBalancesViewState
import app.ui.player.CoefficientChangedViewState
import app.ui.player.LoadingButtonModel

data class OrdinarViewState(
    val data: Data,
    val buttons: Buttons,
    val special: Special,
    val metaData: MetaData,
    val possibleWin: PossibleWin,
    val amountViewState: AmountView.ViewState,
    val bonusBalancesViewState: BonusBalancesViewState,
    val isBonusBalanceButtonVisible: Boolean,
    val bonusBalanceButtonViewState: BonusBalanceButtonViewState,
) {

    /**
     * visibility holds View.VISIBLE or View.GONE, as toViewState sets it.
     */
    data class Button(val model: LoadingButtonModel, val visibility: Int)

    data class Buttons(
        val placeBet: Button,
        val addToCoupon: Button,
        val placeBonusBet: Button,
    )

    data class Data(
        val isConstraintVisible: Boolean,
        val currentCoefficientText: String,
        val currentCoefficientColor: Int,
        val previousCoefficientText: String,
        val previousCoefficientColor: Int,
        val isCoefficientChangedVisible: Boolean,
    )

    data class MetaData(val matchName: String, val champName: String, val stakeName: String)

    data class PossibleWin(val labelTW: TextWrapper, val valueTW: TextWrapper)

    /**
     * isVisible mirrors isCoefficientChanged on the view model.
     */
    data class Special(val isVisible: Boolean, val viewState: CoefficientChangedViewState)
}
