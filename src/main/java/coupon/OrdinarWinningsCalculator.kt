/*
 * Drives the coupon for a single selected outcome: it picks the starting amount, reports the
 * coefficient and possible winnings, builds the header and button states, and produces the
 * PlaceBet to send. Most methods read couponWrapper.selected and fall back to Defaults.couponItem
 * when nothing is selected, while getAvailableBalance returns zero instead. The inherited
 * selectedBonus decides which buttons show and whether a regular or a bonus bet is built.
 * coeffChangesStorage supplies the current and previous coefficient for display.
 */
package coupon

import android.view.View
import app.actions.ActivityProvider
import app.actions.CoefficientsChangesStore
import app.actions.ContextProvider
import app.common.util.isWholeNumber
import app.common.util.normalizeDecimal
import app.common.util.toPlainDecimal
import app.contracts.BalanceStore
import app.drive.Bet
import com.welteza.app.model.BetResult
import com.welteza.app.model.MatchStatus
import app.drive.MatchTypes
import com.welteza.app.kz.R
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.User
import com.welteza.app.model.valueWithCategoryName
import com.welteza.app.model.isTotalOrHandicap
import com.welteza.app.model.selected
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiValue
import java.math.BigDecimal

// Coupon strategy for a single bet (ordinar)
class OrdinarWinningsCalculator(
    gameSettings: BalanceStore,
    couponAmount: String?,
    couponWrapper: CouponWrapper,

    actualContextProvider: ContextProvider,
    actualActivityProvider: ActivityProvider,
    private val loadingButtons: ButtonTexts,
    private val coeffChangesStorage: CoefficientsChangesStore,
) : AbstractBetStrategy(
    initialAmount = if (couponAmount.isNullOrBlank()) {
        /**
         * With no amount given, the start amount is this balance, capped by the selected stake's
         * maxBet; e.g. a balance of 1200 and a maxBet of 500 give "500".
         */
        val bonusBalance: BigDecimal = gameSettings.getIgnoreClearEvents()
        val maxBetLimit = couponWrapper.coupon.ordinar.selected?.stake?.maxBet
        if (maxBetLimit != null && bonusBalance > maxBetLimit) {
            // A limit that passes isWholeNumber is written through toInt with no fraction; any
            // other limit uses toPlainString to avoid exponent notation.
            if (maxBetLimit.isWholeNumber()) maxBetLimit.toInt().toString() else maxBetLimit.toPlainString()
        } else bonusBalance.toPlainDecimal()
    } else {
        couponAmount
    },

    contextProvider = actualContextProvider,
    activityProvider = actualActivityProvider
) {

    private val winningsTitle: TextWrapper = R.string.poss_winnings.toTextWrapper()

    override val emptyText: TextWrapper get() = winningsTitle

    override fun getCoefficient(couponWrapper: CouponWrapper): BigDecimal {
        // With no selection, the default item's coefficient is returned.
        val item: CouponItem = couponWrapper.selected ?: Defaults.couponItem
        return item.stake.coefficient.valueBigDecimal
    }

    override fun getAvailableBalance(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        // No selection yields zero winnings rather than the default item's winnings.
        val item: CouponItem = couponWrapper.selected ?: return BigDecimal.ZERO
        val amount = getAmount(user, couponWrapper)
        // Possible winnings are the amount times the coefficient, computed exactly in BigDecimal,
        // e.g. 100 × 2.5 gives 250.0.
        return amount.multiply(item.stake.coefficient.valueBigDecimal)
    }

    override fun isValidationRequired(couponWrapper: CouponWrapper): Boolean {
        val selected = couponWrapper.selected
        return selected != null
    }

    override fun getMaxBet2(couponWrapper: CouponWrapper): BigDecimal? {
        return couponWrapper.selected?.stake?.maxBet
    }

    override fun buildButtonsState(
        colors: ThemeColors,
        couponWrapper: CouponWrapper,
        clearWinningViews: Boolean,
    ): CouponViewState.Data {
        val context = contextProvider.getContext()

        val selected = couponWrapper.selected
        // The place-bet control shows only when the selected item's ordinar constraint is NOTHING;
        // no selection, LOCAL or CLOSED hide it.
        val isPlaceBetVisible = when (selected?.constraints?.forOrdinar) {
            null,
            CouponItemConstraints.ForOrdinar.LOCAL,
            CouponItemConstraints.ForOrdinar.CLOSED -> false

            CouponItemConstraints.ForOrdinar.NOTHING -> true
        }

        // Changes are looked up by the item id and its stake coefficient; the current coefficient
        // fills the coefficient text, which is empty when there is no selection.
        val coeffChanges = selected?.let { coeffChangesStorage.getChanges(it.id, it.stake.coefficient) }
        val currentCoefficient = coeffChanges?.currentCoefficient
        return CouponViewState.Data(
            context.getString(R.string.ordinar),
            selected?.match?.name.toTextWrapper(),
            currentCoefficient?.uiValue(clearWinningViews) ?: "",
            emptyList(),
            isPlaceBetVisible,
            false,
            false,
            when (coeffChanges?.changeDirection) {
                // The previous coefficient is shown only when the coefficient moved up or down.
                null,
                ChangeDirection.NOTHING -> ""

                ChangeDirection.UP,
                ChangeDirection.DOWN -> coeffChanges.previousCoefficient.uiValue(clearWinningViews)
            },
            !isPlaceBetVisible,
            isPlaceBetVisible
        )
    }

    override fun createPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet {
        val item = couponWrapper.selected ?: Defaults.couponItem
        val valueWithCategoryName = item.stake.name.valueWithCategoryName
        // The event is built with a fixed "0" first value, null in the sixth slot and
        // BetResult.NOT_CALCULATED.
        val event = Bet.Event2(
            "0", valueWithCategoryName,
            item.match, item.stake.marketId, null, BetResult.NOT_CALCULATED, item.stake.coefficient, item.stake.isTotalOrHandicap()
        )

        // A selected bonus switches to OrdinarBonus, which carries the bonus instead of an amount;
        // the regular bet normalizes the formatted amount and sends "0" if that yields null.
        val bonus = selectedBonus
        return if (bonus == null) {
            PlaceBet.Ordinar(
                apid = item.stake.apid,
                value = item.stake.coefficient.valueString,
                event = event,
                isLive = MatchTypes.isLive(item.match.type),
                amount = getFormattedAmount(user, couponWrapper).normalizeDecimal() ?: "0"
            )
        } else {
            PlaceBet.OrdinarBonus(
                apid = item.stake.apid,
                value = item.stake.coefficient.valueString,
                event = event,
                bonus = bonus,
                isLive = MatchTypes.isLive(item.match.type)
            )
        }
    }

    override fun getBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter {
        // The bonus filter is keyed on the selected stake, or on the default item's stake when
        // nothing is selected.
        return BonusBalanceFilter.ForOrdinarBet((couponWrapper.selected ?: Defaults.couponItem).stake)
    }

    override fun buildInfoState(
        couponWrapper: CouponWrapper,
        isLoadingPlaceBet: Boolean,
        isAmountInvalid: Boolean,
        isButtonsVisible: Boolean
    ): CouponViewState.Buttons {
        val item = couponWrapper.selected ?: Defaults.couponItem
        val matchStatus = item.match.status
        // The bonus is read once, so both buttons are built from the same value.
        val selectedBonus = selectedBonus

        val placeBetButton = CouponViewState.Button(
            model = when {
                isLoadingPlaceBet -> loadingButtons.placeBetTertiary
                // Place bet is tertiary while loading; it is secondary if the amount is invalid,
                // buttons are visible, the match is not NORMAL or a bonus is chosen; otherwise it
                // is primary. It is gone when isButtonsVisible, and invisible, keeping its space,
                // when a bonus is chosen.
                isAmountInvalid || isButtonsVisible || matchStatus != MatchStatus.NORMAL || selectedBonus != null -> loadingButtons.placeBetSecondary
                else -> loadingButtons.placeBetPrimary
            },
            visibility = if (isButtonsVisible) View.GONE else if (selectedBonus == null) View.VISIBLE else View.INVISIBLE
        )

        val placeBonusBetButton = CouponViewState.Button(
            model = when {
                isLoadingPlaceBet -> loadingButtons.placeBonusBetTertiary
                // The bonus button mirrors this but turns secondary and gone without a bonus; e.g.
                // loading with a bonus gives a hidden tertiary place bet and a visible tertiary
                // bonus button.
                isAmountInvalid || isButtonsVisible || matchStatus != MatchStatus.NORMAL || selectedBonus == null -> loadingButtons.placeBonusBetSecondary
                else -> loadingButtons.placeBonusBetPrimary
            },
            visibility = if (isButtonsVisible || selectedBonus == null) View.GONE else View.VISIBLE
        )

        // The delete-unavailable button is always gone for a single bet.
        return CouponViewState.Buttons(
            placeBet = placeBetButton,
            placeBonusBet = placeBonusBetButton,
            deleteUnavailable = CouponViewState.Button(
                model = loadingButtons.deleteUnavailableSecondary,
                visibility = View.GONE
            )
        )
    }

}
