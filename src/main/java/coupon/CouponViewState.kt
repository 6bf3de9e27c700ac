/*
 * Holds one immutable snapshot of what the coupon screen shows, grouped into nested data classes
 * for the header data, the special coefficient-change block, the possible-win texts and the three
 * action buttons. Because these are data classes, two snapshots with equal fields compare as
 * equal.
 */
package coupon

import app.ui.player.BonusBalanceButtonViewState
import app.ui.player.BonusBalancesViewState
import app.ui.player.CoefficientChangedViewState
import app.ui.player.LoadingButtonModel
import adapter.ListItem
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.AmountView

/**
 * The top-level state bundles the nested groups with flat values such as isLocked and couponSize.
 * Every field is read-only, so any change needs a new instance, for example one made with copy.
 */
data class CouponViewState(
    val data: Data,
    val buttons: CouponViewState.Buttons,
    val special: CouponViewState.Special,
    val isLocked: Boolean,
    val couponSize: Int,
    val possibleWin: PossibleWin,
    val amountViewState: AmountView.ViewState,
    val bonusBalancesViewState: BonusBalancesViewState,
    val isBonusBalanceButtonVisible: Boolean,
    val bonusBalanceButtonViewState: BonusBalanceButtonViewState,
) {
    data class Data(
        val titleText: CharSequence,
        val subtitleTW: TextWrapper,
        val coefficientText: CharSequence,
        val popupWindowItems: List<ListItem>,
        val isCoefficientEnabled: Boolean,
        val isTitleButtonVisible: Boolean,
        val isTitleChevronVisible: Boolean,
        val previousCoefficientText: String,
        val isOrdinarConstraintVisible: Boolean,
        val isPreviousCoefficientEnabled: Boolean,
    )

    data class Special(
        val isVisible: Boolean,
        val viewState: CoefficientChangedViewState,
    )

    data class PossibleWin(
        val labelTW: TextWrapper,
        val valueTW: TextWrapper,
    )

    /**
     * Visibility is kept as an Int rather than a Boolean flag.
     */
    data class Button(val model: LoadingButtonModel, val visibility: Int)

    data class Buttons(
        val placeBet: Button,
        val placeBonusBet: Button,
        val deleteUnavailable: Button,
    )
}
